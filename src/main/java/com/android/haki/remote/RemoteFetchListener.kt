/*
 * Handles the outcome of the startup fetchAndActivate. A successful task copies every registered
 * key into SharedPreferences, while a failure is logged and reported through AnalyticsLogger.
 */
package com.android.haki.remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class RemoteFetchListener : OnCompleteListener<Boolean>, OnFailureListener {

    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            RemoteManager.log.i("Remote config fetchAndActivate thành công!")
            // Passing null lifts the key filter, so all registered keys present in the config are
            // persisted.
            RemoteManager.persistRemoteToLocalPreferences(null)
        }
    }

    override fun onFailure(exception: Exception) {
        RemoteManager.log.e("Remote config fetchAndActivate thất bại: ${exception.localizedMessage}")
        AnalyticsLogger.logException(exception)
    }
}
