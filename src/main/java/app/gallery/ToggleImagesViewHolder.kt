package app.gallery

import app.databinding.ListItemBinding2
import app.pager.TrendingImageAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.z0_2

class ToggleImagesViewHolder(
    val binding: ListItemBinding2, isVip: Boolean
) : z0_2(binding.n) {
    val imagesList: RecyclerView = binding.rcvImages

    /**
     * isVip goes only to the adapter. The holder keeps no copy.
     */
    init {
        imagesList.setAdapter(TrendingImageAdapter(isVip))
    }
}
