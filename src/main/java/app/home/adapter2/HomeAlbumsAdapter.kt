/*
 * Feeds a RecyclerView home list in which position 0 is an anime-albums header row, followed by
 * one row per entry in albums, with native ad rows inserted at positions computed by
 * updateAdPositions. getItemViewType picks header, ad or album from the position, and
 * onCreateViewHolder maps each type to a holder. onBindViewHolder turns a list position back into
 * an albums index by removing the header and every ad above it. Nested lists report their taps
 * through ItemClickForwarder, which calls this adapter's public callbacks. updateAdPositions must
 * run after albums changes and before the list is refreshed.
 */
package app.home.adapter2

import app.ads.AdEventHandler
import app.databinding.AdBannerBinding
import app.databinding.ListItemBinding2
import app.databinding.ProgressOverlayBinding
import app.databinding.RecyclerBaseBinding
import app.gallery.AdViewHolder
import app.gallery.HeaderViewHolder
import app.gallery.ImagesViewHolder
import app.gallery.ThumbnailsViewHolder
import app.gallery.ToggleImagesViewHolder
import app.pager.TrendingImageAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.extension.applyNativeAdStyle
import com.example.dr1_draw_sketch.extension.hideView
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.AnimeClickHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import unnamed.CategoryClickAction
import unnamed.MixedListAdapter

