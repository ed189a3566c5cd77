/*
 * Wraps the Google Mobile Ads MediaView for native ads and needs a non-null AttributeSet. It
 * requires the id haki_ad_native_media, uses ImageAdjustListener to turn on adjustViewBounds for
 * images added directly into it, and hides with GONE on dismiss.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import com.android.haki.R
import com.android.haki.ads.helper.Dismissible
import com.google.android.gms.ads.nativead.MediaView
import android.view.View

class NativeMedia(
    context: Context,
    attrs: AttributeSet
) : MediaView(context, attrs), Dismissible {
    init {
        tag = "NativeMedia"
        if (id != R.id.haki_ad_native_media)
            throw IllegalArgumentException("NativeMedia must have ID: @id/haki_ad_native_media")

        setOnHierarchyChangeListener(ImageAdjustListener())
    }

    override fun onDismiss() {
        visibility = View.GONE
    }
}
