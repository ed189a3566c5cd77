/*
 * Shows a category's albums as a RecyclerView list with ad rows mixed in among them. setAlbums
 * copies the given list, works out which adapter positions hold ads, and refreshes the whole list.
 * getItemViewType, getItemCount and onBindViewHolder all read those ad positions. onBindViewHolder
 * turns an adapter position back into an album index by taking away the ad slots before it. Ad
 * rows are filled only when a placement id is set.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdBannerBinding
import app.databinding.ImageTextBinding
import app.gallery.AdViewHolder
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.extension.applyNativeAdStyle
import com.example.dr1_draw_sketch.extension.loadImageUrl

/**
 * Album list of a category tab (the album mode of app.adapters.MixedListAdapter): album rows with
 * an inline ad at every tenth position; placementId is the ad placement, onItemClick gets the album.
 */
class CartoonAlbumAdapter(
    val placementId: String = "",
    val onItemClick: (AlbumWithImages) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var albums = ArrayList<AlbumWithImages>()
    /**
     * Adapter positions of ad rows, in ascending order; setAlbums rebuilds the list on every call.
     */
    private val adPositions = ArrayList<Int>()

    // An ad slot is reserved at every tenth position.
    @SuppressLint("NotifyDataSetChanged")
    fun setAlbums(albums: List<AlbumWithImages>) {
        // Copying the list means a later change to the caller's list does not alter the rows until
        // setAlbums is called again.
        this.albums = ArrayList(albums)
        adPositions.clear()
        // Positions start at 10 and stay below the album count: 25 albums give slots 10 and 20 and
        // 27 rows, and 10 or fewer albums give no slot.
        for (i in 10..<this.albums.size step 10) {
            adPositions.add(i)
        }
        notifyDataSetChanged()
    }

    /**
     * Type 2 marks an ad row and 1 an album row; onCreateViewHolder picks the holder by this
     * value.
     */
    override fun getItemViewType(position: Int): Int = if (adPositions.contains(position)) 2 else 1

    override fun getItemCount(): Int = albums.size + adPositions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> AdViewHolder(AdBannerBinding.inflate(LayoutInflater.from(parent.context), parent))
            else -> AlbumViewHolder(ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AlbumViewHolder -> {
                // One less for each ad slot before this position: with an ad at 10, position 12
                // shows album 11.
                val actualPosition = position - adPositions.count { position > it }
                // An index past the end of the list leaves the row without an image, a title or a
                // click listener.
                if (actualPosition < albums.size) {
                    val album = albums[actualPosition]
                    holder.binding.image.loadImageUrl(album.album.thumbnail, null)
                    holder.binding.title.text = album.album.name
                    holder.binding.root.setOnClickListener { onItemClick(album) }
                }
            }
            is AdViewHolder -> {
                // With an empty placement id the ad row is left unconfigured and no ad is shown.
                if (placementId.isNotEmpty()) {
                    holder.binding.adView.apply {
                        this.placementId = this@CartoonAlbumAdapter.placementId
                        nativeLayout = R.layout.dr1_item_ad_stock_photos
                        applyNativeAdStyle()
                    }
                    val resources = holder.binding.root.context.resources
                    // The padding is 14dp on each side and 48dp at the top, with none at the
                    // bottom.
                    holder.binding.root.setPadding(
                        resources.getDimension(R.dimen.dr1_padding_14dp).toInt(),
                        resources.getDimension(R.dimen.dr1_padding_48dp).toInt(),
                        resources.getDimension(R.dimen.dr1_padding_14dp).toInt(),
                        0
                    )
                    holder.binding.adView.showAd()
                }
            }
        }
    }

    class AlbumViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)
}
