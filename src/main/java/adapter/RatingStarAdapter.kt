package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.haki.R

/**
 * The five stars of the feedback sheet. Stars 1 to [rating] are shown selected; a tap selects up to
 * the tapped star and hands its number (1 to 5) to [onRatingSelected].
 */
class RatingStarAdapter(
    private var rating: Int,
    private val onRatingSelected: (Int) -> Any?,
) : RecyclerView.Adapter<RatingStarAdapter.StarHolder>() {

    class StarHolder(val star: ImageView) : RecyclerView.ViewHolder(star)

    override fun getItemCount(): Int = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarHolder {
        val star = ImageView(parent.context)
        star.setImageResource(R.drawable.ic_rate_star)
        return StarHolder(star)
    }

    override fun onBindViewHolder(holder: StarHolder, position: Int) {
        val number = position + 1
        holder.star.isSelected = number <= rating
        holder.star.setOnClickListener {
            rating = number
            notifyDataSetChanged()
            onRatingSelected(number)
        }
    }
}
