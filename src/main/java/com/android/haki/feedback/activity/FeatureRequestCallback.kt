/*
 * Bridges row taps to the activity: each call launches updateLikeStatus in the activity's
 * lifecycleScope, which is cancelled when the activity is destroyed.
 */
package com.android.haki.feedback.activity

import androidx.lifecycle.lifecycleScope

import feature.FeatureRequest

import kotlinx.coroutines.launch

class FeatureRequestCallback(
    private val activity: FeatureRequestActivity,
) : (FeatureRequest) -> Unit {
    override fun invoke(featureRequest: FeatureRequest) {
        activity.lifecycleScope.launch {
            activity.updateLikeStatus(featureRequest)
        }
    }
}
