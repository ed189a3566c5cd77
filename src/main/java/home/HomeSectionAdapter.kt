/*
 * Drives a RecyclerView with a fixed three rows: row 0 shows a trending image list, row 1 a native
 * ad, and row 2 a plain placeholder. setAlbums stores the albums, builds the shuffled image list
 * and the ad positions, then refreshes the whole list. getItemViewType picks a type for each
 * position, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it. The
 * trending row reshuffles all album images on every bind and forwards its clicks to this adapter's
 * constructor callbacks.
 */
package home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdBannerBinding
import app.databinding.ListItemBinding2
import app.databinding.ProgressOverlayBinding
import app.databinding.TextFrameBinding2
import app.gallery.AdViewHolder
import app.gallery.ContentViewHolder
import app.gallery.HeaderViewHolder
import app.gallery.ToggleImagesViewHolder
import com.android.haki.ads.base.HakiAdView
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.applyNativeAdStyle
import com.example.dr1_draw_sketch.extension.hideView
import com.example.dr1_draw_sketch.screen.home.adapter.TrendingImageAdapter
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class HomeSectionAdapter(val placementId: String = "", val onPrimaryClick: ((ImageModel) -> Unit)? = null, val onSecondaryClick: ((ImageModel) -> Unit)? = null, val onRetry: (() -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onImageClick: ((ImageModel) -> Unit)? = null
    var onImageLongClick: ((ImageModel) -> Unit)? = null

    /**
     * Only assigned in setAlbums; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var images: List<ImageModel>
    var albums: MutableList<AlbumWithImages> = mutableListOf()

    /**
     * Adapter positions that should show an ad, rebuilt by setAlbums.
     */
    private val adIndices = ArrayList<Int>()
    private val offset = 2
    private val batchSize = 5

    private val TYPE_ALBUM_HEADER = 1
    private val TYPE_SEE_ALL = 2
    private val TYPE_AD_PLACEHOLDER = 3
    private val TYPE_AD = 4

    /**
     * Java sees this as submitAlbums, which avoids a JVM signature clash with the generated setter
     * of albums, since List and MutableList erase to the same type.
     */
    @JvmName("submitAlbums")
    fun setAlbums(kpopAlbums: List<AlbumWithImages>) {
        albums = kpopAlbums.toMutableList()
        val allImages = albums.flatMap { it.images }
        images = allImages.shuffled()

        // One ad slot after every batch of albums, shifted by the ads already inserted
        val adIndices = (batchSize until albums.size) step batchSize
        // Cleared first so that repeated calls do not keep positions from an older album list.
        this.adIndices.clear()
        // Example: 12 albums give indices 5 and 10, stored as 5+0+2=7 and 10+1+2=13.
        adIndices.forEach { index ->
            this.adIndices.add(index + this.adIndices.size + offset)
        }

        // The whole list is refreshed because the albums, the images and the ad positions all
        // change together.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = 3

    /**
     * Checks run in order, so position 1 is always an ad. Position 0 is the trending row, because
     * setAlbums never stores 0; its smallest entry is batchSize + offset.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 1 -> TYPE_AD
            adIndices.contains(position) -> TYPE_AD
            position == 0 -> TYPE_SEE_ALL
            else -> TYPE_AD_PLACEHOLDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentViewHolder -> {}
            is AdViewHolder -> {
                holder.binding.apply {
                    adView.placementId = placementId
                    adView.nativeLayout = R.layout.dialog_native_ad_ex_small
                    adView.applyNativeAdStyle()
                    val context = root.context
                    // getDimension returns pixels as a Float and toInt truncates them; the padding
                    // is m on the left, s on top, l on the right and zero at the bottom.
                    root.setPadding(
                        context.resources.getDimension(R.dimen.padding_m).toInt(),
                        context.resources.getDimension(R.dimen.padding_s).toInt(),
                        context.resources.getDimension(R.dimen.padding_l).toInt(),
                        0
                    )
                    adView.showAd()
                }
            }
            is HeaderViewHolder -> {
                holder.apply {
                    // onRetry runs each time a header row is bound.
                    onRetry?.invoke()
                    val contentView = binding.contentView
                }
            }
            is ToggleImagesViewHolder -> {
                try {
                    holder.apply {
                        binding.apply {
                            subtitleText.text = root.context.getString(R.string.trending_today)
                            titleText.hideView()
                            (listView.adapter as TrendingImageAdapter).apply {
                                // Shuffled again on each bind, so the trending order changes
                                // whenever this row rebinds.
                                setImages(albums.flatMap { it.images }.shuffled())
                                // Crosswise wiring: the inner secondary click goes to this
                                // adapter's onPrimaryClick, and the inner primary click goes to
                                // onSecondaryClick.
                                onSecondaryClick = { this@HomeSectionAdapter.onPrimaryClick?.invoke(it) }
                                onPrimaryClick = { this@HomeSectionAdapter.onSecondaryClick?.invoke(it) }
                            }
                        }
                    }
                } catch (e: Exception) {
                    AnalyticsLogger.logException(e)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_AD -> {
                val binding = AdBannerBinding.inflate(LayoutInflater.from(parent.context), parent)
                AdViewHolder(binding)
            }
            TYPE_SEE_ALL -> {
                val binding = ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent)
                ToggleImagesViewHolder(binding, false)
            }
            TYPE_AD_PLACEHOLDER -> {
                val binding = TextFrameBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                ContentViewHolder(binding.root)
            }
            TYPE_ALBUM_HEADER -> {
                val binding = ProgressOverlayBinding.inflate(LayoutInflater.from(parent.context), parent)
                HeaderViewHolder(binding)
            }
            else -> {
                val binding = ProgressOverlayBinding.inflate(LayoutInflater.from(parent.context), parent)
                HeaderViewHolder(binding)
            }
        }
    }
}
