/*
 * Reacts to realtime remote config events. Errors are logged together with their code. Each update
 * logs the changed keys, activates the fetched values and hands the update to a completion
 * listener.
 */
package com.android.haki.remote;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class RemoteConfigUpdateListener implements ConfigUpdateListener {
    /**
     * The instance whose fetched values are activated on every update.
     */
    public final FirebaseRemoteConfig config;

    public RemoteConfigUpdateListener(FirebaseRemoteConfig remoteConfig) {
        this.config = remoteConfig;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException firebaseRemoteConfigException) {
        // Only logs the failure; nothing is retried or activated on this path.
        RemoteManager.INSTANCE.getLog().e(firebaseRemoteConfigException, "Remote config realtime update error with code: " + firebaseRemoteConfigException.getCode());
    }

    @Override
    public final void onUpdate(ConfigUpdate configUpdate) {
        RemoteManager.INSTANCE.getLog().i("Remote config realtime có cập nhật mới: " + configUpdate.getUpdatedKeys());
        FirebaseRemoteConfig remoteConfig = this.config;
        // The fetched values are activated first. The completion listener
        // receives this update for its own handling.
        remoteConfig.activate().addOnCompleteListener(new RemoteConfigCompleteListener(configUpdate));
    }
}
