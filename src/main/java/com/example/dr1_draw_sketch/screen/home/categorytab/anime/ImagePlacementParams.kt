package com.example.dr1_draw_sketch.screen.home.categorytab.anime

import com.example.dr1_draw_sketch.data.model.ImageModel
import events.EventBuilder

/**
 * Fills the parameters of an image event: the image's fields and the placement (which list of
 * which screen the image was tapped in).
 */
class ImagePlacementParams(val image: ImageModel, val placement: Int) : (EventBuilder) -> Unit {
    override fun invoke(builder: EventBuilder) {
        builder.put("custom_value_01", image.id.toString())
        builder.put("custom_value_02", image.imageName.orEmpty())
        builder.put("custom_value_03", image.categoryName.orEmpty())
        builder.put("custom_value_04", placement.toString())
    }
}
