/*
 * Binds ImageModel items into one of three row layouts fixed by the constructor's mode, with a
 * picture that fires onItemClick and a favorite icon that fires onFavoriteClick. Each override
 * branches on mode the same way: 1 uses the image-pair binding with local-then-remote loading, 0 a
 * rounded remote badge, and any other value a model-loaded badge with the icon hidden.
 */
package app.adapters

import app.pager.SettingsViewHolder as ImageViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImagePairBinding2
import app.databinding.TextImageBinding
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImageModel
import com.example.dr1_draw_sketch.extension.loadImageUrl
import com.example.dr1_draw_sketch.extension.loadRoundedImage
import imagepair.ImagePairViewHolder
import app.pager.SettingsViewHolder as TextImageViewHolder

class ImageListAdapter(
    val onItemClick: ((ImageModel) -> Unit)?,
    val onFavoriteClick: ((ImageModel) -> Unit)?,
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by index at bind time; nothing in this class calls a notify method, so callers must
     * refresh the rows after changing it.
     */
    var items: MutableList<ImageModel> = ArrayList()

    override fun getItemCount(): Int {
        return when (mode) {
            1 -> items.size
            0 -> items.size
            else -> items.size
        }
    }

    /**
     * Both branches yield the default type 0, so onCreateViewHolder picks the layout from mode
     * alone and ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            1 -> 0
            else -> super.getItemViewType(position)
        }
    }

    /**
     * ImageViewHolder and TextImageViewHolder are both aliases of SettingsViewHolder, so every
     * mode but 1 builds that class around a TextImageBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ImagePairBinding2.inflate(inflater, parent, false)
                ImagePairViewHolder(binding)
            }
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = TextImageBinding.inflate(inflater, parent, false)
                ImageViewHolder(binding)
            }
            else -> {
                val binding = TextImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextImageViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            1 -> {
                (holder as ImagePairViewHolder).apply {
                    val item = items[position]
                    // A null or blank iconLocal makes the let chain yield null, so run falls back
                    // to iconRemote; when both are missing, no image is requested.
                    item.iconLocal?.takeIf { it.isNotBlank() }?.let {
                        binding.imageViewTwo.loadImageModel(item, 10)
                    } ?: run {
                        item.iconRemote?.let { binding.imageViewTwo.loadImageUrl(it, null) }
                    }

                    // A null isFavorite matches neither branch and leaves the icon's image
                    // unchanged.
                    when (item.isFavorite) {
                        true -> binding.imageViewOne.setImageResource(R.drawable.ic_favorite_selected)
                        false -> binding.imageViewOne.setImageResource(R.drawable.ic_favorite_unselected)
                        else -> Unit
                    }
                    // The listeners capture this bind's item, and a null callback makes the click
                    // do nothing.
                    binding.imageViewTwo.setOnClickListener { onItemClick(item) }
                    binding.imageViewOne.setOnClickListener { onFavoriteClick(item) }
                }
            }
            0 -> {
                (holder as ImageViewHolder).apply {
                    val item = items[position]
                    item.iconRemote?.let {
                        binding.badge.loadRoundedImage(it, 10)
                    }
                    binding.badge.setOnClickListener { onItemClick(item) }
                    binding.icon.setOnClickListener { onFavoriteClick(item) }
                    // Here a null isFavorite counts as not favorite.
                    if (item.isFavorite == true) {
                        binding.icon.setImageResource(R.drawable.ic_favorite_selected)
                    } else {
                        binding.icon.setImageResource(R.drawable.ic_favorite_unselected)
                    }
                }
            }
            else -> {
                (holder as TextImageViewHolder).apply {
                    val item = items[position]
                    binding.badge.loadImageModel(item)
                    binding.icon.isVisible = false
                    binding.badge.setOnClickListener { onItemClick(item) }
                    binding.icon.setOnClickListener { onFavoriteClick(item) }
                }
            }
        }
    }
}

/** Runs the callback when there is one: the screens first build this adapter without callbacks. */
private operator fun ((ImageModel) -> Unit)?.invoke(item: ImageModel) {
    // With a nullable receiver, onItemClick(item) on the nullable properties resolves to this
    // extension, and the safe call skips a null callback.
    this?.invoke(item)
}
