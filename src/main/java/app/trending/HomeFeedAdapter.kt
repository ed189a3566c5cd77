/*
 * Fills a RecyclerView with a popular-albums header at position 0, one row per album, ad rows
 * every six positions starting at 1, and a trailing footer. submitAlbums replaces the data and
 * recomputes the ad positions before a full refresh. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all rely on those positions to map adapter positions back to album indices.
 * Clicks leave the adapter through the nullable constructor callbacks, partly through
 * ClickForwarder.
 */
package app.trending

import android.annotation.SuppressLint
import app.databinding.AdBannerBinding
import app.databinding.ListItemBinding2
import app.databinding.ProgressOverlayBinding
import app.databinding.RecyclerTwoTextBaseBinding
import app.gallery.AdViewHolder
import app.gallery.HeaderViewHolder
import app.gallery.ToggleImagesViewHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.recyclerview.widget.RecyclerView
import com.android.haki.feedback.supabase.SupabaseSetupTask
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.extension.applyNativeAdStyle
import com.example.dr1_draw_sketch.extension.hideView
import app.pager.TrendingImageAdapter
import unnamed.MixedListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class HomeFeedAdapter(
    val placementId: String = "",
    val onSeeAllClick: ((Any) -> Unit)? = null,
    val onImageClick: ((Any) -> Unit)? = null,
    val onRetry: ((Any) -> Unit)? = null,
    val onFooterClick: SupabaseSetupTask? = null,
    val onAlbumClick: ((Any) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These ids only need to be distinct; getItemViewType returns them and onCreateViewHolder
     * dispatches on them.
     */
    private val viewTypeFooter = 1
    private val viewTypeItem = 2
    private val viewTypeHeader = 3
    private val viewTypeAd = 4

    private var albums: MutableList<AlbumWithImages> = mutableListOf()

    /**
     * Holds adapter positions, not album indices, of the ad rows, in ascending order.
     */
    private val adPositions = mutableListOf<Int>()
    fun submitAlbums(ab: List<AlbumWithImages>) {
        albums = ab.toMutableList()
        adPositions.clear()
        // Ads go at 1, 7, 13 and so on while the album count allows. With 3 albums only 1
        // qualifies (next is 7 − 1 = 6 > 4), so there are 6 rows. With 6 albums the result is [1,
        // 7] and 10 rows. An empty list still gets an ad at 1.
        run {
            var i = 1
            while (i - adPositions.size <= albums.size + 1) {
                adPositions.add(i)
                i += 6
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = albums.size + 2 + adPositions.size
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> viewTypeHeader
            // Ad positions are checked before the footer position, so an ad row wins if the two
            // ever coincide.
            adPositions.contains(position) -> viewTypeAd
            position == itemCount - 1 -> viewTypeFooter
            else -> viewTypeItem
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ToggleImagesViewHolder -> {
                // Skip the header and every ad before this row. With ads [1, 7], position 8 maps
                // to 8 − 1 − 2 = 5, the sixth album.
                var aPosition = position - 1
                adPositions.forEach {
                    if (it < position) aPosition--
                }
                if (aPosition < 0) return
                // Bind errors are reported to Crashlytics instead of crashing the list.
                try {
                    if (aPosition < albums.size) {
                        val getItem = albums[aPosition]
                        holder.binding.run {
                            subtitleText.text = getItem.album.name.uppercase(Locale.ROOT)
                            titleText.setOnClickListener { onAlbumClick?.invoke(getItem) }
                            (listView.adapter as TrendingImageAdapter).run {
                                isInAlbum = true
                                submitImages(getItem.images)
                                onItemClick = { item ->
                                    onImageClick?.invoke(item)
                                }
                                onImageSelected = ClickForwarder(1, this@HomeFeedAdapter)
                            }
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            is AdViewHolder -> {
                // Only the first ad, at position 1, uses the regular native layout; later ads use
                // the large one.
                val layoutType = if (position == 1) 0 else 1
                holder.binding.run {
                    adView.run {
                        this.placementId = this@HomeFeedAdapter.placementId
                        nativeLayout =
                            if (layoutType != 0) R.layout.layout_native_large else R.layout.layout_native
                        applyNativeAdStyle()
                        root.setPadding(
                            root.context.resources.getDimension(R.dimen._5dp).toInt(),
                            root.context.resources.getDimension(R.dimen._15dp).toInt(),
                            root.context.resources.getDimension(R.dimen._15dp).toInt(), 0
                        )
                        showAd()
                    }
                }
            }

            is SeeAllViewHolder -> {
                holder.binding.run {
                    subtitleText.text = holder.itemView.context.getString(R.string.popular_albums)
                    titleText.hideView()
                    // Each bind creates a new adapter with a copy of albums, so a later
                    // submitAlbums does not change a list already shown; kind 0 routes clicks to
                    // onAlbumClick.
                    val albumsAdapter = MixedListAdapter(ClickForwarder(0, this@HomeFeedAdapter))
                    albumsAdapter.extra = ArrayList(albums)
                    albumsAdapter.notifyDataSetChanged()
                    recycler.adapter = albumsAdapter
                }
            }

            is HeaderViewHolder -> {
                // This fires on every footer bind, that is, each time the footer is bound again.
                onFooterClick?.invoke()
                holder.binding.run { }
            }

           else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeAd) {
            val adBanner =
                AdBannerBinding.inflate(LayoutInflater.from(parent.context), parent)
            AdViewHolder(adBanner)
        } else if (viewType == viewTypeHeader) {
            // The header row uses the see-all holder, not HeaderViewHolder, which here serves the
            // footer.
            SeeAllViewHolder(
                RecyclerTwoTextBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else if (viewType == viewTypeItem) {
            val inflate = ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent)
            ToggleImagesViewHolder(inflate, true)
        } else {
            if (viewType == viewTypeFooter)
                HeaderViewHolder(
                    ProgressOverlayBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            else HeaderViewHolder(
                ProgressOverlayBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        }
    }

}
