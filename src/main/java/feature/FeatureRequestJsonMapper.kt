package feature

import com.android.haki.feedback.data.FeatureRequestModel
import kotlinx.serialization.json.JsonObject

object FeatureRequestJsonMapper {
    /**
     * Missing keys fall back: pkg and title to empty, count to 0; id, created_at, email and
     * content stay null.
     */
    fun parseFeatureRequests(json: List<JsonObject>): ArrayList<FeatureRequestModel> {
        return json.map { jsonObj ->
            FeatureRequestModel(
                jsonObj["id"]?.toString()?.toLongOrNull(),
                jsonObj["created_at"]?.toString()?.trim(),
                jsonObj["pkg"]?.toString()?.trim() ?: "",
                jsonObj["email"]?.toString()?.trim(),
                jsonObj["title"]?.toString()?.trim() ?: "",
                jsonObj["content"]?.toString()?.trim(),
                jsonObj["count"]?.toString()?.toLongOrNull() ?: 0L // Giá trị mặc định là 0 nếu không chuyển đổi được
            )
        } as ArrayList<FeatureRequestModel>
    }

}
