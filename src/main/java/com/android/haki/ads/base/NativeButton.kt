/*
 * The native ad call-to-action button, with no id check. Dismissing it sets GONE, so it takes no
 * layout space.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.android.haki.ads.helper.Dismissible
import android.view.View

class NativeButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0),
    Dismissible {
    override fun onDismiss() {
        visibility = View.GONE
    }
}
