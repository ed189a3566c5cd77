/*
 * Handles the result of a Play Core app-update check, and the kind field chooses between two
 * checks. Both checks share one observer, activity and update manager. Kind 0 resumes an immediate
 * update that is already in progress, and otherwise clears the observer's static emergency flag.
 * Any other kind starts an immediate update when one is available and that type is allowed. It
 * then marks the observer as triggered and sets the emergency flag. If starting the flow fails,
 * the error is logged and sent to Crashlytics instead of propagating.
 */
package com.android.haki.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.PendingIntent;

import kotlin.Unit;

public final class AppUpdateResultHandler implements Function1 {
    /**
     * 0 selects the resume check; any other value selects the fresh-update check.
     */
    public final int kind;
    public final AppUpdateEmergencyObserver manager;
    public final Activity activity;
    public final AppUpdateManager appUpdateManager;

    public AppUpdateResultHandler(AppUpdateEmergencyObserver appUpdateEmergencyObserver, AppUpdateManager appUpdateManager, Activity activity, int i) {
        this.kind = i;
        this.manager = appUpdateEmergencyObserver;
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }

    @Override // functions.SingleArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                AppUpdateEmergencyObserver appUpdateEmergencyObserver = this.manager;
                Activity activity = this.activity;
                // Only an update in progress resumes the flow.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateEmergencyObserver.getLogger().d("Update in progress, resuming...");
                    try {
                        // Resumes with IMMEDIATE options; the emergency flag is left as it was
                        // here, whether or not starting throws.
                        this.appUpdateManager.startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                    } catch (Exception e10) {
                        appUpdateEmergencyObserver.getLogger().e(e10);
                        FirebaseCrashlytics.getInstance().recordException(e10);
                    }
                } else {
                    appUpdateEmergencyObserver.getLogger().d("No update in progress");
                    // emergencyMode is static, so clearing it affects every observer instance, not
                    // just this one.
                    AppUpdateEmergencyObserver.emergencyMode = false;
                }
                return Unit.INSTANCE;
            default:
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) obj;
                AppUpdateEmergencyObserver appUpdateEmergencyObserver2 = this.manager;
                Activity activity2 = this.activity;
                // An available update alone is not enough. The update intent must also be non-null,
                // or the handler only logs "No update available".
                if (appUpdateInfo2.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    AppUpdateOptions options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);
                    // The allowance check uses the same IMMEDIATE options that are later passed to
                    // startUpdateFlow.
                    boolean allowed = appUpdateInfo2.isUpdateTypeAllowed(options);
                    if (allowed) {
                        appUpdateEmergencyObserver2.getLogger().d("Update available, starting immediate update flow...");
                        try {
                            this.appUpdateManager.startUpdateFlow(appUpdateInfo2, activity2, options);
                            // Both flags are set only after startUpdateFlow returns without
                            // throwing, so a failed start leaves them unchanged.
                            appUpdateEmergencyObserver2.updateTriggered = true;
                            AppUpdateEmergencyObserver.emergencyMode = true;
                            appUpdateEmergencyObserver2.getLogger().d("Immediate update flow started");
                        } catch (Exception e11) {
                            appUpdateEmergencyObserver2.getLogger().e(e11);
                            FirebaseCrashlytics.getInstance().recordException(e11);
                        }
                    } else {
                        // An update exists here but the immediate type is not allowed, yet it is
                        // logged with the same message as no update.
                        appUpdateEmergencyObserver2.getLogger().d("No update available");
                    }
                } else {
                    appUpdateEmergencyObserver2.getLogger().d("No update available");
                }
                return Unit.INSTANCE;
        }
    }
}
