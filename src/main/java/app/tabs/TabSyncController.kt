/*
 * Three constructors fill the same untyped fields with different objects, and each method casts
 * them back, so a method only works on an instance built by the matching constructor. Pointer
 * handling converts raw events, hit-tests changes into a shared result and records hit paths in a
 * tracker before dispatching. A reentrancy flag guards this handling, and reset honours the same
 * flag. syncTabs adds one tab per adapter item from the home fragment's tab pairs and aligns the
 * selection with the pager.
 */
package app.tabs

import functions.BinaryPredicate
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.compose.runtime.J_2
import androidx.compose.runtime.Q_2
import androidx.compose.ui.node.A_2
import androidx.compose.ui.node.n_2
import androidx.compose.ui.node.q_2
import androidx.compose.ui.input.pointer.f_2
import androidx.compose.ui.input.pointer.k_2
import androidx.compose.ui.platform.p_2
import androidx.recyclerview.widget.W_2
import androidx.viewpager2.widget.ViewPager2
import app.bridge.PointerEventConverter
import app.common.AppUtils
import app.core.MultiRoleHandler
import com.android.haki.view.TabConfigurator
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.TabHome
import com.google.android.material.tabs.TabLayout
import compat.DrawableLookup
import event.PointerEventBatch
import geometry.Offsets
import pointer.PointerHitTracker
import pointer.RawPointerEvent
import touch.AppContextHolder
import vector.ObjectVector
import java.util.LinkedHashMap

class TabSyncController {
    /**
     * Tracker, indices state or pager, depending on which constructor ran.
     */
    val pager: Any?
    var tabAdapter: Any? = null
    /**
     * Root node, predicate or TabLayout, depending on the constructor.
     */
    val tabLayout: Any?
    val tabSource: Any?
    var isProcessing = false

    constructor(root: A_2) {
        tabLayout = root
        pager = PointerHitTracker(root.C.c as q_2)
        tabSource = PointerEventConverter(24)
        tabAdapter = n_2()
    }

    constructor(initialIndices: IntArray, initialOffsets: IntArray, flows: BinaryPredicate?) {
        tabLayout = flows
        pager = androidx.compose.runtime.m_2.B(initialIndices, J_2.e)
        tabSource = androidx.compose.runtime.m_2.B(initialOffsets, J_2.e)
    }

    constructor(tabLayout: TabLayout?, pagerEntry: ViewPager2?, layout: TabConfigurator?) {
        this.tabLayout = tabLayout
        pager = pagerEntry
        tabSource = layout
    }

    /**
     * Only valid after the second constructor; otherwise the cast throws.
     */
    fun getIndices(): IntArray {
        return (pager as Q_2<*>).value as IntArray
    }

    /**
     * Returns bit flags: 1 when the tracker dispatched the batch, and 2 when the batch was not
     * suppressed and some change moved and satisfies b(). When both hold, the result is 3. A
     * nested call made while already processing returns 0 at once.
     */
    fun processPointerChanges(changes: RawPointerEvent, calculator: p_2, isInBounds: Boolean): Int {
        val hitResult = tabAdapter as n_2
        if (isProcessing) {
            return 0
        }
        try {
            isProcessing = true
            val batch: PointerEventBatch = (tabSource as PointerEventConverter).convert(changes, calculator)
            val pointerChanges = batch.changes as LinkedHashMap<*, *>
            // Every change is hit-tested when none of them has its d or g flag set.
            val testAllChanges = pointerChanges.values.none { (it as k_2).d || it.g }
            for (value in pointerChanges.values) {
                val change = value as k_2
                if (testAllChanges || AppContextHolder.changedToDown(change)) {
                    val isTouch = AppUtils.intsEqual(change.h, 1)
                    (tabLayout as A_2).y(change.c, tabAdapter as n_2, isTouch, true)
                    // Hits for this change are stored under change.a and then cleared, so the next
                    // change starts from an empty result.
                    if (!hitResult.isEmpty()) {
                        (pager as PointerHitTracker).addHitPath(change.a, hitResult)
                        hitResult.clear()
                    }
                }
            }
            val tracker = pager as PointerHitTracker
            (tracker.root as MultiRoleHandler).pruneInvalidNodes()
            val dispatched = if (tracker.dispatchChanges(batch, isInBounds)) 1 else 0
            // A change counts as moved only when its position change differs from the zero offset.
            val moved = if (!batch.suppressed && pointerChanges.values.any {
                    val change = it as k_2;
                    !Offsets.isEqual(AppContextHolder.positionChange(change, true), Offsets.zero) && change.b()
                }) 2 else 0
            return dispatched or moved
        } finally {
            // Cleared in finally, so an exception during dispatch does not leave every later call
            // returning 0.
            isProcessing = false
        }
    }

    /**
     * Does nothing while pointer changes are being processed. Otherwise it clears the converter's
     * pointer states, calls w() on every child of the tracker's root, then empties the children.
     */
    fun reset() {
        if (!this.isProcessing) {
            ((tabSource as PointerEventConverter).pointerStates as LinkedHashMap<*, *>).clear()
            val multiRoleHandler = (pager as PointerHitTracker).root as MultiRoleHandler
            val children = multiRoleHandler.children as ObjectVector<*>
            val size = children.size
            // The do-while body runs at least once, so it is guarded against an empty vector.
            if (size > 0) {
                val content = children.content
                var i = 0
                do {
                    (content[i] as f_2).w()
                } while (++i < size)
            }
            (multiRoleHandler.children as ObjectVector<*>).clear()
        }
    }

    fun syncTabs() {
        val tabLayout = this.tabLayout as TabLayout
        tabLayout.g()
        // With no adapter, no tabs are added and the selection is left alone.
        val adapter = tabAdapter as W_2<*>?
        if (adapter != null) {
            val itemCount = adapter.itemCount
            var position = 0
            while (position < itemCount) {
                val tab = tabLayout.f()
                val homeFragment = (tabSource as TabConfigurator).fragment as HomeFragment
                val title = ((homeFragment.tabPairs[position] as Pair<*, *>).first as TabHome).title
                // The content description is set only for a non-empty title.
                if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(title)) {
                    tab.view!!.setContentDescription(title)
                }
                tab.text = title
                tab.view?.update()
                val iconRes = ((homeFragment.tabPairs[position] as Pair<*, *>).first as TabHome).iconRes
                // Throws IllegalArgumentException if the new tab has no parent layout, since the
                // icon is loaded through that layout's context.
                val attachedLayout = tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                tab.icon = DrawableLookup.load(attachedLayout.context, iconRes)
                if (attachedLayout.z == 1 || attachedLayout.C == 2) {
                    attachedLayout.k(true)
                }
                tab.view?.update()
                val icon: Drawable? = tab.icon
                icon?.setTintList(null)
                tabLayout.a(tab, false)
                position++
            }
            if (itemCount > 0) {
                val lastIndex = tabLayout.tabCount - 1
                // Clamps the pager page to the last tab: with currentItem 5 and 3 tabs, lastIndex
                // is 2, so tab 2 is chosen. The selection changes only when that index differs
                // from the selected position.
                val selectionIndex = Math.min((pager as ViewPager2).currentItem, lastIndex)
                if (selectionIndex != tabLayout.selectedTabPosition) {
                    // An index outside the tab range passes null; for example, with no tabs
                    // lastIndex is -1.
                    tabLayout.h(
                        if (selectionIndex >= 0 && selectionIndex < tabLayout.tabCount) tabLayout.b[selectionIndex] as TabItem else null,
                        true
                    )
                }
            }
        }
    }
}
