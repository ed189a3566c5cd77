/*
 * Keeps the filter bottom sheet's views in step with four view-model flows while the fragment's
 * view is at least STARTED. Each flow gets its own child coroutine, so a collector waiting on its
 * flow never holds up the others. Every branch rewrites all the views it owns, selected and
 * unselected alike, so what is shown depends only on the latest value and not on what was there
 * before. All writes go through the nullable binding and are skipped while it is null.
 */
package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.screen.home.HomeFilterAction
import com.example.dr1_draw_sketch.screen.home.HomeSearchAction
import com.example.dr1_draw_sketch.screen.home.HomeSortAction
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Suspends until the view lifecycle is destroyed, so code after a call to it does not run until
 * then; each return to STARTED restarts all four collectors and each drop below STARTED cancels
 * them.
 */
internal suspend fun BottomSheetFilterDialogFragment.observeFilterState() =
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            // collectLatest cancels the handling of an older value once a newer one arrives, so
            // intermediate values can be skipped and the views end on the latest one.
            viewModel.itemsStateFlow.collectLatest {
                // Each value is compared against the three objects; exactly one of the pairs
                // playIcon/ivAll, shadowIcon/ivColor, lockIcon/ivSketch gets ic_filter with a
                // green padded background, and the other two get ic_filter3 on
                // card_background_color.
                when (it) {
                    // Filter: the first pair (playIcon, ivAll) is highlighted and the other two
                    // are reset.
                    HomeFilterAction -> {
                        // A null binding skips the update outright; the value is not stored or
                        // replayed, so the views catch up only on a later emission.
                        binding?.run {
                            playIcon.setImageResource(R.drawable.ic_filter)
                            ivAll.apply {
                                // The 4-pixel padding insets this view's content so a border of
                                // the green background shows around it; unselected states reset
                                // padding to 0, removing that border.
                                setPadding(4, 4, 4, 4)
                                setBackgroundResource(R.color.green)
                            }
                            shadowIcon.setImageResource(R.drawable.ic_filter3)
                            ivColor.apply {
                                setPadding(0, 0, 0, 0)
                                setBackgroundResource(R.color.card_background_color)
                            }
                            lockIcon.setImageResource(R.drawable.ic_filter3)
                            ivSketch.apply {
                                setPadding(0, 0, 0, 0)
                                setBackgroundResource(R.color.card_background_color)
                            }
                        }
                    }
                    // Sort: the middle pair (shadowIcon, ivColor) is highlighted, for example
                    // turning shadowIcon to ic_filter and playIcon back to ic_filter3.
                    HomeSortAction -> {
                        binding?.run {
                            playIcon.setImageResource(R.drawable.ic_filter3)
                            ivAll.apply {
                                setPadding(0, 0, 0, 0)
                                setBackgroundResource(R.color.card_background_color)
                            }
                            shadowIcon.setImageResource(R.drawable.ic_filter)
                            ivColor.apply {
                                setPadding(4, 4, 4, 4)
                                setBackgroundResource(R.color.green)
                            }
                            lockIcon.setImageResource(R.drawable.ic_filter3)
                            ivSketch.apply {
                                setPadding(0, 0, 0, 0)
                                setBackgroundResource(R.color.card_background_color)
                            }
                        }
                    }
                    // Search: the last pair (lockIcon, ivSketch) is highlighted and the first two
                    // are reset.
                    HomeSearchAction -> {
                        binding?.run {
                            playIcon.setImageResource(R.drawable.ic_filter3)
                            ivAll.apply {
                                setPadding(0, 0, 0, 0)
                                setBackgroundResource(R.color.card_background_color)
                            }
                            shadowIcon.setImageResource(R.drawable.ic_filter3)
                            ivColor.apply {
                                setPadding(0, 0, 0, 0)
                                setBackgroundResource(R.color.card_background_color)
                            }
                            lockIcon.setImageResource(R.drawable.ic_filter)
                            ivSketch.apply {
                                setPadding(4, 4, 4, 4)
                                setBackgroundResource(R.color.green)
                            }
                        }
                    }

                }
            }
        }

        launch {
            // Highlights the label that matches the selected progress state.
            viewModel.progressStateFlow.collectLatest {
                // Matches on the value's ordinal, not its name, and the mapping is not in
                // label-name order: 0 selects labelThree, 1 labelSix, 2 labelFour, 3 labelFive.
                // Reordering or inserting constants therefore changes which label lights up, and
                // an ordinal above 3 throws NoWhenBranchMatchedException from this collector,
                // failing its coroutine and, through the shared parent scope, the other collectors
                // too.
                when (it.ordinal) {
                    // Selected look: selected_option_button_background, green text and ic_filter
                    // as the left compound drawable; the other three labels get button_background,
                    // button_text_primary and no drawables.
                    0 -> {
                        binding?.run {
                            labelThree.apply {
                                setBackgroundResource(R.drawable.selected_option_button_background)
                                // requireContext throws if the fragment is detached; these calls
                                // run only inside the STARTED window of the view lifecycle, on
                                // every emission.
                                setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                                // A 0 for a side means no drawable there, so only the left slot
                                // holds the icon; unselected labels pass 0 for all four sides to
                                // clear an icon left by an earlier selection.
                                setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_filter, 0, 0, 0
                                )
                            }
                            labelSix.apply {
                                setBackgroundResource(R.drawable.button_background)
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.button_text_primary
                                    )
                                )
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                            labelFour.apply {
                                setBackgroundResource(R.drawable.button_background)
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.button_text_primary
                                    )
                                )
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                            labelFive.apply {
                                setBackgroundResource(R.drawable.button_background)
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.button_text_primary
                                    )
                                )
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                        }
                    }
                    // Ordinal 1 selects labelSix, with the same four writes as branch 0 but the
                    // selected look moved from labelThree to labelSix.
                    1 -> {
                        binding?.run {
                            labelThree.apply {
                                setBackgroundResource(R.drawable.button_background)
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.button_text_primary
                                    )
                                )
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                            labelSix.apply {
                                setBackgroundResource(R.drawable.selected_option_button_background)
                                setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter, 0, 0, 0)
                            }
                            labelFour.apply {
                                setBackgroundResource(R.drawable.button_background)
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.button_text_primary
                                    )
                                )
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                            labelFive.apply {
                                setBackgroundResource(R.drawable.button_background)
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.button_text_primary
                                    )
                                )
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                        }
                    }
                    // Ordinal 2 selects labelFour; labelThree and labelSix are reset so a previous
                    // selection does not linger.
                    2 -> {
                        binding?.run {
                            labelThree.apply {
                                setBackgroundResource(R.drawable.button_background)
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.button_text_primary
                                    )
                                )
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                            labelSix.apply {
                                setBackgroundResource(R.drawable.button_background)
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.button_text_primary
                                    )
                                )
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                            labelFour.apply {
                                setBackgroundResource(R.drawable.selected_option_button_background)
                                setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter, 0, 0, 0)
                            }
                            labelFive.apply {
                                setBackgroundResource(R.drawable.button_background)
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.button_text_primary
                                    )
                                )
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                        }
                    }
                    // Ordinal 3 selects labelFive, with all three other labels reset.
                    3 -> {
                        binding?.run {
                            labelThree.apply {
                                setBackgroundResource(R.drawable.button_background)
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.button_text_primary
                                    )
                                )
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                            labelSix.apply {
                                setBackgroundResource(R.drawable.button_background)
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.button_text_primary
                                    )
                                )
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                            labelFour.apply {
                                setBackgroundResource(R.drawable.button_background)
                                setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.button_text_primary
                                    )
                                )
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                            labelFive.apply {
                                setBackgroundResource(R.drawable.selected_option_button_background)
                                setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter, 0, 0, 0)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        // The time flow drives a two-way choice between option3Button and option4Button.
        launch {
            viewModel.timeStateFlow.collectLatest {
                // Ordinal 0 checks option3Button and 1 checks option4Button; each branch writes
                // both buttons, leaving exactly one checked after any handled emission, and an
                // ordinal above 1 throws NoWhenBranchMatchedException as in the progress
                // collector.
                when (it.ordinal) {
                    0 -> {
                        binding?.run {
                            option3Button.isChecked = true
                            option4Button.isChecked = false
                        }
                    }
                    1 -> {
                        binding?.run {
                            option3Button.isChecked = false
                            option4Button.isChecked = true
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        // The difficulty flow follows the same two-way pattern with option1Button and
        // option2Button.
        launch {
            viewModel.difficultyStateFlow.collectLatest { filterByDifficultyState ->
                when (filterByDifficultyState.ordinal) {
                    // Ordinal 0 checks option1Button and ordinal 1 checks option2Button, each
                    // clearing the other; higher ordinals throw NoWhenBranchMatchedException.
                    0 -> {
                        binding?.run {
                            option1Button.isChecked = true
                            option2Button.isChecked = false
                        }
                    }
                    1 -> {
                        binding?.run {
                            option1Button.isChecked = false
                            option2Button.isChecked = true
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
