/*
 * The native ad body text view. Construction throws IllegalArgumentException unless its id is
 * haki_ad_native_body, the id that HakiAdView.applyStyles uses to find it. Dismissing it hides it
 * with GONE.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.android.haki.R
import com.android.haki.ads.helper.Dismissible
import android.view.View

class NativeBody(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0),
    Dismissible {
    init {
        tag = "NativeBody"

        if (id != R.id.haki_ad_native_body)
            throw IllegalArgumentException("NativeBody must have ID: @id/haki_ad_native_body")
    }

    override fun onDismiss() {
        visibility = View.GONE
    }
}
