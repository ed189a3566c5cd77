package app.gallery2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.g_2
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleRootBinding
import app.databinding.SingleImagePairBinding
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImageModel
import com.example.dr1_draw_sketch.extension.loadImageUrl
import tabs.TabStrip
import tabs.TabViewHolder

/**
 * kind 0 is an image grid with a trailing "more" cell. kind 1 is a tab strip whose labels come
 * from primary.
 */
class ImageGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val kind: Int

    val primary: Any?
    val secondary: Any?

    var selectedPosition: Int = 0
    var data: Any? = null

    constructor(albumAdapter: ((ImageModel) -> Unit)? = null, adAction: (() -> Unit)? = null) : super() {
        this.kind = 0
        this.primary = albumAdapter
        this.secondary = adAction
        // In kind 0, selectedPosition serves as the view type of the "more" cell, not as a
        // selection.
        this.selectedPosition = 1
        this.data = ArrayList<ImageModel>()
    }

    constructor(context: TabStrip, iconIds: Array<String>, tabTextSize: FloatArray) : super() {
        this.kind = 1
        this.data = context
        this.primary = iconIds
        this.secondary = tabTextSize
    }

    /**
     * At most 15 images are kept. Any beyond that are dropped.
     */
    fun submitImages(images: List<ImageModel>) {

        val limitedList = images.take(15)
        data = ArrayList(limitedList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (kind == 0) {
            val images = data as ArrayList<*>
            // The extra "more" cell appears only when the cap is reached. For example, 20
            // submitted gives 15 + 1 = 16 items, while 9 gives 9.
            images.size + if (images.size == 15) 1 else 0
        } else {
            (primary as Array<*>).size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (kind == 0 ) {
            // Only the position just past the last image takes the "more" type.
            if (position == (data as ArrayList<*>).size) selectedPosition else 0
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (kind != 0) {
            return TabViewHolder(LayoutInflater.from((data as TabStrip).context).inflate(2131558490, parent, false))
        } else {
            // selectedPosition is 1 here, matching the type from getItemViewType.
            if (viewType == selectedPosition) {
                val view = LayoutInflater.from(parent.context).inflate(2131558610, parent, false)
                    ?: throw NullPointerException("rootView")
                val bunVoteBinding = SimpleRootBinding(view as ConstraintLayout, 4)
                return MoreViewHolder(bunVoteBinding)
            } else {
                val binding = g_2.R(LayoutInflater.from(parent.context), 2131558580, parent, false, null) as SingleImagePairBinding
                return ImageViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (kind == 0) {
            if (holder is ImageViewHolder) {
                val imageModel = (data as ArrayList<*>)[position] as ImageModel
                val binding = holder.binding

                // A non-blank remote URL takes precedence over the local icon. If both are blank,
                // the image is left untouched.
                if (!imageModel.iconRemote.isNullOrBlank()) {
                    imageModel.iconRemote?.let {
                        binding.tvImage.loadImageUrl(it, null)
                    }
                } else if (!imageModel.iconLocal.isNullOrBlank()) {
                    binding.tvImage.loadImageModel(imageModel, 10)
                }
                // A null isPremium leaves the badge visibility as it was.
                imageModel.isPremium?.let {
                    if (it) {
                        binding.imageViewOne.visibility = View.VISIBLE
                    } else {
                        binding.imageViewOne.visibility = View.GONE
                    }
                }
                binding.tvImage.setOnClickListener {
                    (primary as ((ImageModel) -> Unit)?)?.invoke(imageModel)
                }
            } else if (holder is MoreViewHolder) {
                holder.binding.root.setOnClickListener {
                    (secondary as (() -> Unit)?)?.invoke()
                }
            }
        } else {
            val viewHolder = holder as TabViewHolder
            val arr = primary as Array<String>
            if (position < arr.size) {
                viewHolder.title.text = arr[position]
            }
            // The selected tab keeps its indicator visible. Others use INVISIBLE so the layout
            // space is kept.
            if (position == selectedPosition) {
                viewHolder.itemView.isSelected = true
                viewHolder.indicator.visibility = View.VISIBLE
            } else {
                viewHolder.itemView.isSelected = false
                viewHolder.indicator.visibility = View.INVISIBLE
            }

            // The listener captures the position at bind time.
            viewHolder.itemView.setOnClickListener {
                (data as TabStrip).onTabSelect(position)
            }
        }
    }


}
