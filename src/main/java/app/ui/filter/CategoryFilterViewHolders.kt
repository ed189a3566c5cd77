package app.ui.filter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractLinearBinding
import app.databinding.AbstractRecyclerBinding

/** Holds one category chip of CategoryFilterAdapter in mode 0. */
class CategoryViewHolder(val binding: AbstractLinearBinding) : RecyclerView.ViewHolder(binding.root)

/** Holds one titled group of chips of CategoryFilterAdapter in other modes. */
class GroupViewHolder(val binding: AbstractRecyclerBinding) : RecyclerView.ViewHolder(binding.root)
