/*
 * Runs Supabase Postgrest reads and writes on the feature_requests and feedbacks tables, each
 * switched onto Dispatchers.IO. Each function catches any Exception and returns it as
 * Result.failure instead of throwing, so callers check the Result. Fetched rows are decoded as raw
 * JsonObject and passed to FeatureRequestJsonMapper to build models, while inserts send a
 * one-element list.
 */
package com.android.haki.feedback.supabase

import com.android.haki.feedback.data.FeatureRequestModel
import feature.FeatureRequestInsert
import feature.FeatureRequestJsonMapper
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

/**
 * Repository for feedback and feature-request Supabase operations.
 *
 * All public functions run on [Dispatchers.IO].
 */
class FeedbackRepository(
    val client: SupabaseClient = SupabaseClientHolder.client.value as SupabaseClient
) {
    suspend fun fetchFeatureRequestsByPackage(packageName: String): Result<List<FeatureRequestModel>> = withContext(Dispatchers.IO) {
        try {
            val reqs = client.postgrest.from("feature_requests")
                .select() {
                    filter {
                        eq("pkg", packageName)
                    }
                    // Rows come back highest like count first, with null counts placed after all
                    // numbered ones.
                    order("count", Order.DESCENDING, nullsFirst = false)
                }
                .decodeList<JsonObject>()
                    println("Fetch success (Feature Requests JSON by package $packageName): ${reqs.size} items")
            
            // Mapping is left to FeatureRequestJsonMapper instead of decoding straight into
            // FeatureRequestModel.
            val models = FeatureRequestJsonMapper.parseFeatureRequests(reqs)
            println("Parsed ${models.size} FeatureRequestModel items")
            
            return@withContext Result.success(models)
        } catch (e: Exception) {
            println("Fetch failed (Feature Requests): ${e.message}")
            e.printStackTrace()
            return@withContext Result.failure(e)
        }
    }

    suspend fun insertFeatureRequest(request: FeatureRequestInsert): Result<Int> = withContext(Dispatchers.IO) {
        try {
            val response = client.postgrest.from("feature_requests")
                .insert(listOf(request.toMap())) {
                    select()
                }
            // A non-numeric or missing id yields -1; an empty response fails
            val id = response.decodeList<JsonObject>().first()["id"]?.toString()?.toIntOrNull()
                ?: -1
            Result.success(id)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun insertFeedback(feedback: JsonObject): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // The JsonObject is sent unchanged, so its keys must already match the feedbacks
            // columns.
            val result = client.postgrest.from("feedbacks")
                .insert(listOf(feedback))
            println("Insert success (Feedback): $result")
            Result.success(Unit)
        } catch (e: Exception) {
            println("Insert failed (Feedback): ${e.message}")
            Result.failure(e)
        }
    }

    suspend fun updateFeatureRequestLikeCount(requestId: String, likeCount: Int): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            client.postgrest.from("feature_requests")
                .update(
                    value = mapOf("count" to likeCount)
                ) {
                    filter {
                        eq("id", requestId)
                    }
                }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
