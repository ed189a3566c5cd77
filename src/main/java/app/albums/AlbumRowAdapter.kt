/*
 * Shows albums as cards in one row, each card sized to a share of the screen width and showing the
 * album thumbnail. setItems replaces the data and redraws every card. Clicks on a card or its
 * title pass that album to onSeeAllClick. categoryId is fixed for the adapter's lifetime and
 * decides which texts show and the image's aspect ratio.
 */
package app.albums

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleSubtitleBindingBase
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.extension.loadImageUrl
import unnamed.ClickDispatcher

class AlbumRowAdapter(
    val categoryId: Long,
    val nameCategory: String,
    val onSeeAllClick: ClickForwarder?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var albums: List<AlbumWithImages> = emptyList()

    fun setItems(kpopAlbums: List<AlbumWithImages>) {
        // Copied, so later changes to the caller's list do not alter the cards until setItems is
        // called again.
        this.albums = ArrayList(kpopAlbums)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = albums.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TitleSubtitleBindingBase.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AlbumImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AlbumImageViewHolder
        val album = albums[position]
        val binding = viewHolder.binding
        val context = binding.root.context

        val layoutParams = binding.root.layoutParams
        // Integer math multiplies first: a 1080 px wide screen gives 1080 * 3 / 4 = 810 px per
        // card.
        layoutParams.width = context.resources.displayMetrics.widthPixels * 3 / 4

        binding.iconView.loadImageUrl(album.album.thumbnail, null)

        binding.root.setOnClickListener {
            onSeeAllClick?.invoke(album)
        }

        binding.subtitleText.setOnClickListener(ClickDispatcher(17, this, binding))
        binding.titleText.setOnClickListener {
            onSeeAllClick?.invoke(album)
        }

        // The subtitle shows only for category 6, and the title hides only for 116; any other id
        // shows the title alone.
        binding.subtitleText.visibility = if (categoryId == 6L) View.VISIBLE else View.GONE
        binding.titleText.visibility = if (categoryId == 116L) View.GONE else View.VISIBLE

        // The ratio is set but never cleared, which holds because categoryId is constant per
        // adapter, so every row takes this branch or none does. "H,484:170" has ConstraintLayout
        // derive the height from the width, e.g. 968 px wide gives 340 px tall.
        if (categoryId == 116L) {
            val imgLayoutParams = binding.iconView.layoutParams as ConstraintLayout.LayoutParams
            imgLayoutParams.dimensionRatio = "H,484:170"
        }
    }
}
