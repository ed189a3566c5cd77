/*
 * Handles two language-screen buttons, selected by the action code passed to the constructor.
 * Action 0 opens onboarding or the main screen and finishes this activity. Any other code logs a
 * save click with an interstitial ad and passes a LanguageCallback to continue.
 */
package com.example.dr1_draw_sketch.screen.language;

import android.content.Intent;
import android.view.View;

import app.settings.RemoteSettings;

import com.android.haki.ads.base.AdType;
import com.example.dr1_draw_sketch.MainActivity;
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

public final class LanguageClickListener implements View.OnClickListener {

    public final int action;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public void onClick(View v) {
        LanguageActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = LanguageActivity.DEFAULT_VALUE;
                // Onboarding is chosen only when the remote usage count is exactly 1; any other
                // count, including 0, goes to MainActivity.
                Class<?> target = RemoteSettings.INSTANCE.getCountTimeUsage() == 1L ? OnBoardingActivity.class : MainActivity.class;
                Intent intent = new Intent(activity, target);
                // CLEAR_TOP with NEW_TASK closes any activities above an existing instance of the
                // target in its task. finish() then removes the language screen, so Back does not
                // return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                i = LanguageActivity.DEFAULT_VALUE;
                AnalyticsLogger.logAndShowAd(
                        "scLanguage_Save_CLICK",
                        AdType.INTERSTITIAL,
                        new LanguageCallback(activity)
                );
                break;
        }
    }
}
