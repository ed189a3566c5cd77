/*
 * Runs the draw-sketch screen. onViewReady loads the navigated image into JalriLioVM, builds the
 * grid adapter and starts the preview on previewView's surface provider. It then wires each
 * control to a JalriLio listener carrying an integer code, starts state collection and logs a
 * begin_checkout event. Coroutines run in viewLifecycleOwner's scope, so they end when the view is
 * destroyed. Helper blocks get the fragment itself and read its binding and public viewModel.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import app.gallery2.ImageGridAdapter
import app.analytics.EcommerceAnalytics
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.haki.HakiAdManager
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.base.BaseViewModelFragment
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.databinding.FragmentDrawSketchBinding
import com.example.dr1_draw_sketch.extension.setDebouncedClickListener
import com.example.dr1_draw_sketch.extension.launchSafe
import app.common.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.RemoteSettings
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class JalriLioFragment : BaseViewModelFragment<FragmentDrawSketchBinding, JalriLioVM, MainViewModel>() {
    override val bindingInflater = BindingInflater

    // Activity-scoped view model, declared but not read here
    private val mainViewModel: MainViewModel by activityViewModels()
    val viewModel by viewModels<JalriLioVM>()

    /**
     * Starts as an empty adapter and is replaced in onViewReady, so code running before that sees
     * an adapter with no click callbacks.
     */
    var adapter: ImageGridAdapter = ImageGridAdapter()

    /**
     * Ignores every uncaught exception, so a failure in the state collector ends that coroutine
     * without crashing the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    override fun handleBack() {
        // Back is blocked while recording and only a toast is shown; otherwise action 4 runs.
        if (viewModel.drawState.value.isRecording) {
            activity?.let {
                Toast.makeText(it, "You are recording", Toast.LENGTH_LONG).show()
            }
        } else {
            activity?.let {
                JalriLioAction(this, 4).invoke()
            }
        }
    }

    override fun onViewReady() {
        AnalyticsLogger.logScreen("scJalriLio")
        // If arguments are missing or hold no ImageModel under this key, the view model keeps its
        // current image.
        arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE")?.let { image ->
            viewModel.updateImage(image, true)
        }
        // Incremented on every onViewReady, so a recreated view counts again.
        RemoteSettings.countTimeUsageJalriLio++

        if (RemoteSettings.isFirstTimeUsJalriLio) {
            context?.let {
                // Uses context only as a null check; if the fragment is detached, no guideline
                // dialog is shown.
                AppUtils.showTextGuidelineDialog(it, requireActivity()) {}
            }
        }

        // Rebuilt on each onViewReady with callbacks bound to this fragment; the list is seeded once
        // from the current value, not observed here.
        adapter = ImageGridAdapter(
            onItemClick = JalriLioActionCallback(this, 1),
            onMoreClick = JalriLioAction(this, 2)
        )
        adapter.submitImages(viewModel.imageList.value)
        binding?.run {
            // Both binding and vg are nullable, so a missing view skips attaching the adapter.
            vg?.adapter = adapter
        }
        binding?.run {
            viewModel.startPreview(this@JalriLioFragment.viewLifecycleOwner, previewView.surfaceProvider)
        }


        binding?.apply {
            // A code selects behaviour only inside its own class. JalriLioAction(this, 4) in
            // handleBack and JalriLioClickListener(this, 4) on ivReset are separate classes, so
            // matching numbers mean nothing shared.
            ivNext.setOnClickListener(JalriLioClickListener(this@JalriLioFragment, 5))
            ivMore.setOnClickListener(JalriLioPanelClickListener(this@JalriLioFragment, this, 0))
            ivColor.setOnClickListener(JalriLioPanelClickListener(this@JalriLioFragment, this, 1))
            ivTutorial.setOnClickListener(JalriLioClickListener(this@JalriLioFragment, 1))
            // ivFinish is the one control wired through the debounced listener extension rather
            // than a plain click listener.
            ivFinish.setDebouncedClickListener(JalriLioAction(this@JalriLioFragment, 0))
            ivGalary.setOnClickListener(JalriLioClickListener(this@JalriLioFragment, 2))
            ivCamera.setOnClickListener(JalriLioClickListener(this@JalriLioFragment, 3))
            ivReset.setOnClickListener(JalriLioClickListener(this@JalriLioFragment, 4))
            sb.addOnChangeListener(JalriLioChangeListener(this@JalriLioFragment))
            ivNextAlert.setOnClickListener(JalriLioClickListener(this@JalriLioFragment, 0))
            ivUndoLayer.setOnClickListener(JalriLioClickListener(this@JalriLioFragment, 6))
            ivRedoLayer.setOnClickListener(JalriLioClickListener(this@JalriLioFragment, 7))
            ivNoAdTop.setOnClickListener(JalriLioClickListener(this@JalriLioFragment, 8))
            ivEyeTop.setOnClickListener(JalriLioClickListener(this@JalriLioFragment, 9))
            ivPrimaryAction.setOnClickListener(JalriLioClickListener(this@JalriLioFragment, 10))
            ivSecondaryAction.setOnClickListener(JalriLioClickListener(this@JalriLioFragment, 11))
        }
        // Called after the adapter and listeners exist, so collected state lands on a fully wired
        // view.
        setupObserverState()

        val image = viewModel.image.value
        val bundle = Bundle()
        // Logs on every onViewReady, with one item built from the current image and a fixed value
        // of 0.0 USD.
        bundle.putParcelableArray("items", arrayOf(EcommerceAnalytics.createItemBundle(image, "")))
        bundle.putDouble("value", 0.0)
        bundle.putString("currency", "USD")
        EcommerceAnalytics.firebaseAnalytics.logEvent("begin_checkout", bundle)
    }

    private fun setupObserverState() {
        // The scope is tied to the view's lifecycle, so collection ends when the view is destroyed
        // and restarts on the next onViewReady.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main + exceptionHandler) {
            ObserverStateCollector(this@JalriLioFragment).invoke()
        }
    }

    /**
     * Keeps the banner refreshing at the intervals of the sketch banner config, while the
     * calling scope lives.
     */
    suspend fun showBannerAd() {
        // A fresh IntRef makes each call count from zero. A null config returns at once. Otherwise
        // this call suspends until its coroutine is cancelled.
        viewModel.bannerSketch.value?.let { BannerRefreshBlock(it, Ref.IntRef(), this).invoke() }
    }

    fun onLoadImageDone(drawable: Drawable?) {
        // The block waits 500 ms, so if the view is destroyed during that wait it is cancelled
        // with the view scope.
        viewLifecycleOwner.lifecycleScope.launchSafe {
            OnLoadImageDoneBlock(this@JalriLioFragment, drawable).invoke()
        }
    }
}
