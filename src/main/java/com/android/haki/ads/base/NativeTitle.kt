/*
 * The native ad headline text view. HakiAdView styles it through its id rather than its type, and
 * dismissing it hides it with GONE.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.android.haki.ads.helper.Dismissible
import android.view.View

class NativeTitle(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0),
    Dismissible {
    override fun onDismiss() {
        visibility = View.GONE
    }
}
