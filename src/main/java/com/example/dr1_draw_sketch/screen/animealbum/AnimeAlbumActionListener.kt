/*
 * Runs one of two click outcomes, chosen by the constructor used, as a callback that does not read
 * its argument. Built from an album, it logs a category-click event with the album's id, name and
 * parent id. It then loads that album into the fragment's view model on the IO dispatcher. Built
 * from an image, it navigates from the fragment and passes the image in a bundle.
 */
package com.example.dr1_draw_sketch.screen.animealbum

import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.navigateTo
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnimeAlbumActionListener : (Any?) -> Unit {
    /**
     * 0 means built from an album and 1 means built from an image; invoke casts item by this code,
     * so type and item must stay paired.
     */
    val type: Int
    val item: Parcelable
    val fragment: AnimeAlbumFragment

    constructor(images: AlbumWithImages, fragment: AnimeAlbumFragment) {
        type = 0
        item = images
        this.fragment = fragment
    }

    constructor(fragment: AnimeAlbumFragment, image: ImageModel) {
        type = 1
        this.fragment = fragment
        item = image
    }

    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                // This is safe only because type 0 is set solely by the album constructor.
                val images = item as AlbumWithImages
                val album = images.album
                val bundle = Bundle()
                bundle.putString("custom_value_01", album.id.toString())
                bundle.putString("custom_value_02", album.name)
                bundle.putString("custom_value_03", album.parentId.toString())
                bundle.putString("custom_value_04", "scAlbumAnime_CategorySeeAll")
                AnalyticsLogger.logEvent("dr2_category_click", null, bundle)
                val viewModel = fragment.viewModel
                // Only name and albumId are filled here; when the model has no thumbnail,
                // initAlbum uses the matching entry from categories instead.
                val model = AnimeAlbumModel(
                    name = images.album.name,
                    albumId = images.album.id
                )
                // initAlbum suspends while it collects a flow, so it runs in viewModelScope and is
                // cancelled along with the view model.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.initAlbum(model)
                }
            }
            else -> {
                // The image travels under the IMAGE_NAVIGATE key for the destination to read.
                fragment.navigateTo(
                    2131361854,
                    bundleOf("IMAGE_NAVIGATE" to (item as ImageModel))
                )
            }
        }
    }
}
