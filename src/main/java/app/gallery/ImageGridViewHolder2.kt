package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.EightImageBinding

/**
 * Holds an album row with its grid of images.
 */
class ImageGridViewHolder2(val binding: EightImageBinding) : RecyclerView.ViewHolder(binding.root)
