package app.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a row that only shows its inflated content (placeholders).
 */
class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view)
