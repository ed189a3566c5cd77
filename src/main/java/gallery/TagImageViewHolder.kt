package gallery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressOverlayBinding

/**
 * Holds one tag image of MixedListAdapter (kind 7); contentView is the image.
 */
class TagImageViewHolder(val binding: ProgressOverlayBinding) : RecyclerView.ViewHolder(binding.root)
