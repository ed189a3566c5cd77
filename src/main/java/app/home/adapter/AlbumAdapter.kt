/*
 * Shows each album as a row with its name and a nested image list, and passes image clicks and
 * completion events from those nested lists to the optional callbacks given at construction. Rows
 * are read by position from the exposed albums list. The type from getItemViewType picks the
 * holder that onCreateViewHolder builds, and onBindViewHolder fills only album holders.
 */
package app.home.adapter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.AdBannerBinding
import app.databinding.ListItemBinding2
import app.databinding.ProgressOverlayBinding
import app.gallery.AdViewHolder
import app.gallery.HeaderViewHolder
import app.gallery.ToggleImagesViewHolder
import app.pager.TrendingImageAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.hideView
import com.example.dr1_draw_sketch.screen.drawingcompleted.FavoriteClickHandler

class AlbumAdapter(
    private val onImageClick: ((ImageModel) -> Unit)?,
    private val onAlbumClick: ((AlbumWithImages) -> Unit)?,
    private val onDrawingCompleted: FavoriteClickHandler?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing data read by position; this class never announces edits to it, so RecyclerView
     * learns of changes only if the caller notifies it.
     */
    val albums = ArrayList<AlbumWithImages>()
    val albumViewType = 1
    val placeholderViewType = 2

    override fun getItemCount() = albums.size
    /**
     * Returns 1 for every position, so onCreateViewHolder always takes the ListItemBinding2 branch
     * for this adapter's own items.
     */
    override fun getItemViewType(position: Int): Int {
        return albumViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ToggleImagesViewHolder) {
            val album = albums[position]

            holder.binding.apply {
                try {

                    subtitleText.text = album.album.name
                    titleText.hideView()
                    // Expects the nested list to already hold a TrendingImageAdapter; a different
                    // or missing adapter throws here, leaving the row with only its name shown.
                    val adapter = listView.adapter as TrendingImageAdapter

                    adapter.setImages(album.images)
                    // Reassigned on every bind, so a recycled row forwards clicks for its current
                    // album; a null outer callback turns the click into a no-op.
                    adapter.onImageClick = { imageModel ->
                        onImageClick?.invoke(imageModel)
                    }
                    adapter.onDrawingCompleted = { imageModel ->
                        onDrawingCompleted?.invoke(imageModel)
                    }
                }catch (e:Exception){
                    // Binding failures are reported to Crashlytics instead of crashing the list.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

        }else if (holder is AdViewHolder){

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 2 gets an ad banner, type 1 an album row, and any other value falls back to a
        // progress overlay wrapped in HeaderViewHolder.
        return  if (viewType == placeholderViewType) {
            val view = AdBannerBinding.inflate(LayoutInflater.from(parent.context), parent)
            AdViewHolder(view)
        } else if( viewType == albumViewType) {
            val view = ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent)
            ToggleImagesViewHolder(view, false)
        } else{
            val view = ProgressOverlayBinding.inflate(LayoutInflater.from(parent.context), parent)
            HeaderViewHolder(view)
        }
    }
}
