/*
 * Binds LanguageDto rows into a RecyclerView and gives each LanguageLifecycleViewHolder its own
 * lifecycle, moved to ON_START on bind and attach, ON_STOP on detach and ON_DESTROY in destroy().
 * The adapter remembers every RecyclerView it is attached to, so destroy() can reach their visible
 * rows and a row click can be ignored while any of them is laying out or scrolling. Assigning
 * items triggers no notify call.
 */
package com.example.dr1_draw_sketch.screen.language.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.LanguageDto
import com.example.dr1_draw_sketch.databinding.ItemLanguageBinding

class LanguageAdapter: RecyclerView.Adapter<LanguageLifecycleViewHolder>() {

    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemLanguageBinding = ItemLanguageBinding::inflate
    /**
     * A list because one adapter can be attached to several RecyclerViews; it is created on the
     * first attach.
     */
    private var recyclerViews: ArrayList<RecyclerView>? = null
    var items: List<LanguageDto> = emptyList()
    var onItemClick: ((LanguageDto) -> Unit)? = null

    /**
     * Only rows that are currently children of an attached RecyclerView are reached; any exception
     * silently stops the rest of the teardown.
     */
    fun destroy() {
        try {
            recyclerViews?.forEach { recyclerView ->
                for (i in 0 until recyclerView.childCount) {
                    val view = recyclerView.getChildAt(i)
                    view?.let {
                        val holder = recyclerView.getChildViewHolder(it)
                        if (holder is LanguageLifecycleViewHolder) {
                            // Nested adapters held by the row are torn down first
                            holder.items.forEach { item ->
                                item.destroy()
                            }
                            holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            return
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every row uses the same layout, so a single view type is reported.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerViews == null) {
            recyclerViews = arrayListOf()
        }
        recyclerViews?.add(recyclerView)
    }

    override fun onBindViewHolder(holder: LanguageLifecycleViewHolder, position: Int) {
        holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val currentItem = items[position]

        holder.apply {
            // Looked up by equality rather than position, so with items [A, B, A] the row at
            // position 2 gets index 0.
            val index = adapter.items.indexOf(currentItem)
            binding.labelText.text = currentItem.nameLocale
            Glide.with(binding.root.context).load(currentItem.flagImg).into(binding.iconView)
            binding.root.setOnClickListener {
                adapter.recyclerViews?.forEach {
                    // A nonzero scrollState means not idle; views earlier in the loop may already
                    // have been notified before a later busy view ends the click.
                    if (it.isComputingLayout || it.scrollState != 0) {
                        return@setOnClickListener
                    }
                    adapter.notifyItemChanged(index)
                }
                LanguageAdapterClickListener(currentItem, adapter, index, 0).onClick(it)
            }
            // Reads the selection once per bind, so the radio button changes only when the row is
            // rebound.
            binding.radioButton.isChecked = currentItem.isSelected.value
            // Set on every bind so a recycled row never keeps an earlier background.
            binding.rowLayout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.gray_round_cor_5dp)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageLifecycleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // False leaves attaching the view to the RecyclerView.
        val binding = bindingInflater.invoke(inflater, parent, false)
        return LanguageLifecycleViewHolder(this, binding)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerViews?.remove(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: LanguageLifecycleViewHolder) {
        holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * Pairs with the ON_START in onViewAttachedToWindow when the row scrolls back in.
     */
    override fun onViewDetachedFromWindow(holder: LanguageLifecycleViewHolder) {
        holder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
