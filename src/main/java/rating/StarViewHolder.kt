package rating

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressOverlayBinding
import com.example.dr1_draw_sketch.screen.animealbum.AlbumAdapter

/** Row of one star in the rating dialog's list; [adapter] is the list that holds it. */
class StarViewHolder(val adapter: AlbumAdapter, val binding: ProgressOverlayBinding) :
    RecyclerView.ViewHolder(binding.root)
