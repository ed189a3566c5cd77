/*
 * Feeds a RecyclerView with a capture header at position 0, then one row per entry of items, and
 * an add-image footer once items holds 30 or more entries. getItemCount and getItemViewType map
 * adapter positions to items with an offset of one. onCreateViewHolder inflates a binding for each
 * view type, and onBindViewHolder fills each holder and wires its clicks to the constructor
 * callbacks. The items list mixes ImageModel, AlbumWithImages and the adViewTag string, which
 * marks an ad slot. placeholder and capturePath are read only at bind time, so rows show changes
 * to them only after they are rebound.
 */
package draw.success.adapter

import app.databinding.AdBannerBinding
import app.databinding.CardImagesBinding
import app.databinding.CardItemBindingBase
import app.databinding.ImagePairBinding
import app.databinding.MediaItemBindingBase
import app.databinding.SimpleRootBinding
import app.databinding.TwoImageBinding
import app.gallery.AddImageViewHolder
import app.gallery.AdViewHolder
import app.gallery.AlbumViewHolder
import app.gallery.CaptureViewHolder
import app.gallery.ImageCardViewHolder
import app.gallery.ImageGridViewHolder
import app.gallery.ImageHolderWide

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.hideView
import com.example.dr1_draw_sketch.extension.loadRoundedImage
import com.example.dr1_draw_sketch.extension.showView
import com.example.dr1_draw_sketch.screen.draw.success.SuccessClickHandler
import com.example.dr1_draw_sketch.screen.draw.success.SuccessListener

/**
 * Row clicks call these back: itemIconOne to itemIconSix each receive an ImageModel,
 * captureListener receives placeholder from the footer row, and albumListener receives the bound
 * AlbumWithImages.
 */
