package album

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemEditBinding

/**
 * Holds one album card of MixedListAdapter (kind 3).
 */
class AlbumViewHolder(val binding: ItemEditBinding) : RecyclerView.ViewHolder(binding.root)
