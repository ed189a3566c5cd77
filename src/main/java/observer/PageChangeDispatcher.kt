/*
 * Handles ViewPager2 page callbacks in one of two modes. Mode 1 forwards every callback to each
 * callback in a list, and the no-argument constructor makes that list empty with capacity 3. Mode
 * 2 acts only on page selection: it updates the onboarding screen's bottom bar, button text and
 * click actions, working out the last page from RemoteSettings.isOrganic. Scroll and scroll-state
 * events are ignored in every mode but 1, and a mode with no branch ignores all three callbacks.
 */
package observer

import android.view.View
import app.settings.RemoteSettings
import com.example.dr1_draw_sketch.extension.setDebouncedClickListener
import com.example.dr1_draw_sketch.extension.showView
import com.example.dr1_draw_sketch.screen.onboarding.NextClickAction
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import java.util.ArrayList
import java.util.ConcurrentModificationException

/**
 * Page change callback shared by several callers; [mode] selects the behaviour and
 * decides what [target] holds.
 */
class PageChangeDispatcher : OnPageChangeCallback {
    /**
     * mode 1 fans out to a callback list, 2 drives onboarding pages.
     */
    val mode: Int
    /**
     * An ArrayList of callbacks in mode 1 or the OnBoardingActivity in mode 2; the casts in each
     * handler rely on this pairing.
     */
    val target: Any?

    constructor() : super() {
        this.target = ArrayList<OnPageChangeCallback>(3)
        this.mode = 1
    }

    constructor(target: Any?, mode: Int) : super() {
        this.target = target
        this.mode = mode
    }

    override fun onPageSelected(position: Int) {
        val target = this.target
        when (this.mode) {
            // The for loop uses the list's iterator, which throws ConcurrentModificationException
            // if a callback adds or removes entries during dispatch; it is rethrown as
            // IllegalStateException with the original as its cause.
            1 -> try {
                @Suppress("UNCHECKED_CAST")
                for (item2 in (target as ArrayList<OnPageChangeCallback>)) {
                    item2.onPageSelected(position)
                }
            } catch (exception: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    exception
                )
            }
            2 -> {
                val isRewarded = RemoteSettings.isOrganic
                // With isOrganic true there are 3 pages and the last index is 2. With it false
                // there are 4 pages, the last index is 3, and page 2 hides the bottom bar.
                val finalPosition = (if (isRewarded) 3 else 4) - 1
                // -1 never equals a page index, so with isOrganic true the bottom bar is never
                // hidden.
                val secondSwipPosition = if (isRewarded) -1 else 2
                // The binding is read again before each use and asserted non-null, so this has to
                // run while the activity's binding is set.
                val receiver = (target as OnBoardingActivity)

                if (!isRewarded && position == secondSwipPosition) {
                    val gone = receiver.binding!!
                    // INVISIBLE keeps the bar's space in the layout, unlike GONE, so the content
                    // around it does not shift on that page.
                    gone.bottomLayout.visibility = View.INVISIBLE
                } else {
                    val visible = receiver.binding!!
                    visible.bottomLayout.showView()
                    val loading = receiver.binding!!
                    loading.contentView.refresh()
                    val endReached = receiver.binding!!
                    // With isOrganic true, positions 0 and 1 show Next and position 2 shows Get
                    // Started; with it false, position 3 shows Get Started.
                    val mediaPlayer =
                        if (position != finalPosition) {
                            "Next"
                        } else {
                            "Get Started"
                        }
                    endReached.nextButton.text = mediaPlayer
                    val isHorizontalAlignment = receiver.binding!!
                    // The listener is replaced on each selection, so NextClickAction always holds
                    // the page just selected together with the last index.
                    isHorizontalAlignment.nextButton.setDebouncedClickListener(
                        NextClickAction(
                            position,
                            finalPosition,
                            receiver
                        )
                    )
                    val isVisible = receiver.binding!!
                    // The secondary button leaves onboarding for the main screen.
                    isVisible.secondaryButton.setDebouncedClickListener(
                        NextClickAction(
                            finalPosition,
                            finalPosition,
                            receiver
                        )
                    )
                }
            }
        }
    }

    /**
     * Only mode 1 forwards scroll offsets, and it gives every listed callback the same three
     * arguments.
     */
    override fun onPageScrolled(pointerIndex: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (this.mode) {
            1 -> try {
                @Suppress("UNCHECKED_CAST")
                for (item_v2 in (target as ArrayList<OnPageChangeCallback>)) {
                    item_v2.onPageScrolled(
                        pointerIndex,
                        positionOffset,
                        positionOffsetPixels,
                    )
                }
            } catch (exception2: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    exception2,
                )
            }
        }
    }

    /**
     * Only mode 1 forwards scroll state changes; mode 2 ignores them, as it does scroll offsets.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (this.mode) {
            1 -> try {
                @Suppress("UNCHECKED_CAST")
                for (item_v2 in (target as ArrayList<OnPageChangeCallback>)) {
                    item_v2.onPageScrollStateChanged(state)
                }
            } catch (exception2: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during dispatch to callbacks is not supported",
                    exception2
                )
            }
        }
    }
}
