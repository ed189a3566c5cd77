package app.albums

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel

/**
 * Forwards an invocation to one of [owner]'s callbacks, chosen by [kind]:
 * 0 = onImageClick, 1 = onImageLongClick, anything else = onAlbumClick.
 */
class ClickForwarder(
    private val owner: MixedAlbumAdapter,
    private val kind: Int,
) : (Any) -> Any? {
    /**
     * Always returns Unit. The model must match the kind: ImageModel for 0 and 1, AlbumWithImages
     * otherwise, or the cast throws. A null callback does nothing.
     */
    override fun invoke(model: Any): Any? {
        when (kind) {
            0 -> owner.onImageClick?.invoke(model as ImageModel)
            1 -> owner.onImageLongClick?.invoke(model as ImageModel)
            else -> owner.onAlbumClick?.invoke(model as AlbumWithImages)
        }
        return Unit
    }
}
