/*
 * Converts a list of JSON objects into FeatureRequestModel entries by reading each field by key,
 * trimming text values, and falling back to an empty string, null or zero when a field is absent.
 */
package feature

import com.android.haki.feedback.data.FeatureRequestModel
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

object FeatureRequestJsonMapper {
    fun parseFeatureRequests(json: List<JsonObject>): ArrayList<FeatureRequestModel> {
        return json.map { jsonObj ->
            FeatureRequestModel(
                jsonObj["id"]?.toString()?.toLongOrNull(),
                jsonObj["created_at"]?.jsonPrimitive?.contentOrNull?.trim(),
                jsonObj["pkg"]?.jsonPrimitive?.contentOrNull?.trim() ?: "",
                jsonObj["email"]?.jsonPrimitive?.contentOrNull?.trim(),
                jsonObj["title"]?.jsonPrimitive?.contentOrNull?.trim() ?: "",
                jsonObj["content"]?.jsonPrimitive?.contentOrNull?.trim(),
                jsonObj["count"]?.toString()?.toLongOrNull() ?: 0L // Giá trị mặc định là 0 nếu không chuyển đổi được
            )
        } as ArrayList<FeatureRequestModel>
    }

}
