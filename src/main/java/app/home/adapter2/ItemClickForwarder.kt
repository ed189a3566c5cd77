/*
 * Routes nested-list clicks to the owning adapter: kind 0 sends an AnimeAlbumModel to
 * onAnimeClick, and any other kind sends an ImageModel to onImageClick.
 */
package app.home.adapter2

import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel

class ItemClickForwarder(val kind: Int, val owner: HomeAlbumsAdapter) : (Any?) -> Unit { override fun invoke(o: Any?) { when (kind) {
            0 -> owner.onAnimeClick?.invoke(o as AnimeAlbumModel)
            else -> owner.onImageClick?.invoke(o as ImageModel)
        }
    }
}
