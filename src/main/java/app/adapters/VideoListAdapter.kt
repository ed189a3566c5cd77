package app.adapters

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.extension.loadRoundedImage
import com.example.dr1_draw_sketch.screen.animealbum.AnimeAlbumViewHolder
import databinding.ViewHolderImageViewBinding
import java.io.File

/**
 * The device videos of the album screen (the path kind of MixedListAdapter, which the album screen
 * alone uses): each row shows the video's frame and its length. onItemClick gets the path of a
 * tapped row, onProcessVideo the path of a tapped label. The lengths are read through context;
 * without one every row shows "02:30".
 */
class VideoListAdapter(
    val context: Context?,
    val onItemClick: ((String) -> Unit)?,
    val onProcessVideo: ((String) -> Unit)?
) : RecyclerView.Adapter<AnimeAlbumViewHolder>() {

    /** The video paths; whoever changes them notifies the adapter. */
    val items = ArrayList<String>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimeAlbumViewHolder =
        AnimeAlbumViewHolder(ViewHolderImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AnimeAlbumViewHolder, position: Int) {
        val path = items[position]
        holder.binding.root.setOnClickListener { onItemClick?.invoke(path) }
        // The file is prepared only to read its length: any failure shows "00:00", and 150000 ms
        // shows "02:30".
        val durationText = context?.let {
            val durationInMillis = try {
                val player = MediaPlayer()
                try {
                    player.setDataSource(it, Uri.fromFile(File(path)))
                    player.prepare()
                    player.duration.toLong()
                } finally {
                    player.release()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
            val minutes = (durationInMillis / 1000) / 60
            val seconds = (durationInMillis / 1000) % 60
            String.format("%02d:%02d", minutes, seconds)
        } ?: "02:30"
        holder.binding.label.text = durationText
        holder.binding.label.setOnClickListener { onProcessVideo?.invoke(path) }
        holder.binding.image.loadRoundedImage(path, 1)
    }
}
