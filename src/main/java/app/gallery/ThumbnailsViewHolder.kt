/*
 * Takes the row binding's recycler view and attaches a new ImageAdapter during construction, so
 * each holder owns its own adapter.
 */
package app.gallery

import app.databinding.RecyclerTextBaseBinding
import app.language.adapter.ImageAdapter
import androidx.recyclerview.widget.RecyclerView


class ThumbnailsViewHolder(val binding: RecyclerTextBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val imagesList: RecyclerView = binding.recycler

    init {
        imagesList.setAdapter(ImageAdapter())
    }

}
