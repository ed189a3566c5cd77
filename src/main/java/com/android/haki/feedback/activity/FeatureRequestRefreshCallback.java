/*
 * Bridges a refresh event to the feature-request activity, reloading its requests each time a
 * refresh fires.
 */
package com.android.haki.feedback.activity;

import refresh.RefreshListener;

public final class FeatureRequestRefreshCallback implements RefreshListener {
    public final FeatureRequestActivity activity;

    public FeatureRequestRefreshCallback(FeatureRequestActivity featureRequestActivity) {
        this.activity = featureRequestActivity;
    }

    @Override // refresh.RefreshListener
    public final void onRefresh() {
        int i = FeatureRequestActivity.DEFAULT_FLAG;
        this.activity.loadFeatureRequests();
    }
}
