/*
 * Binds each ImageModel in items to one row, setting its tap callback, overlay visibility, image
 * and a label made from the file name. items and showOverlay are read only at bind time, so the
 * caller must notify the adapter after changing them.
 */
package com.example.dr1_draw_sketch.screen.animealbum

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImageModel
import databinding.ViewHolderImageViewBinding
import java.util.Locale

class ImageAdapter(
    private val context: Context,
    val clickListener: (ImageModel) -> Unit
) : RecyclerView.Adapter<AnimeAlbumViewHolder>() {
    var items = arrayListOf<ImageModel>()
    var showOverlay = true

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AnimeAlbumViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        binding.root.setOnClickListener {
            clickListener(item)
        }
        val image = binding.image
        if (showOverlay) {
            binding.secondary.visibility = View.VISIBLE
        } else {
            binding.secondary.visibility = View.GONE
        }
        image.loadImageModel(item)
        // For example, "sleepy_fox.png" becomes "Sleepy fox". Only the first letter is
        // capitalized, using the default locale, and a null imageName sets null text.
        binding.label.text = item.imageName?.replace(".png", "")?.replace("_", " ")
            ?.capitalize(Locale.getDefault())
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimeAlbumViewHolder {
        return AnimeAlbumViewHolder(
            ViewHolderImageViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
