/*
 * Handles the dismissal of a consent form. It clears the manager's loaded flag, logs the outcome
 * as an analytics event, and reports a GdprStatus through the stored callback. On an error the
 * status carries false and that error. Otherwise it carries whether ads can now be requested, and
 * the activity's options menu is rebuilt when privacy options are required.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Function1<GdprStatus, Unit> callback;
    public final Activity activity;
    public final GdprConsentManager host;

    public ConsentFormListener(GdprConsentManager host, Function1<GdprStatus, Unit> imageClickAction, Activity activity) {
        this.host = host;
        this.callback = imageClickAction;
        this.activity = activity;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        GdprConsentManager gdprConsentManager = this.host;
        // This is reset before either branch, so the flag is cleared whether the form closed with
        // an error or not.
        gdprConsentManager.setLoaded(false);
        Function1<GdprStatus, Unit> imageClickAction = this.callback;
        if (formError != null) {
            Bundle bundle = new Bundle();
            bundle.putString("custom_value_01", "Show_Failed");
            bundle.putString("error", String.valueOf(formError));
            AnalyticsLogger.logEvent("hk_consent_gdpr", null, bundle);
            // The method returns right after reporting, so the failure path never reads consent
            // information or touches the menu.
            imageClickAction.invoke(new GdprStatus(false, formError));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("custom_value_01", "Show_Success");
        AnalyticsLogger.logEvent("hk_consent_gdpr", null, bundle);
        ConsentInformation consentInformation = gdprConsentManager.getConsentInformation();
        imageClickAction.invoke(new GdprStatus(consentInformation.canRequestAds(), null));
        // Refresh the menu so the privacy options entry appears
        if (consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            this.activity.invalidateOptionsMenu();
        }
    }
}
