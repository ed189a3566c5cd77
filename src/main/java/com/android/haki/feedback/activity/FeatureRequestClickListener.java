/*
 * Handles clicks for two controls on the feature-request screen, and the kind field chooses the
 * action. Kind 0 closes the activity. Any other kind builds an ad request tagged with a click
 * event name. It passes that request to a helper, along with a callback bound to this activity.
 */
package com.android.haki.feedback.activity;

import android.view.View;

import com.android.haki.HakiAdManager;
import com.android.haki.ads.base.AdType;

public final class FeatureRequestClickListener implements View.OnClickListener {
    public final int kind;
    public final FeatureRequestActivity activity;

    public FeatureRequestClickListener(FeatureRequestActivity featureRequestActivity, int i) {
        this.kind = i;
        this.activity = featureRequestActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FeatureRequestActivity featureRequestActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = FeatureRequestActivity.DEFAULT_FLAG;
                featureRequestActivity.finish();
                break;
            default:
                int i2 = FeatureRequestActivity.DEFAULT_FLAG;
                // The callback is built with kind 1 and given this activity; the trailing 7 and
                // the two nulls are passed through unchanged.
                kotlin.reflect.full.a_2.H(HakiAdManager.createAdRequest(HakiAdManager.Companion, "scFeatureRequest_Add_CLICK", AdType.EMPTY, 60), null, null, new FeatureRequestCallback(featureRequestActivity, 1), 7);
                break;
        }
    }
}
