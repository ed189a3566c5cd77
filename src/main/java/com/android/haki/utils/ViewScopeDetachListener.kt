package com.android.haki.utils

import android.view.View
import kotlinx.coroutines.Job
import timber.log.Timber

class ViewScopeDetachListener(private val job: Job, private val view : View) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v : View) {
        // Do nothing
    }

    /**
     * Detaching cancels the job, which is never restarted, even if the view is attached again
     * later.
     */
    override fun onViewDetachedFromWindow(v : View) {
        job.cancel(null)
        Timber.v("viewScope ${view} killed")

        // Finally we should remove the listener from the view to release resources.
        v.removeOnAttachStateChangeListener(this)
    }
}
