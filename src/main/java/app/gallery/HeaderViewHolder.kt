package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressOverlayBinding

/**
 * Holds a header, footer or loading row.
 */
class HeaderViewHolder(val binding: ProgressOverlayBinding) : RecyclerView.ViewHolder(binding.root)
