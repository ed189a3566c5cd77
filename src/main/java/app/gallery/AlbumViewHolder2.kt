package app.gallery

import androidx.recyclerview.widget.RecyclerView
import databinding.AlbumItemBinding

/**
 * Holds a single album card.
 */
class AlbumViewHolder2(val binding: AlbumItemBinding) : RecyclerView.ViewHolder(binding.root)
