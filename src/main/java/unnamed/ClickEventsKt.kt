/*
 * Builds analytics callbacks for category and image clicks; each log function fills a fresh
 * EventBuilder through the action and sends its bundle under a fixed event name.
 */
package unnamed

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import events.EventBuilder
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

fun categoryClickAction(screenView: String, category: AlbumModel) = CategoryClickAction(0, category, screenView)

fun imageClickAction(
    image: ImageModel,
    screenView: String,
    category: String?,
) = ImageClickAction(image, category, screenView, 0)

fun logCategoryClick(screenView: String, category: AlbumModel) {
    val action = categoryClickAction(screenView, category)
    val builder = EventBuilder()
    action.invoke(builder)
    AnalyticsLogger.logEvent("dr2_category_click", null, builder.bundle)
}

fun logImageClick(image: ImageModel, screenView: String) {
    // A null category makes custom_value_03 fall back to the image's own category name.
    val action = imageClickAction(image, screenView, null)
    val builder = EventBuilder()
    action.invoke(builder)
    AnalyticsLogger.logEvent("dr2_image_click", null, builder.bundle)
}
