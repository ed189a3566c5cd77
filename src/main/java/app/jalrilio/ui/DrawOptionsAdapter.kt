/*
 * Feeds a RecyclerView for a drawing-options screen: one header row of paint options for
 * selectedImage, then one row per entry of items, plus an add-more row once items reaches 30
 * entries. getItemViewType maps each position to a view-type constant, onCreateViewHolder inflates
 * the matching binding and holder, and onBindViewHolder fills it. Binding reads items at position
 * minus one because the header occupies position 0. items mixes ImageModel, AlbumWithImages and
 * the adTag string, which marks an inline ad slot. Clicks go to listener objects built with this
 * adapter, and every bound row gets the same margin on all sides.
 */
package app.jalrilio.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.R
import app.databinding.AdBannerBinding
import app.databinding.CardImagesBinding
import app.databinding.FourLayoutBinding
import app.databinding.ImagePairBinding
import app.databinding.SimpleRootBinding
import app.databinding.TwoImageBinding
import app.databinding.CardItemBindingBase
import app.functions.SwitchLambda
import app.gallery.AddImageViewHolder
import app.gallery.AdViewHolder
import app.gallery.AlbumViewHolder
import app.gallery.ImageCardViewHolder
import app.gallery.ImageGridViewHolder
import app.gallery.ImageHolderWide
import app.gallery.PaintOptionViewHolder
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.hideView
import com.example.dr1_draw_sketch.extension.loadImageModel
import com.example.dr1_draw_sketch.extension.loadRoundedImage
import com.example.dr1_draw_sketch.extension.setDebouncedClickListener
import com.example.dr1_draw_sketch.extension.showView
import com.example.dr1_draw_sketch.screen.ai_generate.AiGenerateAnimationListener
import com.example.dr1_draw_sketch.screen.draw.drawoption.DrawOptionActions
import com.example.dr1_draw_sketch.screen.draw.drawoption.DrawOptionClickHandler
import unnamed.ClickDispatcher

/**
 * The caller supplies seven handler objects; in the binding code here only callback is invoked
 * directly, from the color row, while the other click listeners are built from the adapter itself.
 */