class SuccessAdapter(
    val captureListener: SuccessListener,
    val itemIconOne: SuccessClickHandler,
    val itemIconTwo: SuccessClickHandler,
    val itemIconThree: SuccessClickHandler,
    val itemIconFour: SuccessClickHandler,
    val itemIconFive: SuccessClickHandler,
    val itemIconSix: SuccessClickHandler,
    val itemIconSeven: SuccessClickHandler,
    val itemIconEight: SuccessClickHandler,
    val albumListener: SuccessListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Image shown in the header and passed to the header and footer click callbacks; it is a fresh
     * ImageModel until replaced.
     */
    var placeholder: ImageModel = ImageModel()
    /**
     * Rows after the header, where the entry at index i appears at adapter position i + 1; entries
     * are ImageModel, AlbumWithImages or a String equal to adViewTag.
     */
    var items: ArrayList<Any> = arrayListOf()
    /**
     * Null or empty leaves the header's empty-capture view shown instead of a captured image.
     */
    var capturePath: String? = null
    /**
     * Compared with ==, so any String in items with this content is shown as an ad row.
     */
    val adViewTag = "ADS_VIEW"

    override fun getItemCount(): Int {
        val size = items.size
        // Adds a slot for the header, and a second slot for the footer only once items reaches 30;
        // for example, 29 items give 30 positions and no footer, while 30 items give 32 positions
        // with the footer at 31.
        return if (size < 30) {
            size + 1
        } else {
            size + 2
        }
    }

    // View types: 0 header, 2 image, 5 album, 6 footer, 7 ad
    override fun getItemViewType(position: Int) = when {
        position == 0 -> 0
        // Only reachable when getItemCount added the footer slot, that is, when items holds 30 or
        // more entries.
        position == items.size + 1 -> 6
        else -> when {
            // Album entries are checked first; anything that is neither an album nor the ad tag,
            // including ImageModel, becomes type 2.
            items[position - 1] is AlbumWithImages -> 5
            items[position - 1] == adViewTag -> 7
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CaptureViewHolder -> {
                // Uses iconRemote when iconLocal is null or empty and iconLocal otherwise.
                holder.binding.ivImage.loadRoundedImage(
                    (if (placeholder.iconLocal.isNullOrEmpty()) placeholder.iconRemote else placeholder.iconLocal).orEmpty(), 10
                )

                // The safe call makes both null and an empty path take the else branch.
                if (capturePath?.isNotEmpty() == true) {
                    holder.binding.ivImageCapture.loadRoundedImage(capturePath.orEmpty(), 10)
                    holder.binding.llEmptyCapture.hideView()
                } else {
                    holder.binding.llEmptyCapture.showView()
                }
                // Each header button passes the shared placeholder to its own callback, while
                // topBar passes a new empty ImageModel to itemIconOne.
                holder.binding.likeButton.setOnClickListener { itemIconTwo(placeholder) }
                holder.binding.badgeIcon.setOnClickListener { itemIconThree(placeholder) }
                holder.binding.backIcon.setOnClickListener { itemIconFour(placeholder) }
                holder.binding.moreButton.setOnClickListener { itemIconFive(placeholder) }
                holder.binding.shareButton.setOnClickListener { itemIconSix(placeholder) }
                holder.binding.topBar.setOnClickListener { itemIconOne(ImageModel()) }
            }

            is ImageHolderWide -> {
                // Index is shifted by one because the header takes position 0; an entry that is
                // not an ImageModel leaves the row unbound.
                items[position - 1].let { item ->
                    if (item is ImageModel) {
                        item.iconRemote?.let { holder.binding.badge.loadRoundedImage(it, 10) }
                        // A null isFavorite counts as not favourite and shows the normal heart.
                        holder.binding.icon.setImageResource(
                            if (item.isFavorite == true) R.drawable.ic_heart_active
                            else R.drawable.ic_heart_normal
                        )
                        // The heart reports the item to itemIconOne, and the image reports it to
                        // itemIconFive.
                        holder.binding.icon.setOnClickListener {
                            itemIconOne.invoke(item)
                        }
                        holder.binding.badge.setOnClickListener {
                            itemIconFive(item)
                        }
                    }
                }
            }

            is ImageCardViewHolder -> {
                items[position - 1].let { item ->
                    if (item is ImageModel) {
                        item.iconRemote?.let { holder.binding.imageViewTwo.loadRoundedImage(it, 10) }
                        holder.binding.imageViewOne.setImageResource(
                            if (item.isFavorite == true) R.drawable.ic_heart_active
                            else R.drawable.ic_heart_normal
                        )
                        holder.binding.imageViewOne.setOnClickListener {
                            itemIconOne.invoke(item)
                        }
                        holder.binding.imageViewTwo.setOnClickListener {
                            itemIconFive(item)
                        }
                    }
                }
            }

            is ImageGridViewHolder -> {
                items[position - 1].let { item ->
                    if (item is ImageModel) {
                        item.iconRemote?.let { holder.binding.badge.loadRoundedImage(it, 10) }
                        holder.binding.icon.setImageResource(
                            if (item.isFavorite == true) R.drawable.ic_heart_active
                            else R.drawable.ic_heart_normal
                        )
                        holder.binding.icon.setOnClickListener {
                            itemIconOne.invoke(item)
                        }
                        holder.binding.badge.setOnClickListener {
                            itemIconFive(item)
                        }
                    }
                }
            }

            is AlbumViewHolder -> {
                items[position - 1].let { item ->
                    if (item is AlbumWithImages) {
                        holder.binding.titleText.text = item.album.name
                        holder.binding.imageView.loadRoundedImage(item.imageRecommend.orEmpty(), 10)
                        holder.binding.root.setOnClickListener {
                            albumListener(item)
                        }
                    }
                }
            }
            is AdViewHolder -> {
                // Binds the ad only when the entry really is the ad tag string.
                if (items[position - 1] == adViewTag) {
                    holder.binding.adView.apply {
                        placementId = "scSuccess_INLINE_LIST"
                        val index = position
                        // Uses the adapter position, header included; an ad at position 3 gets the
                        // large banner layout, and one at position 5 or later gets the small one.
                        nativeLayout = if (index < 5) R.layout.layout_native_ad_banner
                        else R.layout.layout_native_ad_banner_small
                        showAd()
                    }
                }
            }
            is AddImageViewHolder -> {
                // The footer hands the shared placeholder to captureListener.
                holder.binding.rootLayout.setOnClickListener {
                    captureListener(placeholder)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps the view types from getItemViewType to holders; type 1 builds an image grid row,
        // and any unlisted type falls back to ImageCardViewHolder.
        return when (viewType) {
            0 -> CaptureViewHolder(
                MediaItemBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            1 -> ImageGridViewHolder(
                ImagePairBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            2 -> ImageHolderWide(
                CardImagesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            5 -> AlbumViewHolder(
                CardItemBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )


            6 -> {
                val b = SimpleRootBinding.inflate(LayoutInflater.from(parent.context), parent)
                AddImageViewHolder(b)
            }
            7 -> {
                val b = AdBannerBinding.inflate(LayoutInflater.from(parent.context), parent)
                AdViewHolder(b)
            }
            else -> ImageCardViewHolder(
                TwoImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
