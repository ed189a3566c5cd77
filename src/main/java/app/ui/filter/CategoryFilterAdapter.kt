/*
 * A RecyclerView adapter with two layouts chosen by mode. Mode 0 binds each CategoryFilterModel as
 * a chip showing a title, an icon and a selected style. Any other mode binds each CategoryFilter
 * as a titled group. Each group holds a nested mode-0 adapter over that group's entries, laid out
 * in a left-aligned flow. Taps at either level hand the tapped chip's model to the same callback.
 */
package app.ui.filter

import androidx.core.content.ContextCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractLinearBinding
import app.databinding.AbstractRecyclerBinding
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.extension.loadImageUrl
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilter
import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

/**
 * When context is null, only the text colors are skipped.
 */
class CategoryFilterAdapter(
    val context: Context?,
    val callback: ((Any?) -> Unit)?,
    val mode: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mode 1 starts empty, and every other mode starts with one default CategoryFilterModel, so it
     * reports one item until items is replaced.
     */
    var items: ArrayList<Any> = when (mode) {
        1 -> ArrayList()
        else -> arrayListOf(CategoryFilterModel())
    }

    /**
     * Both branches return items.size.
     */
    override fun getItemCount() =
        when (mode) {
            1 -> items.size
            else -> items.size
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val viewHolder = holder as CategoryViewHolder
                viewHolder.binding.apply {
                    val itemData = items[position] as CategoryFilterModel
                    // Every " sketch" is removed, so "Animal sketch" shows "Animal"; a null name
                    // sets null text.
                    titleText.text = itemData.categoryName?.replace(" sketch", "")
                    // A null iconRemote is passed to loadImageUrl as an empty string.
                    iconImage.loadImageUrl(itemData.iconRemote ?: "", null)
                    // A null isSelected counts as unselected.
                    val isSelected = itemData.isSelected == true
                    if (isSelected) {
                        containerLayout.setBackgroundResource(2131230985)
                        // The text color changes only when context is non-null; otherwise it keeps
                        // its earlier color.
                        if (context != null) {
                            titleText.setTextColor(ContextCompat.getColor(context, 2131100602))
                        }
                    } else {
                        containerLayout.setBackgroundResource(2131231020)
                        if (context != null) {
                            titleText.setTextColor(ContextCompat.getColor(context, 2131100531))
                        }
                    }
                    // items[position] is read when the click happens, using the position captured
                    // at bind time.
                    root.setOnClickListener {
                        callback?.invoke(items[position])
                    }
                }
            }

            else -> {
                val viewHolder = holder as GroupViewHolder
                viewHolder.binding.apply {
                    val data = items[position] as CategoryFilter
                    emptyText.text = data.title
                    // A fresh nested adapter is built on every bind and shares the callback, so
                    // taps on chips in any group reach one handler.
                    val adapter = CategoryFilterAdapter(context, callback, 0)
                    // This replaces the nested adapter's default single-model list with the
                    // group's entries.
                    adapter.items = data.data.toMutableList() as ArrayList<Any>
                    adapter.notifyDataSetChanged()
                    this.listView.adapter = adapter
                    // Chips wrap into left-aligned rows, and auto-measure lets the nested list
                    // take its content's height.
                    val layoutManager = FlowLayoutManager().apply {
                        setAlignment(Alignment.LEFT)
                        isAutoMeasureEnabled = true
                    }
                    this.listView.layoutManager = layoutManager
                }
            }
        }
    }

    /**
     * viewType is ignored; mode alone picks the holder, matching the casts in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> CategoryViewHolder(
                AbstractLinearBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> GroupViewHolder(
                AbstractRecyclerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
