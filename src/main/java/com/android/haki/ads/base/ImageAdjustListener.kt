/*
 * Turns on adjustViewBounds for every ImageView added directly to the watched ViewGroup, so the
 * image keeps its aspect ratio; removals are ignored.
 */
package com.android.haki.ads.base

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

internal class ImageAdjustListener : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View, child: View) {
        if (child is ImageView) child.adjustViewBounds = true
    }

    override fun onChildViewRemoved(parent: View, child: View) = Unit
}
