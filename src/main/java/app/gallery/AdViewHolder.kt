package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdBannerBinding

/**
 * Holds an ad row; the adapter puts the ad view into it.
 */
class AdViewHolder(val binding: AdBannerBinding) : RecyclerView.ViewHolder(binding.root)
