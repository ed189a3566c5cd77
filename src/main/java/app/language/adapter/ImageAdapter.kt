/*
 * Shows ImageModel items in a RecyclerView in one of two row layouts, fixed when the adapter is
 * built. The three-argument constructor picks the two-image frame with HolderTwo, and the
 * no-argument one picks the text-and-image layout with SettingsViewHolder and no callbacks.
 * onCreateViewHolder and onBindViewHolder both branch on the stored viewType, so every row of one
 * adapter shares a layout. Binding loads the picture from the model or from its iconRemote URL,
 * sets a star icon from isFavorite and attaches click handlers.
 */
package app.language.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextImageBinding
import app.databinding.TwoImageFrameBinding
import app.pager.SettingsViewHolder
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImageModel
import com.example.dr1_draw_sketch.extension.loadImageUrl
import com.example.dr1_draw_sketch.screen.language.adapter.LanguageAdapterClickListener
import kotlin.random.Random

class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 for the callback constructor and 1 for the no-argument one; it never changes after
     * construction.
     */
    val viewType: Int
    /**
     * getItemCount reads this list directly, and nothing here calls a notify method when it
     * changes.
     */
    var items = ArrayList<ImageModel>()

    /**
     * true khi ảnh lấy local còn false khi lấy từ server
     */
    val useLocalImage: Boolean?
    val onItemClick: ((ImageModel) -> Unit)?
    val onFavoriteClick: ((ImageModel) -> Unit)?

    constructor() {
        // With useLocalImage false and no onItemClick, rows take their image from iconRemote and
        // taps on the image do nothing.
        this.viewType = 1
        this.useLocalImage = false
        this.onItemClick = null
        this.onFavoriteClick = null
    }

    constructor(
        useLocalImage: Boolean?,
        onItemClick: ((ImageModel) -> Unit)?,
        onFavoriteClick: ((ImageModel) -> Unit)?
    ) {
        this.viewType = 0
        this.useLocalImage = useLocalImage
        this.onItemClick = onItemClick
        this.onFavoriteClick = onFavoriteClick
    }

    override fun getItemCount(): Int {
        // Both layouts show one row per item.
        return when (viewType) {
            0 -> {
                items.size
            }

            else -> {
                items.size
            }
        }
    }

    // onCreateViewHolder method inflate layout for viewHolder
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The viewType parameter supplied by RecyclerView is not used; the choice comes from the
        // adapter's own field.
        return when (this.viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = TwoImageFrameBinding.inflate(inflater, parent, false)
                HolderTwo(view)
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = TextImageBinding.inflate(inflater, parent, false)
                SettingsViewHolder(view)
            }
        }
    }


    // onBindViewHolder method set value for widget on viewHolder
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        when (this.viewType) {
            0 -> {
                // The cast holds only because this adapter's onCreateViewHolder builds a HolderTwo
                // when viewType is 0.
                holder as HolderTwo
                val model = items[position]
                with(model) {

                    // A null useLocalImage counts as false, so the remote URL is used.
                    if (useLocalImage == true) {
                        holder.binding.imageViewTwo.loadImageModel(this)
                    } else {
                        // When iconRemote is null, no load is started for this row.
                        iconRemote?.let { icon ->
                            holder.binding.imageViewTwo.loadImageUrl(icon, null)
                        }
                    }

                    // set iconFavor
                    isFavorite?.let { isStar ->
                        if (isStar) {
                            // The star is set only when isFavorite is non-null; a null value
                            // leaves the view's current drawable.
                            holder.binding.imageViewOne.setImageResource(2131231352)
                        } else {
                            holder.binding.imageViewOne.setImageResource(2131231351)
                        }
                    }
                }

                // check click item & listener click
                holder.binding.imageViewTwo.setOnClickListener {
                    // The model captured at bind time is passed to the callback.
                    onItemClick?.invoke(model)
                }

                //check click favorite item & listener click
                holder.binding.imageViewOne
                    .setOnClickListener(
                        LanguageAdapterClickListener(
                            this,
                            model,
                            position,
                            2
                        )
                    )
            }

            else -> {
                holder as SettingsViewHolder
                val model = items[position]
                with(model) {
                    if (useLocalImage == true) {
                        holder.binding.badge.loadImageModel(this)
                    } else {
                        iconRemote?.let { icon ->
                            holder.binding.badge.loadImageUrl(icon, null)
                        }
                    }

                    // set iconFavor
                    isFavorite?.let { isStar ->
                        if (isStar) {
                            holder.binding.icon.setImageResource(2131231352)
                        } else {
                            holder.binding.icon.setImageResource(2131231351)
                        }
                    }
                }
                // check click item & listener click
                holder.binding.badge.setOnClickListener {
                    onItemClick?.invoke(model)
                }

                //check click favorite item & listener click
                holder.binding.icon
                    .setOnClickListener(
                        LanguageAdapterClickListener(
                            this, position,
                            model, 3
                        )
                    )
                // A fresh random figure is made on each bind. nextInt(1, 500) gives 1 to 499, so
                // 250 becomes 2.5f and the text "2.50k". The decimal separator follows the default
                // locale.
                val k = String.format(
                    "%.2f",
                    Random.nextInt(1, 500) * .01f

                ) + "k"
                holder.binding.title.text = k
            }
        }

    }

}
