/*
 * Dispatches an item click by an integer type fixed at construction to navigation, a record-state
 * change, a coming-soon message, or an analytics event whose handler does the work. The click
 * payload is cast per type: a String for types 0 and 5, and an ImageModel for 7 and every unlisted
 * type.
 */
package com.example.dr1_draw_sketch.screen.album

import com.example.dr1_draw_sketch.extension.showComingSoon
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.worker.AnalyticsLogger.logEvent

class AlbumItemClickHandler(
    private val fragment: AlbumFragment,
    private val itemType: Int
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        when (itemType) {
            // A payload of any other type throws ClassCastException here, because the cast is
            // unchecked.
            0 -> logEvent("scAlbum_Photos_Item_CLICK", null, AlbumActionHandler(fragment, data as String))
            1 -> fragment.context?.let { it.showComingSoon() }
            2 -> fragment.navigateBack()
            3 -> fragment.viewModel.setRecordState(MyRecordState.PHOTO)
            4 -> fragment.viewModel.setRecordState(MyRecordState.VIDEO)
            5 -> {
                val model = data as String
                logEvent("scAlbum_Videos_Item_CLICK", null, AlbumActionHandler(model, fragment))
            }
            6 -> fragment.context?.let { it.showComingSoon() }
            7 -> {
                val model = data as ImageModel
                logEvent("scAlbum_Favorite_CLICK", null, AlbumImageActionHandler(fragment, model, 1))
            }
            else -> {
                val model = data as ImageModel
                logEvent("scAlbum_Upload_Image_CLICK", null, AlbumImageActionHandler(fragment, model, 0))
            }
        }
    }
}