class DrawOptionsAdapter(
    val sizeOption: DrawOptionClickHandler,
    val colorOption: DrawOptionClickHandler,
    val listener: SwitchLambda,
    val opacityOption: DrawOptionClickHandler,
    val strokeOption: DrawOptionClickHandler,
    val eraserOption: DrawOptionClickHandler,
    val callback: DrawOptionActions
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Sentinel string stored in items to reserve an ad slot; entries are compared with it by
     * equality, so any other string entry gets the grid view type.
     */
    val adTag = "ADS_VIEW"
    /**
     * Drives the header row: its image is shown there and isSupportPaintColor decides whether the
     * color option is visible, so a change only appears after position 0 is rebound.
     */
    var selectedImage = ImageModel()

    /**
     * Content rows in display order, offset by one from adapter positions because of the header;
     * entries may be ImageModel, AlbumWithImages or adTag.
     */
    var items: MutableList<Any> = arrayListOf()

    /**
     * Position 0 is always the header; with 30 items the count is 32, so position 31 equals
     * items.size + 1 and becomes the add-more row, while with 10 items the count is 11 and that
     * position never occurs.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return ITEM_BUTTON
        if (position == items.size + 1) return ITEM_ADD_MORE
        // Every other position reads items at position - 1, e.g. position 1 reads items[0]; albums
        // and the ad sentinel get their own types and all remaining entries use the grid type.
        return when (items[position - 1]) {
            is AlbumWithImages -> ITEM_ALBUM
            adTag -> ITEM_AD
            else -> ITEM_GRID
        }
    }

    // A leading option row, plus a trailing add-more row once the list holds 30 items
    override fun getItemCount() = items.size + 1 + (if (items.size < 30) 0 else 1)

    /**
     * Each view type gets its own binding class and holder; any unlisted type falls back to the
     * wide card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_BUTTON -> {
                val binding = FourLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PaintOptionViewHolder(binding)
            }

            ITEM_IMAGE -> {
                val binding = TwoImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ImageCardViewHolder(binding)
            }

            ITEM_GRID -> {
                val binding = ImagePairBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ImageGridViewHolder(binding)
            }

            ITEM_ALBUM -> {
                val binding = CardItemBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AlbumViewHolder(binding)
            }

            ITEM_ADD_MORE -> {
                val binding = SimpleRootBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                AddImageViewHolder(binding)
            }

            ITEM_AD -> {
                val binding = AdBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                AdViewHolder(binding)
            }

            else -> {
                val binding = CardImagesBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ImageHolderWide(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PaintOptionViewHolder -> {
                val binding = holder.binding

                // Visibility is set in both directions because holders are recycled, and a row
                // hidden for one image must be shown again for the next.
                if (selectedImage.isSupportPaintColor) {
                    binding.linearLayoutTwo.showView()
                } else {
                    binding.linearLayoutTwo.hideView()
                }

                binding.imageView.loadImageModel(selectedImage)

                // Listeners are recreated on every bind; the integer passed with the adapter tells
                // the option actions apart, with 1 and 2 here and 0 for the add-more row.
                binding.linearLayoutThree.setOnClickListener(OptionClickListener(this, 1))
                binding.linearLayoutOne.setOnClickListener(OptionClickListener(this, 2))
                // The color row calls callback directly through a debounced listener rather than
                // through an OptionClickListener.
                binding.linearLayoutTwo.setDebouncedClickListener { callback.invoke() }

                val fadeOut = AnimationUtils.loadAnimation(
                    holder.itemView.context, R.anim.fade_out_divider
                )
                binding.dividerView.startAnimation(fadeOut)
                // Attaching the listener after startAnimation still catches the animation's start,
                // since a view animation only begins running on the next draw pass.
                fadeOut.setAnimationListener(
                    AiGenerateAnimationListener(binding, fadeOut, 1)
                )
            }

            is AddImageViewHolder -> {
                holder.binding.rootLayout.setOnClickListener(OptionClickListener(this, 0))
            }

            else -> {
                // Only content rows reach this branch, so position - 1 is a valid index into
                // items; the item's runtime type and the holder type together decide how the row
                // is filled.
                when (val currentItem = items[position - 1]) {
                    is ImageModel -> {
                        when (holder) {
                            is ImageCardViewHolder -> {
                                val item = items[position - 1] as ImageModel
                                val currentBackgroundUrl = item.iconRemote
                                val binding = holder.binding

                                // A null iconRemote skips loading, so the recycled view keeps
                                // whatever image it last displayed.
                                currentBackgroundUrl?.let {
                                    binding.imageViewTwo.loadRoundedImage(
                                        it, 10
                                    )
                                }

                                // The icon reflects the favorite state
                                if (item.isFavorite == true) {
                                    binding.imageViewOne.setImageResource(
                                        2131231352
                                    )
                                } else {
                                    binding.imageViewOne.setImageResource(2131231351)
                                }

                                // The favorite listener gets the adapter position plus a
                                // holder-specific index (0 card, 1 grid, 2 wide); the image
                                // listener gets the same index without the position.
                                binding.imageViewOne.setOnClickListener(
                                    FavoriteClickListener(this@DrawOptionsAdapter, item, position, 0)
                                )
                                binding.imageViewTwo.setOnClickListener(
                                    ImageClickListener(this@DrawOptionsAdapter, item, 0)
                                )
                            }

                            is ImageGridViewHolder -> {
                                val item = items[position - 1] as ImageModel
                                val currentBackgroundUrl = item.iconRemote
                                val binding = holder.binding

                                currentBackgroundUrl?.let {
                                    binding.badge.loadRoundedImage(
                                        it, 10
                                    )
                                }

                                // isFavorite is compared with true, so a null value shows the same
                                // icon as false.
                                if (item.isFavorite == true) {
                                    binding.icon.setImageResource(2131231352)
                                } else {
                                    binding.icon.setImageResource(2131231351)
                                }

                                binding.icon.setOnClickListener(
                                    FavoriteClickListener(this@DrawOptionsAdapter, item, position, 1)
                                )
                                binding.badge.setOnClickListener(
                                    ImageClickListener(this@DrawOptionsAdapter, item, 1)
                                )
                            }

                            is ImageHolderWide -> {
                                // Same filling as the grid row; only the index handed to both
                                // listeners changes to 2.
                                val item = items[position - 1] as ImageModel
                                val currentBackgroundUrl = item.iconRemote
                                val binding = holder.binding

                                currentBackgroundUrl?.let {
                                    binding.badge.loadRoundedImage(
                                        it, 10
                                    )
                                }

                                if (item.isFavorite == true) {
                                    binding.icon.setImageResource(2131231352)
                                } else {
                                    binding.icon.setImageResource(2131231351)
                                }

                                binding.icon.setOnClickListener(
                                    FavoriteClickListener(this@DrawOptionsAdapter, item, position, 2)
                                )
                                binding.badge.setOnClickListener(
                                    ImageClickListener(this@DrawOptionsAdapter, item, 2)
                                )
                            }
                        }


                    }

                    is AlbumWithImages -> {
                        when (holder) {
                            is AlbumViewHolder -> {
                                val item = items[position - 1] as AlbumWithImages
                                val binding = holder.binding

                                // The album name becomes the title, the preview loads only when
                                // imageRecommend is non-null, and the whole card forwards clicks
                                // together with the album item.
                                binding.titleText.text = item.album.name
                                item.imageRecommend?.let { binding.imageView.loadRoundedImage(it, 10) }

                                binding.root.setOnClickListener(
                                    ClickDispatcher(5, this, item)
                                )
                            }
                        }


                    }

                    // Matches the ad sentinel by string equality, not by type.
                    adTag -> {
                        when (holder) {
                            is AdViewHolder -> {
                                val binding = holder.binding
                                // Every ad row uses the same placement id; the layout below
                                // switches at position 5, so an ad at position 3 gets the first
                                // layout resource and one at position 7 the second.
                                binding.adView.placementId = "scDrawOption_INLINE_LIST"
                                // The native ad layout depends on the position in the list
                                binding.adView.setNativeLayout(
                                    if (position < 5) 2131558537
                                    else 2131558534
                                )
                                binding.adView.showAd()
                            }
                        }
                    }
                }
            }
        }

        // Runs for every holder, header and add-more included: one dimension resource gives the
        // same margin on all four sides.
        val currentParams = holder.itemView.layoutParams
        val layoutParams = currentParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            val margin = holder.itemView.context.resources.getDimensionPixelSize(2131166064)
            it.setMargins(margin, margin, margin, margin)
        }
        // Reassigning layoutParams makes the view request a new layout, so the changed margins
        // take effect.
        holder.itemView.layoutParams = layoutParams
    }

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; the values
     * only need to be distinct.
     */
    private companion object {
        const val ITEM_BUTTON = 0
        const val ITEM_IMAGE = 1
        const val ITEM_GRID = 2
        const val ITEM_ALBUM = 5
        const val ITEM_ADD_MORE = 6
        const val ITEM_AD = 7
    }
}
