package app.language.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoImageFrameBinding

/** Row of ImageAdapter's two-image layout (viewType 0). */
class HolderTwo(val binding: TwoImageFrameBinding) : RecyclerView.ViewHolder(binding.root)
