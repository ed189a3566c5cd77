package com.android.haki.view

import android.view.View

// Runs the callback once, on attach (kind 0) or on detach (any other kind), then unregisters itself.
class AttachListener(

    private val kind: Int,

    private val callback: (View) -> Unit

) : View.OnAttachStateChangeListener {

    /**
     * Kind 0 acts only on attach, and every other kind only on detach.
     */
    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            // Unregistering after the callback makes it run at most once.
            0 -> { callback.invoke(v); v.removeOnAttachStateChangeListener(this) }
            else -> {}
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {}
            else -> { callback.invoke(v); v.removeOnAttachStateChangeListener(this) }
        }
    }

}