class HomeAlbumsAdapter(
    val categoryName: String,
    val placementId: String = "",
    onClick: AnimeClickHandler? = null,
    onImageClick: AnimeClickHandler? = null,
    onRetry: AnimeClickHandler? = null,
    onLoadMore: (() -> Unit)? = null,
    onAnimeClick: AnimeClickHandler? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TYPE_PLACEHOLDER = 1
    private val TYPE_ALBUM = 2
    private val TYPE_ANIME_HEADER = 3
    private val TYPE_AD = 4
    /**
     * These are kept public so ItemClickForwarder can route nested-list clicks back through them.
     */
    val onClick: AnimeClickHandler? = onClick
    val onImageClick: AnimeClickHandler? = onImageClick
    val onRetry: AnimeClickHandler? = onRetry
    val onLoadMore: (() -> Unit)? = onLoadMore
    val onAnimeClick: AnimeClickHandler? = onAnimeClick
    /**
     * getItemCount reads albums.size live but adPositions only as last computed, so changing
     * albums needs updateAdPositions first.
     */
    var albums = ArrayList<AlbumWithImages>()
    var animeAlbums = ArrayList<AnimeAlbumModel>()
    /**
     * Holds ad row positions in ascending order; onBindViewHolder relies on that order to stop
     * counting early.
     */
    private val adPositions = ArrayList<Int>()

    /**
     * Places ads at positions 1, 7, 14, 22 and so on, with each gap one wider than the last. The
     * loop subtracts the ads already placed so it compares against the count of non-ad rows (the
     * header plus the albums). Example with 10 albums: totalItems is 11. It adds 1 (next is 7),
     * then 7-1=6 ≤ 11 so it adds 7 (next is 14), then 14-2=12 > 11 stops. That gives [1, 7] and 13
     * rows. With no albums the result is [1].
     */
    fun updateAdPositions() {
        adPositions.clear()
        val totalItems = albums.size + 1

        var currentPosition = 1
        while (currentPosition - adPositions.size <= totalItems) {
                adPositions.add(currentPosition)
            // Sau mỗi quảng cáo, khoảng cách tới quảng cáo tiếp theo tăng thêm 1
            currentPosition += (adPositions.size+5)
        }
    }

    override fun getItemCount(): Int {
        return albums.size + 1 + adPositions.size
    }

    /**
     * Position 1 is an ad whenever updateAdPositions has run, because the first ad is always
     * placed at 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            // Trả về loại header cho vị trí đầu tiên
            TYPE_ANIME_HEADER
        } else if (adPositions.contains(position)) {
            // Trả về loại quảng cáo cho các vị trí đã chỉ định
            TYPE_AD
        } else {
            // Trả về loại album cho các vị trí khác
            TYPE_ALBUM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ToggleImagesViewHolder) {
            try {
                // Maps a list position to an albums index by dropping the header, then one more
                // for each ad above. Example with ads [1, 7]: position 8 gives 8-1-2 = 5, and
                // position 2 gives 0.
                var adjustedPosition = position - 1
                // Đếm số quảng cáo trước position hiện tại
                for (adPos in adPositions) {
                    if (adPos < position) {
                        adjustedPosition--
                    } else {
                        break // Thoát ngay khi adPos >= position
                    }
                }
                // A position past the end of albums, such as when adPositions is stale, leaves the
                // row unbound instead of throwing.
                if (adjustedPosition >= 0 && adjustedPosition < albums.size) {
                    val item = albums[adjustedPosition]
                    holder.binding.apply {
                        subtitleText.text = item.album.name.uppercase(Locale.ROOT)
                        titleText.setOnClickListener {
                            onClick?.invoke(item)
                        }
                        // The cast needs listView to already hold a TrendingImageAdapter; any
                        // other adapter throws, and the catch below reports that to Crashlytics.
                        val adapter2 = listView.adapter as TrendingImageAdapter
                        adapter2.setImages(item.images)
                        adapter2.onItemClick = CategoryClickAction(16, item, this@HomeAlbumsAdapter)
                        adapter2.onClick = ItemClickForwarder(1, this@HomeAlbumsAdapter)
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else if (holder is ImagesViewHolder) {
            holder.binding.apply {
                titleText.apply {
                    hideView()
                }
                subtitleText.text = "Anime albums"
                // A new nested adapter is built on every bind, and kind 0 forwards its taps to
                // onAnimeClick.
                val adapter2 = MixedListAdapter(2, ItemClickForwarder(0, this@HomeAlbumsAdapter))
                // toMutableList copies animeAlbums, so later changes to that list appear only
                // after the header row is bound again.
                adapter2.extra = animeAlbums.toMutableList()
                adapter2.notifyDataSetChanged()
                holder.imagesList.adapter = adapter2
            }

        } else if (holder is AdViewHolder) {
            holder.binding.apply {
                // The first ad row uses the full native layout, and every later ad row uses the
                // media-top layout.
                val isTopAd = position == 1
                adView.apply {
                    this.placementId = this@HomeAlbumsAdapter.placementId
                    nativeLayout = if (isTopAd) {
                        com.example.dr1_draw_sketch.R.layout.ad_native_full
                    } else {
                        com.example.dr1_draw_sketch.R.layout.ad_native_media_top
                    }
                    applyNativeAdStyle()
                }
                root.apply {
                    setPadding(
                        context.resources.getDimension(R.dimen.hori_margin).toInt(),
                        context.resources.getDimension(R.dimen.text_title_margin_top).toInt(),
                        context.resources.getDimension(R.dimen.marginSmall).toInt(),
                        0
                    )
                }
                adView.showAd()
            }
        } else if (holder is ThumbnailsViewHolder) {
            holder.binding.apply {

                titleText.apply {
                    hideView()
                }
                subtitleText.text = "$categoryName albums"
                val adapter = MixedListAdapter(2,
                    AdEventHandler(3))
                holder.imagesList.adapter = adapter
            }

        } else if (holder is HeaderViewHolder) {
            // Binding this row asks the owner to load more data.
            onLoadMore?.invoke()

            holder.binding.apply{
                contentView.apply {
                }
            }

        }
    }

    /**
     * The header type gets an ImagesViewHolder, albums get a ToggleImagesViewHolder and ads get an
     * AdViewHolder; any other type falls back to HeaderViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when{
        viewType == TYPE_AD -> {
            AdViewHolder(AdBannerBinding.inflate(LayoutInflater.from(parent.context), parent))

        }
        viewType ==  TYPE_ANIME_HEADER ->{
            ImagesViewHolder(RecyclerBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        viewType ==  TYPE_ALBUM -> {
            ToggleImagesViewHolder(ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent), false)
        }
        viewType ==  TYPE_PLACEHOLDER -> {
            HeaderViewHolder(ProgressOverlayBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
        else -> {
            HeaderViewHolder(ProgressOverlayBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }
}
