/*
 * Keeps one mixed list and picks each row's layout from the entry's runtime type: albums get the
 * recommended-album card, everything else the horizontal image item. Binding casts the holder to
 * the class made for that view type, which holds because both choices come from the same type
 * check.
 */
package app.ui.gallery

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageBinding2
import app.databinding.CardPairBinding2
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImageModel
import com.example.dr1_draw_sketch.extension.loadRoundedImage

/**
 * The search grid: images with recommended albums mixed in (see
 * DrawRepository.getImageWithAppendRecommendAlbum). A tap on an image goes to clickListener, a tap
 * on its favourite icon to changeListener, a tap on an album card to albumClickListener.
 */
class ImageAdapter(
    @JvmField val clickListener: ((ImageModel) -> Unit)?,
    @JvmField val albumClickListener: ((AlbumWithImages) -> Unit)?,
    @JvmField val changeListener: ((ImageModel) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds ImageModel and AlbumWithImages entries side by side.
     */
    @JvmField
    val items = ArrayList<Any>()

    /**
     * Passing the adapter's own items list leaves it empty, since clear runs before addAll copies
     * from it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The type depends only on the entry's class; an entry that is neither kind still maps to
     * ITEM_IMAGE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AlbumWithImages -> ITEM_ALBUM
            else -> ITEM_IMAGE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_ALBUM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_recommend_album, parent, false)
                ImageViewHolder(CardImageBinding2(view))
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_trending_image_horizontal, parent, false)
                BannerViewHolder(CardPairBinding2(view))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is AlbumWithImages -> {
                val binding = (holder as ImageViewHolder).binding
                binding.titleText.text = item.album.name
                // With no recommended image the load is skipped, so a recycled card keeps the
                // picture it showed before.
                item.imageRecommend?.let { binding.imageView.loadRoundedImage(it, 10) }
                binding.root.setOnClickListener { albumClickListener?.invoke(item) }
            }

            is ImageModel -> {
                val binding = (holder as BannerViewHolder).binding
                binding.leftImage.loadImageModel(item)
                // Only an explicit true counts as favourite.
                if (item.isFavorite == true) {
                    binding.rightImage.setImageResource(R.drawable.ic_favorite)
                } else {
                    binding.rightImage.setImageResource(R.drawable.ic_favorite_non)
                }
                // The two calls differ only in argument order, which picks a different
                // ImageItemAction constructor for the image tap and the icon tap. Both capture the
                // position as of this bind.
                binding.leftImage.setOnClickListener { ImageItemAction(this, position, item).invoke() }
                binding.rightImage.setOnClickListener { ImageItemAction(this, item, position).invoke() }
            }
        }
    }

    companion object {
        /**
         * View type ids; only their being distinct matters to getItemViewType and
         * onCreateViewHolder.
         */
        const val ITEM_IMAGE = 0
        const val ITEM_ALBUM = 1
    }
}
