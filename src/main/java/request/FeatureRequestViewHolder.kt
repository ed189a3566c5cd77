package request

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.R
import unnamed.MixedListAdapter

/**
 * Holds one feature request row (featurerequest_list_item); callback is the adapter whose extra
 * receives the vote click.
 */
class FeatureRequestViewHolder(val callback: MixedListAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val tvTitle: TextView = view.findViewById<TextView>(R.id.tvTitle)
    val tvAuthor: TextView = view.findViewById<TextView>(R.id.tvAuthor)
    val tvDescription: TextView = view.findViewById<TextView>(R.id.tvDescription)
    val tvVoteCount: TextView = view.findViewById<TextView>(R.id.tvVoteCount)
    val ivVote: ImageView = view.findViewById<ImageView>(R.id.ivVote)
}
