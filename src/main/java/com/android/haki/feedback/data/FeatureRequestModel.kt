package com.android.haki.feedback.data

import androidx.annotation.Keep

import feature.FeatureRequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Supabase representation of a feature request.
 */
@Keep
@Serializable
data class FeatureRequestModel(
    @SerialName("id") val id: Long? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("pkg") val pkg: String = "",
    @SerialName("email") val email: String? = null,
    @SerialName("title") val title: String,
    @SerialName("content") val content: String? = null,
    @SerialName("count") val count: Long = 0L, // Like count
) {
    /** Convert to the app's domain model. */
    fun toFeatureRequest(isLiked: Boolean = false): FeatureRequest = FeatureRequest(
        id = id?.toString() ?: "",
        email = email ?: "Anonymous",
        title = title,
        content = content ?: "",
        likeCount = count.toInt(), // Map count -> likeCount
        isLiked = isLiked,
        createdAt = createdAt,
    )
}
