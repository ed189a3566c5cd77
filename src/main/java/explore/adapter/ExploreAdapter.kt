/*
 * Feeds a RecyclerView a mixed list of images, albums and native ad slots. setItems copies the
 * input and, when HakiAdManager reports ads enabled, inserts the adTag marker at computed
 * positions. getItemViewType maps each entry to a view type, onCreateViewHolder inflates a holder
 * for that type, and onBindViewHolder fills the holder and wires the nullable callbacks. Each
 * setItems call replaces the whole list and then refreshes everything.
 */
package explore.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdBannerBinding
import app.databinding.CardImagesBinding
import app.databinding.CardItemBindingBase
import app.databinding.ImagePairBinding
import app.databinding.TwoImageBinding
import app.gallery.AdViewHolder
import app.gallery.AlbumViewHolder
import app.gallery.ImageCardViewHolder
import app.gallery.ImageGridViewHolder
import app.gallery.ImageHolderWide
import com.android.haki.HakiAdManager
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadRoundedImage

class ExploreAdapter(
    val adsHelper: ((Any?) -> Any?)?,
    val favoriteListener: ((Any?) -> Any?)?,
    val detailListener: ((Any?) -> Any?)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds ImageModel, AlbumWithImages and the adTag string; any other element makes
     * onBindViewHolder throw.
     */
    var items = mutableListOf<Any>()
    /**
     * Ad slots are matched by equality, so an input string with this value is also shown as an ad.
     */
    val adTag = "ADS_VIEW"

    @SuppressLint("NotifyDataSetChanged")
    @JvmName("submitItems")
    fun setItems(list: List<Any>) {
        items = list.toMutableList()
        if (HakiAdManager.getAds().enabled) {
            val tempPosition = mutableListOf<Int>()
            var startPosition = 3
            val end = items.size
            val numberAdd = 20

            while (startPosition <= end) {
                // Adding the count already queued, minus one, shifts each position past the
                // earlier markers. With 50 items, starts 3, 23 and 43 give positions 2, 23 and 44.
                // The markers then sit at those indices with 20 items between each pair. Lists
                // shorter than 3 get no ads.
                tempPosition.add(startPosition + tempPosition.size - 1)
                startPosition += numberAdd
            }

            for (pos in tempPosition) {
                if (pos <= items.size) {
                    items.add(pos, adTag)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    // Xác định kiểu layout dựa trên dữ liệu
    override fun getItemViewType(position: Int): Int {
        // Every entry other than an album or the marker, ImageModel included, maps to 1 and so
        // gets an ImageGridViewHolder.
        return when (items[position]) {
            is AlbumWithImages -> 4
            adTag -> 5
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val radius = 10

        if (item is ImageModel) {
            // Only isFavorite == true shows ic_favorite, while null or false shows
            // ic_favorite_non. An ImageModel in a holder type not listed here stays unbound and
            // does not throw.
            when (holder) {
                is ImageCardViewHolder -> {
                    val urlTwo = item.iconRemote
                    val binding = holder.binding
                    urlTwo?.let { binding.imageViewTwo.loadRoundedImage(it, radius) }

                    if (item.isFavorite == true) {
                        binding.imageViewOne.setImageResource(R.drawable.ic_favorite)
                    } else {
                        binding.imageViewOne.setImageResource(R.drawable.ic_favorite_non)
                    }
                    binding.imageViewOne.setOnClickListener { detailListener?.invoke(item) }
                    binding.imageViewTwo.setOnClickListener {
                        favoriteListener?.invoke(item)
                    }
                }

                is ImageGridViewHolder -> {
                    val url = item.iconRemote
                    val binding = holder.binding
                    url?.let { binding.badge.loadRoundedImage(it, radius) }

                    if (item.isFavorite == true) {
                        binding.icon.setImageResource(R.drawable.ic_favorite)
                    } else {
                        binding.icon.setImageResource(R.drawable.ic_favorite_non)
                    }
                    binding.icon.setOnClickListener { detailListener?.invoke(item) }
                    binding.badge.setOnClickListener {
                        favoriteListener?.invoke(item)
                    }
                }

                is ImageHolderWide -> {
                    val url = item.iconRemote
                    val binding = holder.binding
                    url?.let { binding.badge.loadRoundedImage(it, radius) }

                    if (item.isFavorite == true) {
                        binding.icon.setImageResource(R.drawable.ic_favorite)
                    } else {
                        binding.icon.setImageResource(R.drawable.ic_favorite_non)
                    }
                    binding.icon.setOnClickListener { detailListener?.invoke(item) }
                    binding.badge.setOnClickListener {
                        favoriteListener?.invoke(item)
                    }
                }
            }

        } else if (item is AlbumWithImages && holder is AlbumViewHolder) {
            val binding = holder.binding
            binding.titleText.text = item.album.name
            item.imageRecommend?.let { binding.imageView.loadRoundedImage(it, radius) }
            // Tapping an album passes it to adsHelper, not to detailListener.
            binding.root.setOnClickListener {
                adsHelper?.invoke(item)
            }
        } else if (item == adTag && holder is AdViewHolder) {
            val adView = holder.binding.adView
            adView.placementId = "scExplore_INLINE_LIST"
            // Only positions 0 to 2 get the larger explore layout. With the insertion above, that
            // is just the first marker, at index 2.
            adView.nativeLayout = if (position < 3) {
                R.layout.max_explore_native_ad_layout
            } else {
                R.layout.max_small_native_ad_layout
            }
            adView.showAd()
        } else {
            // Reached for unknown element types, and for an album or marker paired with a holder
            // of another type.
            throw IllegalArgumentException("Unsupported item type: ${item::class.java.simpleName}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = TwoImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageCardViewHolder(binding)
            }

            1 -> {
                val binding = ImagePairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageGridViewHolder(binding)
            }

            4 -> {
                val binding = CardItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
                AlbumViewHolder(binding)
            }

            5 -> {
                // Uses the two-argument inflate with the parent, while the other branches pass
                // false for attaching.
                val binding = AdBannerBinding.inflate(LayoutInflater.from(parent.context), parent)
                AdViewHolder(binding)
            }

            else -> {
                val binding = CardImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageHolderWide(binding)
            }

        }
    }
}
