/*
 * Wraps a row's nested RecyclerView and attaches a fresh ImageAdapter to it once, when the holder
 * is built.
 */
package app.gallery

import app.databinding.RecyclerBaseBinding
import app.language.adapter.ImageAdapter
import androidx.recyclerview.widget.RecyclerView


class ImagesViewHolder(val binding: RecyclerBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val imagesList: RecyclerView = binding.recycler

    init {
        imagesList.setAdapter(ImageAdapter())
    }

}
