/*
 * Serializable payload for creating a feature request; toMap turns it into string-keyed fields and
 * keeps a null email as null.
 */
package feature

import kotlinx.serialization.Serializable

@Serializable
data class FeatureRequestInsert(
    val pkg: String,
    val email: String?,
    val title: String,
    val content: String
) {
    fun toMap(): Map<String, String?> = mapOf(
        "pkg" to pkg,
        "email" to email,
        "title" to title,
        "content" to content
    )
}
