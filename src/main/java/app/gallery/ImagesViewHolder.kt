package app.gallery

import app.databinding.RecyclerBaseBinding
import app.language.adapter.ImageAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.z0_2

class ImagesViewHolder(val binding: RecyclerBaseBinding) :
    z0_2(binding.n) {

    val imagesList: RecyclerView = binding.rcvImages

    /**
     * Each holder attaches its own ImageAdapter once, when it is built.
     */
    init {
        imagesList.setAdapter(ImageAdapter())
    }

}
