/*
 * Shows the supported languages, lets the user pick one and then reveals a save button, while a
 * native ad loads under a loading overlay. setupViews fills the adapter, wires the back and save
 * buttons to LanguageClickListener with codes 0 and 1, and starts loadAd. Item clicks are logged
 * and call showButtonSave, which LanguageCallback also calls. Pressing back shows an interstitial
 * before the normal back handling runs.
 */
package com.example.dr1_draw_sketch.screen.language

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.android.haki.ads.base.preload
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.BaseActivity
import com.example.dr1_draw_sketch.data.model.toDto
import com.example.dr1_draw_sketch.databinding.FragmentLanguageBinding
import com.example.dr1_draw_sketch.extension.hideView
import com.example.dr1_draw_sketch.extension.showView
import com.example.dr1_draw_sketch.screen.language.adapter.LanguageAdapter
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import app.common.AppUtils
import diff.LanguageDiffCallback
import com.android.haki.ads.base.showAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.settings.RemoteSettings

class LanguageActivity : BaseActivity<FragmentLanguageBinding>() {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
    /**
     * Pending delayed reveal of the save button, kept so a newer call can restart the delay and
     * onDestroy can cancel it.
     */
    var saveJob: Job? = null
    override val bindingInflater: (LayoutInflater) -> FragmentLanguageBinding = FragmentLanguageBinding::inflate
    /**
     * Shared with LanguageCallback, which reads its items to find the selected language.
     */
    val languageAdapter: LanguageAdapter = LanguageAdapter()

    override fun setupViews() {
        AnalyticsLogger.logScreen("scLanguage")
        HakiAdManager.createAd("scOnboarding1_INLINE_Bottom", AdType.NATIVE).preload()
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color._0052FE)
            // Dark status bar icons over the colored bar; assigning replaces any other system UI
            // flags set before.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        _binding!!.ivBack.setOnClickListener(LanguageClickListener(this, 0))
        val languages = AppUtils.getSupportedLanguages().map { it.toDto() }
        // Diff against the adapter's current list before replacing it
        val diffResult = DiffUtil.calculateDiff(LanguageDiffCallback(languageAdapter.items, languages))
        // Items must be replaced between calculating and dispatching, so the change notifications
        // match the new list.
        languageAdapter.items = languages
        diffResult.dispatchUpdatesTo(languageAdapter)
        _binding!!.list.adapter = languageAdapter
        // With no saved language the button stays hidden until a language is clicked.
        if (RemoteSettings.language.isNullOrEmpty()) {
            _binding!!.tvSave.hideView()
        }
        _binding!!.list.run {
            LinearLayoutManager(context).also {
                it.orientation = LinearLayout.VERTICAL
                layoutManager = it
            }
        }
        _binding!!.tvSave.setOnClickListener(LanguageClickListener(this, 1))

        languageAdapter.onItemClick = {
            AnalyticsLogger.logEvent("scLanguage_Item_CLICK", null, { put("custom_value_01", "Language:" + it.name) }) {
                showButtonSave()
            }
        }

        HakiAdView.showAd(_binding!!.adView)
        _binding!!.llLoadingLanguage.showView()
        loadAd()
    }

    /**
     * Keeps the overlay and animation up until the ad view holds an ad or five seconds pass,
     * whichever comes first.
     */
    private fun loadAd() {
        lifecycleScope.launch {
            _binding!!.animation.playAnimation()
            // Polls every 300 ms. The cancel() inside cancels only this child, so the outer
            // coroutine still waits out its delay and then hides the overlay a second time.
            val checkJob = launch {
                while (isActive) {
                    delay(300L)
                    if (_binding!!.adView.adView != null) {
                        _binding!!.llLoadingLanguage.hideView()
                        _binding!!.animation.cancelAnimation()
                        cancel()
                    }
                }
            }
            // Stop waiting for the ad after five seconds
            delay(5000L)
            _binding!!.llLoadingLanguage.hideView()
            _binding!!.animation.cancelAnimation()
            // Stops polling when the timeout wins; cancelling an already finished child does
            // nothing.
            checkJob.cancel()
        }
    }

    /**
     * Each call cancels the previous pending reveal, so rapid clicks show the button once, one
     * second after the last call.
     */
    fun showButtonSave() {
        saveJob?.cancel()
        saveJob = lifecycleScope.launch {
            delay(1000L)
            _binding!!.tvSave.showView()
        }
    }

    override fun onBackPressed() {
        // Back navigation happens only inside the callback given to showAd, not directly.
        HakiAdManager.createAd("scLanguage_BACK", AdType.INTERSTITIAL)
            .showAd(this) {
                super.onBackPressed()
            }
    }

    override fun onDestroy() {
        // Adapter cleanup and the pending reveal are stopped before the base class tears down.
        languageAdapter.destroy()
        saveJob?.cancel()
        super.onDestroy()
    }
}
