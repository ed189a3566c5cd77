package unnamed

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding

/**
 * Holds one text suggestion of MixedListAdapter (kind 0); listener is the adapter whose extra
 * receives the click.
 */
class SuggestionViewHolder(val listener: MixedListAdapter, val binding: SingleTextBinding) :
    RecyclerView.ViewHolder(binding.root)
