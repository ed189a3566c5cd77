/*
 * Cancels the given job once the view detaches from its window, logs that, then unregisters itself
 * from the view.
 */
package com.android.haki.utils

import android.view.View
import kotlinx.coroutines.Job
import timber.log.Timber

class BackgroundScopeDetachListener(private val job: Job) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v : View) {
        // Do nothing
    }

    override fun onViewDetachedFromWindow(v : View) {
        job.cancel(null)
        Timber.v("backgroundScope của $this@backgroundScope đã bị hủy")
        v.removeOnAttachStateChangeListener(this)
    }
}
