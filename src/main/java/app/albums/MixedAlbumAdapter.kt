/*
 * Lays out one list with a category header at position 0, ad slots at positions worked out from
 * the album count, and album rows everywhere else. setAlbums stores a copy of the albums, rebuilds
 * the ad positions and redraws. Item count, view types and binding all read those two lists, and
 * binding maps a list position back to an album index. The header nests an AlbumRowAdapter, and
 * each album row feeds its images to a TrendingImageAdapter. ClickForwarder routes clicks from
 * both back to this adapter's callbacks.
 */
package app.albums

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdBannerBinding
import app.databinding.ListItemBinding2
import app.databinding.ProgressOverlayBinding
import app.databinding.RecyclerTextBaseBinding
import app.gallery.AdViewHolder
import app.gallery.HeaderViewHolder
import app.gallery.ThumbnailsViewHolder
import app.gallery.ToggleImagesViewHolder
import app.pager.TrendingImageAdapter
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.extension.applyNativeAdStyle
import com.example.dr1_draw_sketch.extension.hideView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

class MixedAlbumAdapter(
    private val categoryId: Long,
    private val categoryName: String,
    private val placementId: String = "",
    val onImageClick: ((Any) -> Any?)? = null,
    val onImageLongClick: ((Any) -> Any?)? = null,
    val onImageMenuClick: ((Any) -> Any?)? = null,
    val onHeaderClick: (() -> Any?)? = null,
    val onAlbumClick: ((Any) -> Any?)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val viewTypeLoading = 1
    private val viewTypeAlbum = 2
    private val viewTypeHeader = 3
    private val viewTypeAd = 4

    private var albumList = ArrayList<AlbumWithImages>()
    private var adPositions = ArrayList<Int>()

    fun setAlbums(kpopAlbums: List<AlbumWithImages>) {
        albumList = ArrayList(kpopAlbums)
        // The gaps between ads grow by one each time: with 6 albums, pos is 1 (added), then 7
        // (7-1=6 <= 6, added), then 14 (14-2=12 > 6, stop), giving [1, 7]. pos minus the ads
        // already placed counts the header plus the albums before pos, so an ad is added only
        // while at least one album still follows it, and no albums means no ads.
        adPositions = ArrayList<Int>().also { positions ->
            var pos = 1
            while (pos - positions.size <= albumList.size) {
                positions.add(pos)
                pos += positions.size + 5
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The extra 1 is the header row, so an empty album list still shows one item.
     */
    override fun getItemCount(): Int = albumList.size + adPositions.size + 1

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> viewTypeHeader
            adPositions.contains(position) -> viewTypeAd
            else -> viewTypeAlbum
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeAd -> {
                val binding = AdBannerBinding.inflate(LayoutInflater.from(parent.context), parent)
                AdViewHolder(binding)
            }

            viewTypeHeader -> {
                val binding = RecyclerTextBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ThumbnailsViewHolder(binding)
            }

            viewTypeAlbum -> {
                val binding = ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent)
                ToggleImagesViewHolder(binding, false)
            }

            viewTypeLoading -> {
                val binding = ProgressOverlayBinding.inflate(LayoutInflater.from(parent.context), parent)
                HeaderViewHolder(binding)
            }

            else -> {
                val binding = ProgressOverlayBinding.inflate(LayoutInflater.from(parent.context), parent)
                HeaderViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ToggleImagesViewHolder) {
            // Each ad before this position shifts it back by one, and the header by one more: with
            // ads [1, 7], position 8 gives 8 - 2 - 1 = album 5.
            var index = position
            // Compute album index accounting for inserted ad positions before this item
            for (adPos in adPositions) {
                if (adPos < position) index--
            }
                index -= 1 // account for header at position 0
            // Indexes out of range bind nothing and leave the row as it was.
            if (index < 0 || index >= albumList.size) {
                return
            }
            try {
                val album = albumList[index]
                val binding = holder.binding
                binding.subtitleText.text = album.album.name.uppercase(Locale.ROOT)
                binding.titleText.setOnClickListener {
                    onAlbumClick?.invoke(album)
                }
                
                val listView = binding.listView
                // A missing or differently typed nested adapter throws here. The catch records it
                // to Crashlytics and skips the rest of the bind.
                val listAdapter = listView.adapter as TrendingImageAdapter
                listAdapter.setImages(album.images)
                // New forwarders are made on every bind: kind 0 calls onImageClick and kind 1
                // calls onImageLongClick, each with the clicked image.
                listAdapter.onImageClick =
                    ClickForwarder(this, 0)
                listAdapter.onImageLongClick =
                    ClickForwarder(this, 1)
            }catch(e: Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else if (holder is AdViewHolder) {
            val binding = holder.binding
            // Only the ad at position 1 uses the chips layout, and later ads use the row layout.
            // Both values are set on every bind because a recycled holder may last have shown the
            // other kind.
            val padding = if (position == 1) 1 else 2
            binding.adView.apply {
                this.placementId = this@MixedAlbumAdapter.placementId
                this.nativeLayout = if (padding == 1) R.layout.ad_chips else R.layout.ad_row

            
                applyNativeAdStyle()
            }
            val holderView = binding.root
            // Left, top and right padding come from the dp_20, dp_16 and dp_12 dimensions,
            // truncated to whole pixels, and the bottom padding is 0.
            holderView.setPadding(
                holderView.context.resources.getDimension(R.dimen.dp_20).toInt(),
                holderView.context.resources.getDimension(R.dimen.dp_16).toInt(),
                holderView.context.resources.getDimension(R.dimen.dp_12).toInt(),
                0
            )
            binding.adView.showAd()
        } else if (holder is ThumbnailsViewHolder) {
            val binding = holder.binding
            binding.subtitleText.text = "${categoryName} albums"
            binding.titleText.hideView()

            // Kind 2 sends a card's album to onAlbumClick.
            val seeAllForwarder = ClickForwarder(this, 2)
            // A new row adapter is built on every bind and holds a copy of the album list as it
            // stands at that moment.
            val rowAdapter = AlbumRowAdapter(categoryId = categoryId, nameCategory = categoryName, onSeeAllClick = seeAllForwarder)
            rowAdapter.setItems(albumList)
            holder.imagesList.adapter = rowAdapter
        } else if (holder is HeaderViewHolder) {
            // Runs each time such a holder is bound, not in response to a click.
            onHeaderClick?.invoke()
        }
    }

}
