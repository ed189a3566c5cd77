package com.android.haki.update;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import appupdate.UpdateUtils;

import crash.CrashReporter;

import functions.SingleArgFunction;

import android.app.Activity;
import android.app.PendingIntent;

import kotlin.Unit;

/**
 * Kind 0 resumes an update that is already in progress. Other kinds start an immediate update when
 * one is available.
 */
public final class AppUpdateResultHandler implements SingleArgFunction {
    public final int kind;
    public final AppUpdateEmergencyObserver manager;
    public final Activity activity;

    public AppUpdateResultHandler(AppUpdateEmergencyObserver appUpdateEmergencyObserver, AppUpdateManager appUpdateManager, Activity activity, int i) {
        this.kind = i;
        this.manager = appUpdateEmergencyObserver;
        this.activity = activity;
    }

    @Override // functions.SingleArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                AppUpdateEmergencyObserver appUpdateEmergencyObserver = this.manager;
                Activity activity = this.activity;
                // Availability 3 is treated as an update in progress, and only that value resumes
                // the flow.
                if (appUpdateInfo.updateAvailability == 3) {
                    appUpdateEmergencyObserver.getLogger().d("Update in progress, resuming...");
                    try {
                        AppUpdateManager.startUpdateFlow(appUpdateInfo, activity);
                    } catch (Exception e10) {
                        appUpdateEmergencyObserver.getLogger().e(e10);
                        CrashReporter.getInstance().report(e10);
                    }
                } else {
                    appUpdateEmergencyObserver.getLogger().d("No update in progress");
                    // emergencyMode is static, so clearing it affects every observer, not just
                    // this one.
                    AppUpdateEmergencyObserver.emergencyMode = false;
                }
                return Unit.INSTANCE;
            default:
                AppUpdateInfo appUpdateInfo2 = (AppUpdateInfo) obj;
                AppUpdateEmergencyObserver appUpdateEmergencyObserver2 = this.manager;
                Activity activity2 = this.activity;
                // Availability 2 alone is not enough. The update intent must also be non-null, or
                // the handler only logs "No update available".
                if (appUpdateInfo2.updateAvailability == 2) {
                    UpdateUtils.defaultOptions();
                    PendingIntent pendingIntent = appUpdateInfo2.updateIntent;
                    if ((pendingIntent == null ? null : pendingIntent) != null) {
                        appUpdateEmergencyObserver2.getLogger().d("Update available, starting immediate update flow...");
                        try {
                            AppUpdateManager.startUpdateFlow(appUpdateInfo2, activity2);
                            // Both flags are set only after startUpdateFlow returns. If it throws,
                            // updateTriggered and emergencyMode stay unchanged.
                            appUpdateEmergencyObserver2.updateTriggered = true;
                            AppUpdateEmergencyObserver.emergencyMode = true;
                            appUpdateEmergencyObserver2.getLogger().d("Immediate update flow started");
                        } catch (Exception e11) {
                            appUpdateEmergencyObserver2.getLogger().e(e11);
                            CrashReporter.getInstance().report(e11);
                        }
                    } else {
                        appUpdateEmergencyObserver2.getLogger().d("No update available");
                    }
                } else {
                    appUpdateEmergencyObserver2.getLogger().d("No update available");
                }
                return Unit.INSTANCE;
        }
    }
}
