package com.android.haki.feedback.supabase

import feature.FeatureRequestInsert

import io.github.jan.supabase.SupabaseClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlinx.serialization.json.x_2

/**
 * Repository for feedback and feature-request Supabase operations.
 *
 * All public functions run on [Dispatchers.IO].
 */
class FeedbackRepository {

    /**
     * Read once when the repository is built, so every call below shares this client. Each call
     * switches to Dispatchers.IO, so it can be made from the main thread.
     */
    val client: SupabaseClient = SupabaseClientHolder.client.value

    // ---- Feedback ---------------------------------------------------------

    suspend fun insertFeedback(feedback: x_2) =
        withContext(Dispatchers.IO) { insertFeedbackBlock(feedback) }

    // ---- Feature Requests -------------------------------------------------

    suspend fun fetchFeatureRequestsByPackage(packageName: String) =
        withContext(Dispatchers.IO) { fetchFeatureRequestsByPackageBlock(packageName) }

    suspend fun insertFeatureRequest(request: FeatureRequestInsert) =
        withContext(Dispatchers.IO) { insertFeatureRequestBlock(request) }

    suspend fun updateFeatureRequestLikeCount(requestId: String, likeCount: Int) =
        withContext(Dispatchers.IO) { updateFeatureRequestLikeCountBlock(requestId, likeCount) }
}
