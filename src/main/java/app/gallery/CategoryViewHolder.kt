package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerRootHolder

/**
 * Holds a category row with its grid of albums.
 */
class CategoryViewHolder(val binding: RecyclerRootHolder) : RecyclerView.ViewHolder(binding.root)
