package app.trending

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel

// Kind 0 forwards album clicks, any other kind forwards image clicks.
class ClickForwarder(
    private val kind: Int,
    private val owner: HomeFeedAdapter,
) : Function1<Any, Unit> {
    override fun invoke(p: Any) {
        // The item is cast to the type this kind expects. A mismatched item throws
        // ClassCastException.
        when (kind) {
            0 -> owner.onAlbumClick?.invoke(p as AlbumWithImages)
            else -> owner.onImageClick?.invoke(p as ImageModel)
        }
    }
}
