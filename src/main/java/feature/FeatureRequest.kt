/*
 * Serializable feature request record with a like count, a liked flag and optional timestamps.
 */
package feature

import kotlinx.serialization.Serializable

@Serializable
data class FeatureRequest(val id: String, val email: String?, val title: String, val content: String, val likeCount: Int, val isLiked: Boolean, val createdAt: String?, val updatedAt: String? = null) {

}
