package app.albums

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleSubtitleBindingBase

/**
 * Holds one album card of AlbumRowAdapter.
 */
class AlbumImageViewHolder(val binding: TitleSubtitleBindingBase) : RecyclerView.ViewHolder(binding.root)
