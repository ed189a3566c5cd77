/*
 * An attribution label for native ads. Construction fails unless its id is
 * haki_ad_native_attribution. It gets a default background only when none is set, its XML text is
 * replaced with "Ad", and dismissing it hides it with GONE.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.android.haki.R
import com.android.haki.ads.helper.Dismissible
import android.view.View

class NativeAttribution(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0),
    Dismissible {

    init {
        tag = "NativeAttribution"

        if (id != R.id.haki_ad_native_attribution)
            throw IllegalArgumentException("NativeAttribution must have ID: @id/haki_ad_native_attribution")

        // default attribution background drawable
        if (background == null) setBackgroundResource(2131231191)

        // HARDCODE TO TEXT
        text = "Ad"
    }

    override fun onDismiss() {
        visibility = View.GONE
    }
}
