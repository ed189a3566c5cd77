/*
 * Routes the album screen's click callbacks by a type code fixed at construction. Image clicks (0
 * and 3) go to the fragment's onImageClick with event names for their source. Codes 1 and 2 both
 * apply the premium change and continue after an ad. Code 4 sends the album through
 * AnalyticsLogger.trackClickWithAd, and any other code closes after an ad. What data must hold
 * depends on type.
 */
package com.example.dr1_draw_sketch.screen.animealbum

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import unnamed.CategoryClickAction

class AnimeAlbumClickListener(
    val fragment: AnimeAlbumFragment,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // Each branch casts data to the class its code expects, so a listener must receive only
        // matching payloads or the cast throws ClassCastException.
        when (type) {
            0 -> {
                val imageModel = data as ImageModel
                fragment.onImageClick(imageModel, "scAnimeAlbum_Image_CLICK", "scAnimeAlbum_Image")
            }
            1 -> {
                // The premium change is applied before the fragment continues past the ad.
                fragment.viewModel.applyPremiumChange()
                fragment.continueAfterAd()
            }
            2 -> {
                fragment.viewModel.applyPremiumChange()
                fragment.continueAfterAd()
            }
            3 -> {
                val imageModel = data as ImageModel
                fragment.onImageClick(
                    imageModel,
                    "scAlbumAnime_CategoryImageSuggest_CLICK",
                    "scAlbumAnime_CategoryImageSuggest"
                )
            }
            4 -> {
                // Code 4 expects a whole album, as onItemTitleClick passes.
                val images = data as AlbumWithImages
                val album = images.album
                // The AnimeAlbumActionListener is handed over as a callback; whether and when it
                // runs is decided inside trackClickWithAd.
                AnalyticsLogger.trackClickWithAd(
                    "scAlbumAnime_CategorySeeAll_CLICK",
                    null,
                    CategoryClickAction(0, album, "scAlbumAnime_CategorySeeAll"),
                    AnimeAlbumActionListener(images, fragment)
                )
            }
            else -> fragment.closeAfterAd()
        }
    }

    /** An image of an album row: the album's image at index goes to invoke. */
    fun onItemImageClick(album: AlbumWithImages, index: Int) = invoke(album.images[index])

    /** The title of an album row: the whole album goes to invoke. */
    @Suppress("UNUSED_PARAMETER")
    fun onItemTitleClick(album: AlbumWithImages, index: Int) = invoke(album)
}
