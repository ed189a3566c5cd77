/*
 * A plain FrameLayout slot for native layouts, with no id check. Dismissing it sets GONE, so it
 * takes no layout space.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.android.haki.ads.helper.Dismissible
import android.view.View

class NativeOptions(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0),
    Dismissible {
    override fun onDismiss() {
        visibility = View.GONE
    }
}
