package home

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTitleBindingBase
import unnamed.MixedListAdapter

/**
 * Holds one album of MixedListAdapter (kind 5); callback is the adapter whose data receives the
 * album click.
 */
class AlbumListViewHolder(val callback: MixedListAdapter, val binding: IconTitleBindingBase) :
    RecyclerView.ViewHolder(binding.root)
