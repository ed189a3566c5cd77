package adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RootViewBinding

/** One image path row of the anime album adapter's path kind; contentView shows the image. */
class ContainerViewHolder(val binding: RootViewBinding) : RecyclerView.ViewHolder(binding.root)
