/*
 * Models one sign-in identity decoded with kotlinx.serialization, where id, identity_data,
 * provider and user_id are required. The other keys may be missing and then become null, and
 * timestamps stay as raw strings.
 */
package auth.identity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class Identity(
    val id: String,
    @SerialName("identity_data")
    val identityData: JsonObject,
    @SerialName("identity_id")
    val identityId: String? = null,
    @SerialName("last_sign_in_at")
    val lastSignInAt: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    val provider: String,
    @SerialName("user_id")
    val userId: String,
)
