/*
 * Pads the view it listens on by the current system bar insets, so content stays clear of the
 * status and navigation bars when drawing edge to edge.
 */
package com.android.haki.debugger

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.OnAdInspectorClosedListener

class InsetsListener : OnApplyWindowInsetsListener, OnAdInspectorClosedListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        // Returned unconsumed, so child views still receive the insets.
        return insets
    }

    override fun onAdInspectorClosed(errorOutput: AdInspectorError?) {
    }
}
