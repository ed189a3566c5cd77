/*
 * The native ad icon image. Inflation throws IllegalArgumentException unless the view has the id
 * haki_ad_native_icon, and dismissing it hides it with GONE so it frees its space.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.android.haki.R
import com.android.haki.ads.helper.Dismissible
import android.view.View

class NativeIcon(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0),
    Dismissible {

    init {
        tag = "NativeIcon"
        if (id != R.id.haki_ad_native_icon)
            throw IllegalArgumentException("NativeIcon must have ID: @id/haki_ad_native_icon")
    }

    override fun onDismiss() {
        visibility = View.GONE
    }
}
