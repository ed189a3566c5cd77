package com.android.haki.feedback.activity

import androidx.lifecycle.lifecycleScope
import com.android.haki.ads.base.AdResult
import kotlinx.coroutines.launch

class SubmitAfterAdHandler(
    private val activity: CreateFeatureRequestActivity,
    private val email: String?,
    private val title: String?,
    private val content: String?
) : (AdResult) -> Unit {
    override fun invoke(adResult: AdResult) {
        // Submit only once the ad has delivered a result (no ad) or its reward
        if ((adResult.result ?: adResult.rewardItem) != null) {
            activity.lifecycleScope.launch { activity.submitFeatureRequestToServer(title!!, content!!, email) }
        }
    }
}
