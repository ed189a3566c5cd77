package viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LinearRootHolder

/**
 * Holds a small album row.
 */
class AlbumRowViewHolder(val binding: LinearRootHolder) : RecyclerView.ViewHolder(binding.root)
