/*
 * Shows a bottom-sheet filter whose state lives in BottomSheetFilterViewModel. onCreateView
 * inflates the binding and wires each tap either to a FilterSheetClickListener built with this
 * fragment and an integer, or, for labelOne and labelTwo, straight to setProgressState. It then
 * starts coroutines that watch the view model's flows. They run in viewLifecycleOwner's
 * lifecycleScope, so they stop with the view, and they reach views through binding, which is valid
 * only after _binding is set.
 */
package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import app.databinding.QuizCardBindingBase

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class BottomSheetFilterDialogFragment :
    BottomSheetDialogFragment() {

    /**
     * Kept as a function value so onCreateView calls the binding's static inflate through it;
     * attachToParent is false because the root is returned to the fragment rather than added to
     * container here.
     */
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> QuizCardBindingBase =
        QuizCardBindingBase::inflate

    private var _binding: QuizCardBindingBase? = null
    /**
     * Throws NullPointerException while _binding is null, that is before onCreateView assigns it,
     * so every collector that touches views must start after that assignment.
     */
    internal val binding get() = _binding!!

    /**
     * Scoped to this fragment by viewModels, so its flows keep their values across configuration
     * changes.
     */
    val viewModel  by viewModels<BottomSheetFilterViewModel>()



    /**
     * Builds the sheet with the activity as context; savedInstanceState is ignored and the sheet's
     * behaviour is left at its defaults.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireActivity())

        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Must be assigned before setupObserverState, since collected values are written straight
        // into these views.
        _binding = inflate(
            inflater,
            container,
            false,
        )

        // Each view hands its tap to FilterSheetClickListener with the type of its option.
        _binding?.apply {
            questionLayout.setOnClickListener { FilterSheetClickListener(this@BottomSheetFilterDialogFragment, 0).onClick(it)
            }
            answerLayout.setOnClickListener { FilterSheetClickListener(this@BottomSheetFilterDialogFragment, 8).onClick(it)
            }
            footerLayout.setOnClickListener { FilterSheetClickListener(this@BottomSheetFilterDialogFragment, 7).onClick(it)
            }
            labelThree.setOnClickListener { FilterSheetClickListener(this@BottomSheetFilterDialogFragment, 9).onClick(it)
            }
            labelFour.setOnClickListener { FilterSheetClickListener(this@BottomSheetFilterDialogFragment, 10).onClick(it)
            }
            labelSix.setOnClickListener { FilterSheetClickListener(this@BottomSheetFilterDialogFragment, 11).onClick(it)
            }
            labelFive.setOnClickListener { FilterSheetClickListener(this@BottomSheetFilterDialogFragment, 12).onClick(it)
            }
            option1Button.setOnClickListener { FilterSheetClickListener(this@BottomSheetFilterDialogFragment, 1).onClick(it)
            }
            option2Button.setOnClickListener { FilterSheetClickListener(this@BottomSheetFilterDialogFragment, 2).onClick(it)
            }
            option3Button.setOnClickListener { FilterSheetClickListener(this@BottomSheetFilterDialogFragment, 3).onClick(it)
            }
            option4Button.setOnClickListener { FilterSheetClickListener(this@BottomSheetFilterDialogFragment, 4).onClick(it)
            }
            // labelOne and labelTwo set the progress themselves; the collector then
            // enables the tapped label and disables the other.
            labelOne.setOnClickListener {
                viewModel.setProgressState(FilterProgressState.TODO)
            }
            labelTwo.setOnClickListener {
                viewModel.setProgressState(FilterProgressState.DONE)
            }
        }

        // Both launches end when the view is destroyed and start again on the next onCreateView.
        setupObserverState()
        viewLifecycleOwner.lifecycleScope.launch { observeFilterState() }

        return binding.root
    }

    private fun setupObserverState(){

        viewLifecycleOwner.lifecycleScope.launch {

            // StateFlow hands over its current value first, so the labels match ALL, both enabled,
            // right away; tapping labelTwo then emits DONE, which disables labelOne and enables
            // labelTwo.
            viewModel.progressStateFlow.collect { progressState ->
                when (progressState) {
                    FilterProgressState.ALL -> {
                        binding.labelOne.isEnabled = true
                        binding.labelTwo.isEnabled = true
                    }
                    FilterProgressState.TODO -> {
                        binding.labelOne.isEnabled = true
                        binding.labelTwo.isEnabled = false
                    }
                    FilterProgressState.DONE -> {
                        binding.labelOne.isEnabled = false
                        binding.labelTwo.isEnabled = true
                    }
                    // DRAWING leaves both labels as they are.
                    else -> {}
                }
            }

            // Only EASIEST and HARDEST are handled, and neither branch restores what the other
            // changed: EASIEST sets option3Button's text, HARDEST disables option4Button.
            viewModel.difficultyStateFlow.collect { difficultyState ->
                when (difficultyState) {
                    FilterByDifficultyState.EASIEST -> {
                        binding.option3Button.text = "hihi"
                    }
                    FilterByDifficultyState.HARDEST -> {
                        binding.option4Button.isEnabled = false
                    }

                }
            }
            // NEWEST enables both time buttons; OLDEST disables option1Button and keeps
            // option2Button enabled.
            viewModel.timeStateFlow.collect { timeState ->
                when (timeState) {
                    FilterByTimeState.NEWEST -> {
                        binding.option1Button.isEnabled = true
                        binding.option2Button.isEnabled = true
                    }
                    FilterByTimeState.OLDEST -> {
                        binding.option1Button.isEnabled = false
                        binding.option2Button.isEnabled = true
                    }
                }
            }
        }


    }




    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }



}
