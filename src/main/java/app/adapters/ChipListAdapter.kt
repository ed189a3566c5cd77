package app.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextFrameBinding
import app.ui.gallery.LabelViewHolder

/**
 * A row of coloured text chips (the chip kind of MixedListAdapter, which the search screen alone
 * uses): data holds the texts; onChipClick gets the text of a tapped chip, and onPaintColorChip
 * gets the TextView of any chip whose text contains "Paint Color", on every bind.
 */
class ChipListAdapter(
    val onChipClick: ((String) -> Any?)?,
    val onPaintColorChip: ((TextView) -> Any?)?
) : RecyclerView.Adapter<LabelViewHolder>() {

    /** The chip texts; whoever changes them notifies the adapter. */
    val data = ArrayList<CharSequence>()

    // The palette is cycled by position modulo its seven entries, so position 9 takes index 2.
    private val colors = listOf(
        "#E5D1FB".toColorInt(),
        "#D0FBDB".toColorInt(),
        "#FFEBD3".toColorInt(),
        "#D4ECFF".toColorInt(),
        "#FFD4D7".toColorInt(),
        "#F9EEB0".toColorInt(),
        "#C0FAF7".toColorInt()
    )

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder =
        LabelViewHolder(TextFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        holder.binding.textView.apply {
            text = data[position]
            setOnClickListener { onChipClick?.invoke(data[position].toString()) }
            // SRC_IN recolours the background while keeping its shape.
            background?.setColorFilter(colors[position % colors.size], PorterDuff.Mode.SRC_IN)
            if (text.contains("Paint Color", ignoreCase = true)) {
                onPaintColorChip?.invoke(this)
            }
        }
    }
}
