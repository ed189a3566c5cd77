/*
 * Shows a list of lesson levels with an inline native ad and reports navigation choices to the
 * parent through a fragment result. setupUi builds the adapter around the ad view, wires the
 * header image, and then collects two view model flows while the view is at least STARTED.
 * onResume asks the view model to reload the levels, and the results reach the list through the
 * levelsState collector.
 */
package com.example.dr1_draw_sketch.screen.lesson

import adapter.LessonAdapter
import analytics.track
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.haki.HakiAds
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.SharedViewModel
import com.example.dr1_draw_sketch.extension.createAdView
import com.example.dr1_draw_sketch.extension.loadAd
import databinding.FragmentLessonBinding
import kotlinx.coroutines.launch

class LessonFragment : BaseVmFragment<FragmentLessonBinding, LessonVM, SharedViewModel>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLessonBinding =
        FragmentLessonBinding::inflate
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val viewModel: LessonVM by viewModels()
    private var adapter: LessonAdapter? = null

    override fun setupUi() {
        HakiAds.track("scLesson")
        binding?.also { binding->
            val ad =
                createAdView(binding.root.context, R.layout.native_ad_mini_report, "scLesson_INLINE_LIST").also {
                    it.loadAd()
                }
            adapter = LessonAdapter(
                adInlineView = ad,
                lessonItemListener = LessonItemListener {
                    // Every lesson item sends the same EDITOR result under FRAGMENT_REQUEST_CODE,
                    // whichever row was tapped.
                    setFragmentResult(FRAGMENT_REQUEST_CODE, bundleOf(FRAGMENT_RESULT to ScreenType.EDITOR))
                }
            )
            binding.recyclerView.adapter = adapter
        }
        binding?.imageView?.setOnClickListener {
            setFragmentResult(FRAGMENT_REQUEST_CODE, bundleOf(FRAGMENT_RESULT to ScreenType.HOMEPAGE))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view drops below STARTED and restart when it
            // returns, so a stopped view gets no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.levelsState.collect {
                        adapter?.setLevels(it)
                        // Each new level list moves the list back to the top.
                        binding?.recyclerView?.scrollToPosition(0)
                    }
                }
                launch {
                    viewModel.progressState.collect {
                        // A progress change redraws every row; the emitted value itself is not
                        // read.
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Levels reload on every resume, including each return from another screen.
        viewModel.loadLessonLevels()
    }
}
