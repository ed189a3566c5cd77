package viewholder

import androidx.recyclerview.widget.RecyclerView
import databinding.LinearRowHolder

/**
 * Holds a wide album row.
 */
class LinearRowViewHolder(val binding: LinearRowHolder) : RecyclerView.ViewHolder(binding.root)
