package request

import androidx.recyclerview.widget.DiffUtil
import feature.FeatureRequest

/**
 * Diffing for MixedListAdapter's differ-backed kinds: kind 0 compares feature requests by id,
 * any other kind compares the items themselves (tag strings).
 */
class ItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (kind == 0) (oldItem as FeatureRequest).id == (newItem as FeatureRequest).id else oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
