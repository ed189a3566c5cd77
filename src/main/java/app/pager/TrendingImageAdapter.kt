/*
 * Holds the strip's images in its own list and redraws every row whenever any of the three setters
 * replaces it. Listeners read the callback fields only when tapped, so callbacks assigned after
 * binding still apply, and a tap with none set does nothing.
 */
package app.pager

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardPairBinding2
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImageModel

/**
 * The horizontal image strip of a home row (trending images, an album's images). A tap on an image
 * goes to onItemClick (or onImageClick, or onSecondaryClick), a long press to onImageLongClick, a tap
 * on the badge to the row's other callback (or onPrimaryClick). isVip hides the premium badge.
 */
class TrendingImageAdapter(val isVip: Boolean = false) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Leaves isVip false; itemClick fills the first slot of the image-tap chain and itemChange the
     * fourth slot of the badge-tap chain.
     */
    constructor(itemClick: ((ImageModel) -> Any?)?, itemChange: ((ImageModel) -> Any?)?) : this(false) {
        onItemClick = itemClick
        onItemChange = itemChange
    }

    var items = ArrayList<ImageModel>()
    var isInAlbum = false

    var onItemClick: ((ImageModel) -> Any?)? = null
    var onImageClick: ((ImageModel) -> Any?)? = null
    var onImageLongClick: ((ImageModel) -> Any?)? = null
    var onClick: ((ImageModel) -> Any?)? = null
    var onImageSelected: ((ImageModel) -> Any?)? = null
    var onDrawingCompleted: ((ImageModel) -> Any?)? = null
    var onItemChange: ((ImageModel) -> Any?)? = null
    var onPrimaryClick: ((ImageModel) -> Any?)? = null
    var onSecondaryClick: ((ImageModel) -> Any?)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(images: List<ImageModel>?) {
        // A null list becomes an empty strip; because the list is copied, later changes to the
        // caller's list do not reach the adapter until it is passed in again.
        items = ArrayList(images.orEmpty())
        notifyDataSetChanged()
    }

    fun submitImages(images: List<ImageModel>?) = replaceItems(images)

    fun setImages(images: List<ImageModel>?) = replaceItems(images)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_trending_image_horizontal, parent, false)
        return ItemViewHolder(CardPairBinding2(view))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val image = items[position]
        holder.binding.leftImage.loadImageModel(image)
        // A null isPremium counts as not premium, so the badge stays hidden.
        holder.binding.rightImage.visibility =
            if (image.isPremium == true && !isVip) View.VISIBLE else View.GONE
        // The first non-null callback wins: with onItemClick null and onImageClick set,
        // onImageClick runs and onSecondaryClick is skipped.
        holder.binding.leftImage.setOnClickListener {
            (onItemClick ?: onImageClick ?: onSecondaryClick)?.invoke(image)
        }
        holder.binding.leftImage.setOnLongClickListener {
            onImageLongClick?.invoke(image)
            // The press counts as handled only when a callback exists; otherwise false lets the
            // view's normal long-press handling go on.
            onImageLongClick != null
        }
        holder.binding.rightImage.setOnClickListener {
            (onClick ?: onImageSelected ?: onDrawingCompleted ?: onItemChange ?: onPrimaryClick)?.invoke(image)
        }
    }
}
