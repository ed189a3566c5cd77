/*
 * Handles taps on the settings screen, with the clickType fixed at construction picking the
 * action. Type 0 checks the remote premium flag and either shows a toast or navigates to the
 * premium screen, logging nothing. Types 1 to 3 and every other value log a click event and pass a
 * SettingClickHandler with a per-button code.
 */
package com.example.dr1_draw_sketch.screen.setting;

import com.example.dr1_draw_sketch.R;
import com.example.dr1_draw_sketch.base.BaseFragment;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;
import app.settings.RemoteSettings;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class SettingClickListener implements View.OnClickListener {
    public final int clickType;
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                boolean isPremium = RemoteSettings.INSTANCE.isPremiumSubscribed();
                SettingFragment fragment = this.fragment;
                // A subscribed user only gets a long toast, 1 being Toast.LENGTH_LONG, and the
                // toast is skipped when the fragment has no context. Everyone else navigates along
                // elSettingToPremium.
                if (isPremium) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        Toast.makeText(context, "You are already a premium member.", 1).show();
                    }
                } else {
                    fragment.navigate(R.id.elSettingToPremium);
                }
                break;
            case 1:
                AnalyticsLogger.logEvent("scSetting_Language_CLICK", null, new SettingClickHandler(this.fragment, 2));
                break;
            case 2:
                AnalyticsLogger.logEvent("scSetting_RateUs_CLICK", null, new SettingClickHandler(this.fragment, 5));
                break;
            case 3:
                AnalyticsLogger.logEvent("scSetting_Feedback_CLICK", null, new SettingClickHandler(this.fragment, 6));
                break;
            default:
                // Any clickType outside 0 to 3, such as 4 or 7, logs the policy event, so an
                // unmatched value opens the policy path.
                AnalyticsLogger.logEvent("scSetting_Policy_CLICK", null, new SettingClickHandler(this.fragment, 3));
                break;
        }
    }
}
