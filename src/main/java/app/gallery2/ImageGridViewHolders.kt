package app.gallery2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleRootBinding
import app.databinding.SingleImagePairBinding

/** One image cell of ImageGridAdapter. */
class ImageViewHolder(val binding: SingleImagePairBinding) : RecyclerView.ViewHolder(binding.root)

/** The trailing "more" cell of ImageGridAdapter. */
class MoreViewHolder(val binding: SimpleRootBinding) : RecyclerView.ViewHolder(binding.root)
