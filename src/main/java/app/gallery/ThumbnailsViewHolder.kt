package app.gallery

import app.databinding.RecyclerTextBaseBinding
import app.language.adapter.ImageAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.z0_2

class ThumbnailsViewHolder(val binding: RecyclerTextBaseBinding) :
    z0_2(binding.n) {

    val imagesList: RecyclerView = binding.rcvImages

    /**
     * A new ImageAdapter is attached once, when the holder is built.
     */
    init {
        imagesList.setAdapter(ImageAdapter())
    }

}
