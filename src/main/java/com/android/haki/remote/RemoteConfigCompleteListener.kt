/*
 * When the given config-update task completes, asks RemoteManager to copy into SharedPreferences
 * only the registered keys named in that ConfigUpdate's updatedKeys.
 */
package com.android.haki.remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate

class RemoteConfigCompleteListener(private val remoteConfig: ConfigUpdate) :
    OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {

        // Ghi đè giá trị mới vào SharedPreferences
        RemoteManager.persistRemoteToLocalPreferences(remoteConfig.updatedKeys as HashSet<String>)
    }
}
