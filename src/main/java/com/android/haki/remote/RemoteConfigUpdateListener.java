package com.android.haki.remote;

import continuation.RemoteConfigContinuation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public final class RemoteConfigUpdateListener implements com.google.firebase.remoteconfig.b_2 {
    public final com.google.firebase.remoteconfig.d_2 config;

    public RemoteConfigUpdateListener(com.google.firebase.remoteconfig.d_2 remoteConfig) {
        this.config = remoteConfig;
    }

    @Override // com.google.firebase.remoteconfig.b_2
    public final void a(FirebaseRemoteConfigException firebaseRemoteConfigException) {
        // Realtime errors are only logged here, and no retry is made.
        RemoteManager.Companion.getLog5().e(firebaseRemoteConfigException, "Remote config realtime update error with code: " + firebaseRemoteConfigException.a);
    }

    @Override // com.google.firebase.remoteconfig.b_2
    public final void b(com.google.firebase.remoteconfig.a_2 configUpdate) {
        RemoteManager.Companion.getLog5().i("Remote config realtime có cập nhật mới: " + configUpdate.a);
        com.google.firebase.remoteconfig.d_2 remoteConfig = this.config;
        // Both tasks are started before waiting. whenAllComplete finishes whether they succeed or
        // fail, so the continuation must handle failed tasks.
        Task b1 = remoteConfig.d.b();
        Task b2 = remoteConfig.e.b();
        // The continuation runs on the executor held by the config. The completion listener
        // receives this update for its own handling.
        Tasks.whenAllComplete(b1, b2).continueWithTask(remoteConfig.c, new RemoteConfigContinuation(remoteConfig, b1, b2, 12)).addOnCompleteListener(new RemoteConfigCompleteListener(configUpdate));
    }
}
