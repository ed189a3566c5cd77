package listener

import android.view.View
import com.example.dr1_draw_sketch.data.model.AlbumImage
import unnamed.MixedListAdapter

/**
 * A row click of MixedListAdapter that reports the row's position: kind 2 (tag pager) hands the
 * position to the adapter's extra callback, kind 8 (device folders) hands the position and the
 * folder name to the adapter's extra callback.
 */
class PositionClickListener(
    private val position: Int,
    private val kind: Int,
    private val adapter: MixedListAdapter,
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (kind) {
            2 -> (adapter.extra as ((Any?) -> Any?)?)?.invoke(position)
            else -> (adapter.extra as ((Any?, Any?) -> Any?)?)
                ?.invoke(position, (adapter.data as List<AlbumImage>)[position].name)
        }
    }
}
