package app.jalrilio.ui

import android.view.View
import com.example.dr1_draw_sketch.data.model.ImageModel

// Click listeners of DrawOptionsAdapter's rows; each hands the click to the adapter's callbacks.

/**
 * The option buttons: 1 opens the sketch (AR trace), 2 draws on paper, 0 (the add-more row) shows
 * all images.
 */
class OptionClickListener(private val adapter: DrawOptionsAdapter, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (code) {
            1 -> adapter.sizeOption(null)
            2 -> adapter.colorOption(null)
            else -> adapter.callback.invoke()
        }
    }
}

/** The favourite icon of an image row; the row is redrawn with the new state. */
class FavoriteClickListener(
    private val adapter: DrawOptionsAdapter,
    private val item: ImageModel,
    private val position: Int,
    private val holderKind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.opacityOption(item)
        adapter.notifyItemChanged(position)
    }
}

/** An image row: opens that image. */
class ImageClickListener(
    private val adapter: DrawOptionsAdapter,
    private val item: ImageModel,
    private val holderKind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.strokeOption(item)
    }
}
