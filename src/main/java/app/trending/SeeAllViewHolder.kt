package app.trending

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerTwoTextBaseBinding

/**
 * Holds the header row of the feed: a title and the strip of popular albums.
 */
class SeeAllViewHolder(val binding: RecyclerTwoTextBaseBinding) : RecyclerView.ViewHolder(binding.root)
