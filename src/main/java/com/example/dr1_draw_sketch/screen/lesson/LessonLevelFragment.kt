/*
 * Shows the lessons of one level in a list with an inline native ad, a collapsible banner and a
 * premium-unlock button. setupViews reads the level from the arguments, builds the adapter and,
 * while the view is STARTED, collects two view-model flows: the premium flag goes to the adapter,
 * and non-null lesson lists are submitted to it. onResume then asks the view model for that
 * level's lessons. Back navigation waits for an interstitial before leaving.
 */
package com.example.dr1_draw_sketch.screen.lesson

import adapter.LessonAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.core.showInterstitialOnBack
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.haki.HakiSdk
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.SharedViewModel
import com.example.dr1_draw_sketch.data.model.LessonLevelModel
import com.example.dr1_draw_sketch.databinding.FragmentLessonLevelBinding
import com.example.dr1_draw_sketch.extension.getAdLoader
import com.example.dr1_draw_sketch.extension.verify
import kotlinx.coroutines.launch

class LessonLevelFragment : BaseFragment<FragmentLessonLevelBinding, LessonLevelVM, SharedViewModel>() {

    var lessonLevel: LessonLevelModel? = null
    var adapter: LessonAdapter? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLessonLevelBinding =
        FragmentLessonLevelBinding::inflate

    val sharedViewModel: SharedViewModel by activityViewModels()

    val viewModel: LessonLevelVM by viewModels<LessonLevelVM>()

    override fun onBackPressed() {
        // Show the back interstitial, then leave the screen
        showInterstitialOnBack("scLessonLevel_BACK", AdType.INTERSTITIAL) {
            super.onBackPressed()
        }
    }

    override fun setupViews() {
        HakiSdk.trackEventTiming("scLessonLevel")

        val bundle = arguments
        if (bundle != null) {
            // If there are no arguments or the key is absent, lessonLevel stays null and onResume
            // never requests lessons.
            lessonLevel = bundle.getParcelable<LessonLevelModel>("lessonLevel")
        }

        binding?.run {
            // Native ad shown inline within the lesson list
            val adView = getAdLoader(root.context, 2131558541, "scLessonLevel_INLINE_LIST")
            adView.verify()
            adapter = LessonAdapter(adView) { lesson -> navigateToLesson(lesson) }
            rvLesson.adapter = adapter

            btnUnlockPremium.setOnClickListener { navigateToAdaptivePaywall() }

        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the view starts again, so both
            // flows are collected afresh after each return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.statePremium.collect {
                        adapter?.premium = it
                    }
                }

                launch {
                    viewModel.stateLoadData.collect { list ->
                        list?.let {
                            // This callback runs once the new list is committed; if the first row
                            // is not laid out yet, the view holder is null and nothing happens.
                            adapter?.submitList(it) {
                                val holder = binding?.rvLesson?.findViewHolderForLayoutPosition(0)
                                holder?.let {
                                    tryCatchLogError {
                                        // Passing false lets the list and its ancestors intercept
                                        // touches again, with any error logged rather than thrown.
                                        it.itemView.parent.requestDisallowInterceptTouchEvent(
                                            false
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        binding?.let {
            it.adBannerMain.loadCollapsibleBanner()
        }
    }

    override fun onResume() {
        super.onResume()
        lessonLevel?.run {
            // This runs on every resume, so the lesson list is reloaded each time the screen comes
            // back.
            viewModel.loadLessonsByLevel(level)
        }
    }

}
