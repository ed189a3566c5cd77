package anime

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressOverlayBinding

/**
 * Holds one anime album cover of MixedListAdapter (kind 2); contentView is the cover image.
 */
class AnimeAlbumViewHolder(val binding: ProgressOverlayBinding) : RecyclerView.ViewHolder(binding.root)
