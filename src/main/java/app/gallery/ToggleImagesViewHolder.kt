/*
 * Attaches a TrendingImageAdapter to the row's list view at construction, passing isVip straight
 * through without storing it.
 */
package app.gallery

import app.databinding.ListItemBinding2
import app.pager.TrendingImageAdapter
import androidx.recyclerview.widget.RecyclerView


class ToggleImagesViewHolder(
    val binding: ListItemBinding2, isVip: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    val imagesList: RecyclerView = binding.listView

    init {
        imagesList.setAdapter(TrendingImageAdapter(isVip))
    }
}
