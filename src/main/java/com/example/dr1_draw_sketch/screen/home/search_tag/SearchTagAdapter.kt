/*
 * Feeds a RecyclerView whose first two rows are fixed by position: row 0 is a header that
 * collapses to zero height while adView is null, row 1 is a tag pager, and every later row shows
 * one album. The pager row wraps tagItems in a MixedListAdapter, links a SpringDotsIndicator to
 * the ViewPager2 and starts an auto-scroll coroutine whose Job is kept across binds. Album rows
 * load rounded thumbnails and attach SearchTagImageClickListener instances that carry the album
 * and a slot index.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag

import app.databinding.FourImageTwoTextBinding
import app.databinding.RootViewBinding
import app.databinding.SimpleRootBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.api.response.SearchTag
import com.example.dr1_draw_sketch.extension.hideView
import com.example.dr1_draw_sketch.extension.loadRoundedImage
import com.example.dr1_draw_sketch.extension.showView
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.MixedListAdapter

/**
 * Of these callbacks, only onTagClick is read in this file, by the SearchTagCallback of kind 0
 * built for the pager, which passes it the tapped SearchTag.
 */
class SearchTagAdapter(
    @JvmField val onImageClick: ((Any?) -> Unit)?,
    @JvmField val onAlbumClick: ((Any?) -> Unit)?,
    val onTagClick: ((Any?) -> Unit)?,
    private val lifecycleScope: LifecycleCoroutineScope?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only checked for null when row 0 is bound: null gives that row zero height, and any value
     * restores WRAP_CONTENT.
     */
    var adView: NoSearchResult? = null

    /**
     * The view type comes from the position alone, never from the item data.
     */
    private val TYPE_AD = 1
    private val TYPE_ALBUM = 2
    private val TYPE_TAG_PAGER = 3

    /**
     * tagItems fills the pager row and albumItems fills rows 2 onward; neither list is copied, so
     * later changes show on the next bind.
     */
    var tagItems: ArrayList<SearchTag> = ArrayList()
    var albumItems: ArrayList<AlbumWithImages> = ArrayList()
    /**
     * Holds the single auto-scroll coroutine, so that binding the pager row again can cancel the
     * old one before starting a new one.
     */
    private var autoScrollJob: Job? = null

    /**
     * Always at least 2, even with no albums; for example, 3 albums give 5 rows.
     */
    override fun getItemCount(): Int = 1 + 1 + albumItems.size

    /**
     * For example, position 4 gives TYPE_ALBUM and is bound to albumItems[2].
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_AD
            1 -> TYPE_TAG_PAGER
            else -> TYPE_ALBUM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchTagConstraintViewHolder -> {
                val items = tagItems
                val binding = holder.binding
                
                // With no tags, the indicator and pager are hidden, but the row keeps its slot at
                // position 1.
                if (items.isNotEmpty()) {
                    binding.contentView.showView()
                    binding.footerView.showView() // Make sure ViewPager2 is visible
                    
                    // Create adapter with callback
                    val adapter = MixedListAdapter(
                        items.map { it.image }.toCollection(ArrayList()),
                        SearchTagCallback(0, this, items)
                    )
                    
                    // Configure ViewPager2
                    val viewPager = binding.footerView as ViewPager2
                    viewPager.adapter = adapter
                    
                    // Connect dots indicator
                    (binding.contentView as SpringDotsIndicator).setViewPager2(viewPager)

                    // Without this cancel, each rebind would add another coroutine scrolling the
                    // same ViewPager2.
                    if (autoScrollJob?.isActive == true) {
                        autoScrollJob?.cancel()
                    }
                    // With a null lifecycleScope, nothing is launched and autoScrollJob becomes
                    // null, so the pager does not auto-scroll.
                    autoScrollJob = lifecycleScope?.launch {
                        autoScrollPager(viewPager)
                    }
                } else {
                    // Hide everything if no items
                    binding.contentView.hideView()
                    binding.footerView.hideView()
                }
            }

            is SearchTagListViewHolder -> {
                // The offset skips the two fixed rows: position 2 maps to albumItems[0].
                val data = albumItems[position - 2]
                // Only the first four images are shown. With fewer than four, only the name and
                // the textA link are bound.
                val itemBinding = holder.binding
                if (data.images.size >= 4) {
                    itemBinding.imageA.loadRoundedImage(data.images[0].iconRemote ?: "", 1)
                    itemBinding.imageB.loadRoundedImage(data.images[1].iconRemote ?: "", 1)
                    itemBinding.imageC.loadRoundedImage(data.images[2].iconRemote ?: "", 1)
                    itemBinding.imageD.loadRoundedImage(data.images[3].iconRemote ?: "", 1)

                    // The index given to each listener matches the image slot, 0 to 3; textA below
                    // is given 4.
                    itemBinding.imageA.setOnClickListener(SearchTagImageClickListener(this, data, 0))
                    itemBinding.imageB.setOnClickListener(SearchTagImageClickListener(this, data, 1))
                    itemBinding.imageC.setOnClickListener(SearchTagImageClickListener(this, data, 2))
                    itemBinding.imageD.setOnClickListener(SearchTagImageClickListener(this, data, 3))
                } else {
                    // Holders are recycled, so a row last bound to an album with four images would
                    // otherwise keep its old thumbnails and click targets.
                    listOf(itemBinding.imageA, itemBinding.imageB, itemBinding.imageC, itemBinding.imageD).forEach {
                        Glide.with(it).clear(it)
                        it.setOnClickListener(null)
                    }
                }
                // The name and the textA listener are set in both branches, so every album row has
                // them.
                itemBinding.textB.text = data.album.name
                itemBinding.textA.setOnClickListener(SearchTagImageClickListener(this, data, 4))
            }

            is SearchTagPlainViewHolder -> {
                val binding = holder.binding
                val ad = adView
                if (ad == null) {
                    // This changes the existing layout params in place; the else branch resets the
                    // height, so a recycled holder does not stay collapsed.
                    binding.rootLayout.layoutParams.height = 0
                } else {
                    binding.rootLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * The first two view types check that their required children exist and throw
     * NullPointerException naming the missing resource; the album type uses the generated inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_AD -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558564, parent, false)
                val layout = view as ConstraintLayout
                // The image view is only checked for existence; the binding is built from the root
                // layout alone.
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362329) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362329)
                    )
                }
                SearchTagPlainViewHolder(SimpleRootBinding(layout, 2))
            }

            TYPE_TAG_PAGER -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558551, parent, false)
                // Records which lookup failed, indicator first and then pager, so the exception
                // names the right missing child.
                var missingId = 2131362785
                val indicator = ViewBindings.findChildViewById<SpringDotsIndicator>(view, 2131362785)
                if (indicator != null) {
                    missingId = 2131363074
                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363074)
                    if (pager != null) {
                        val layout = view as ConstraintLayout
                        // The early return means the throw below runs only when a child was not
                        // found.
                        return SearchTagConstraintViewHolder(RootViewBinding(layout, indicator, pager, 2))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            TYPE_ALBUM -> {
                SearchTagListViewHolder(
                    FourImageTwoTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Only reached for a view type other than the three that getItemViewType returns.
                SearchTagListViewHolder(
                    FourImageTwoTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }
}
