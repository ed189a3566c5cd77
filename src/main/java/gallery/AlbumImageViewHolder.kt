package gallery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RootViewHolder

/**
 * Holds one device folder row of MixedListAdapter (kind 6): first image, name and path.
 */
class AlbumImageViewHolder(val binding: RootViewHolder) : RecyclerView.ViewHolder(binding.root)
