/*
 * Shows a grid of at most 15 images and, only when exactly 15 are loaded, one extra trailing cell
 * that triggers a "more" action. submitImages replaces the list and refreshes the whole view.
 * getItemCount, getItemViewType and onCreateViewHolder agree on the trailing cell by using
 * selectedPosition as its view type. The click callbacks are stored untyped in primary and
 * secondary, and each is cast back to its function type when a cell is tapped.
 */
package app.gallery2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleRootBinding
import app.databinding.SingleImagePairBinding
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImageModel
import com.example.dr1_draw_sketch.extension.loadImageUrl

/**
 * An image grid with a trailing "more" cell.
 */
class ImageGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only the shown constructor sets this, always to 0, so the non-zero branches that read
     * primary as an array are never reached.
     */
    val kind: Int

    val primary: Any?
    val secondary: Any?

    var selectedPosition: Int = 0
    var data: Any? = null

    constructor(onItemClick: ((ImageModel) -> Unit)? = null, onMoreClick: (() -> Unit)? = null) : super() {
        this.kind = 0
        this.primary = onItemClick
        this.secondary = onMoreClick
        // The value 1 becomes the view type of the trailing cell, which keeps it apart from type 0
        // used for image cells.
        this.selectedPosition = 1
        this.data = ArrayList<ImageModel>()
    }

    fun submitImages(images: List<ImageModel>) {

        // The input is capped at 15, so a list of 20 images keeps its first 15. The copy means
        // later changes to the caller's list are not seen.
        val limitedList = images.take(15)
        data = ArrayList(limitedList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (kind == 0) {
            val images = data as ArrayList<*>
            // With 15 images the count is 16 and the extra cell sits at position 15. With 14
            // images the count is 14 and there is no extra cell.
            images.size + if (images.size == 15) 1 else 0
        } else {
            (primary as Array<*>).size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (kind == 0 ) {
            // The only position equal to the list size is the trailing cell added by getItemCount.
            if (position == (data as ArrayList<*>).size) selectedPosition else 0
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        run {
            if (viewType == selectedPosition) {
                val view = LayoutInflater.from(parent.context).inflate(2131558610, parent, false)
                    ?: throw NullPointerException("rootView")
                val bunVoteBinding = SimpleRootBinding(view as ConstraintLayout, 4)
                return MoreViewHolder(bunVoteBinding)
            } else {
                val binding = DataBindingUtil.inflate<SingleImagePairBinding>(LayoutInflater.from(parent.context), 2131558580, parent, false, null)
                return ImageViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (kind == 0) {
            if (holder is ImageViewHolder) {
                val imageModel = (data as ArrayList<*>)[position] as ImageModel
                val binding = holder.binding

                // A remote URL wins over the local icon. If both are blank, no image load is
                // started for this cell.
                if (!imageModel.iconRemote.isNullOrBlank()) {
                    imageModel.iconRemote?.let {
                        binding.imageViewTwo.loadImageUrl(it, null)
                    }
                } else if (!imageModel.iconLocal.isNullOrBlank()) {
                    binding.imageViewTwo.loadImageModel(imageModel, 10)
                }
                // A null isPremium leaves the badge visibility as it was.
                imageModel.isPremium?.let {
                    if (it) {
                        binding.imageViewOne.visibility = View.VISIBLE
                    } else {
                        binding.imageViewOne.visibility = View.GONE
                    }
                }
                // The listener is set again on each bind, so it captures the model now at this
                // position.
                binding.imageViewTwo.setOnClickListener {
                    (primary as ((ImageModel) -> Unit)?)?.invoke(imageModel)
                }
            } else if (holder is MoreViewHolder) {
                holder.binding.root.setOnClickListener {
                    (secondary as (() -> Unit)?)?.invoke()
                }
            }
        }
    }


}
