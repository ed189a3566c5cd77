/*
 * Backs four unrelated lists with one adapter, where the private mode set by each public
 * constructor decides how the untyped slots data, colors, labels and onPaintClick are read. Mode 1
 * shows albums with ad rows interleaved, mode 2 shows titled rows collapsed when a player command
 * is unavailable, mode 0 shows audio files with a computed duration, and mode 3 shows tinted text
 * rows. Every override switches on mode and casts the slots to the types that mode expects, so a
 * slot must hold that type before the first count or bind call.
 */
package app.adapters

import callbacks.AdapterHelper
import diff.ListDiffCallback
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdBannerBinding
import app.databinding.ImageTextBinding
import app.databinding.RootViewHolder
import app.databinding.TextFrameBinding
import app.gallery.AdViewHolder
import app.ui.gallery.LabelViewHolder
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.extension.applyNativeAdStyle
import com.example.dr1_draw_sketch.extension.loadImageUrl
import com.example.dr1_draw_sketch.extension.loadRoundedImage
import home.AlbumViewHolder
import java.io.File
import playback.CommandPlayer
import settings.AdapterContext
import settings.ItemViewHolder
import listeners.ActionClickListener

class MixedListAdapter private constructor(
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mode 1 holds the album list from setAlbums, mode 2 the AdapterContext, mode 0 the file
     * paths, and mode 3 the row texts.
     */
    var data: Any? = null
    /**
     * Mode 2 holds the row titles, whose size is the item count; mode 0 holds the Context for
     * reading durations; mode 3 holds seven tint colors.
     */
    var colors: Any? = null
    /**
     * Mode 1 holds the ad placement id, which must be a String before an ad row binds; mode 2
     * holds subtitles; modes 0 and 3 hold the row click helper.
     */
    var labels: Any? = null
    /**
     * Mode 1 holds ad row positions and must be an ArrayList<Int> before setAlbums; mode 2 holds
     * icons, at least one per title; mode 0 the image click helper; mode 3 the helper for Paint
     * Color rows.
     */
    var onPaintClick: Any? = null

    constructor() : this(1)

    constructor(
        adapterContext: AdapterContext,
        names: Array<String>,
        drawables: Array<Drawable?>
    ) : this(2) {
        data = adapterContext
        colors = names
        // Subtitles start as nulls of the same length, so every subtitle view is hidden when
        // bound.
        labels = arrayOfNulls<String>(names.size)
        onPaintClick = drawables
    }

    constructor(
        context: Context,
        onPaintFrameClick: AdapterHelper,
        onPaintColorClick: AdapterHelper
    ) : this(0) {
        data = ArrayList<String>()
        colors = context
        labels = onPaintFrameClick
        onPaintClick = onPaintColorClick
    }

    constructor(
        onPaintFrameClickHelper: AdapterHelper,
        onPaintColorClickHelper: AdapterHelper
    ) : this(3) {
        data = ArrayList<CharSequence>()
        colors = listOf(
            "#E5D1FB".toColorInt(),
            "#D0FBDB".toColorInt(),
            "#FFEBD3".toColorInt(),
            "#D4ECFF".toColorInt(),
            "#FFD4D7".toColorInt(),
            "#F9EEB0".toColorInt(),
            "#C0FAF7".toColorInt()
        )
        labels = onPaintFrameClickHelper
        onPaintClick = onPaintColorClickHelper
    }

    // Row 0 needs command 13, row 1 needs commands 30 and 29; other rows are always shown.
    fun hasPermission(position: Int): Boolean {
        // With no player, every position returns false, including those the when below would
        // always allow.
        val adapterContext = data as AdapterContext
        if (adapterContext.player == null) {
            return false
        }
        return when (position) {
            0 -> {
                (adapterContext.player as CommandPlayer)
                    .isCommandAvailable(13)
            }
            1 -> {
                (adapterContext.player as CommandPlayer)
                    .isCommandAvailable(30)
                        && ((adapterContext
                    .player as CommandPlayer)
                    .isCommandAvailable(29))
            }
            else -> {
                true
            }
        }
    }

    // An ad slot is reserved at every tenth position.
    @SuppressLint("NotifyDataSetChanged")
    fun setAlbums(albums: List<AlbumWithImages>) {
        // Ad positions come from the album count: 25 albums give 10 and 20, so getItemCount
        // returns 27, while ten or fewer albums give no ads.
        data = albums.toMutableList()
        (onPaintClick as ArrayList<Int>).clear()
        for (i in 10..<(data as ArrayList<AlbumWithImages>).size step 10) {
            (onPaintClick as ArrayList<Int>).add(i)
        }
        // A full refresh is used because the inserted ad rows shift every later position.
        notifyDataSetChanged()
    }

    fun setPaths(list: List<String>) {
        // oldList is the same object as data; calculateDiff runs synchronously before it is
        // cleared and refilled, then the result notifies this adapter of the moves, inserts and
        // removals.
        val oldList = data as ArrayList<String>
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(oldList, list))
        oldList.clear()
        oldList.addAll(list)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            1 -> {
                // Ad rows get type 2 and album rows type 1, which onCreateViewHolder uses to
                // choose the binding.
                if ((onPaintClick as ArrayList<Int>).contains(position)) 2 else 1
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemId(position: Int): Long {
        return when (mode) {
            2 -> position.toLong()
            else -> super.getItemId(position)
        }
    }


    override fun getItemCount(): Int {
        return when (mode) {
            1 -> {
                (data as ArrayList<AlbumWithImages>).size + (onPaintClick as ArrayList<Int>).size
            }
            2 -> {
                (colors as Array<String>).size
            }
            0 -> (data as ArrayList<String>).size
            else -> (data as ArrayList<CharSequence>).size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            1 -> {
                when (viewType) {
                    2 -> {
                        val adBinding = AdBannerBinding.inflate(LayoutInflater.from(parent.context), parent)
                        AdViewHolder(adBinding)
                    }
                    else -> {
                        val albumBinding = ImageTextBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                        AlbumViewHolder(albumBinding)
                    }
                }
            }
            2 -> {
                // Inflates with the AdapterContext's context rather than the parent's, and the
                // holder also receives that AdapterContext.
                val itemView = LayoutInflater.from((data as AdapterContext).context)
                    .inflate(R.layout.dr1_item_permission, parent, false)
                ItemViewHolder(data as AdapterContext, itemView)
            }
            0 -> {
                val binding = RootViewHolder.inflate(LayoutInflater.from(parent.context), parent, false)
                AudioItemViewHolder(binding)
            }
            else -> {
                val binding = TextFrameBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LabelViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            1 -> {
                when (holder) {
                    is AlbumViewHolder -> {
                        // Subtracts one for each ad position lying before this position, and the
                        // ascending ad list lets the scan stop early. With ads at 10 and 20,
                        // position 9 maps to album 9, 11 to album 10, and 21 to album 19.
                        var actualPosition = position
                        for (pos in onPaintClick as ArrayList<Int>) {
                            if (position > pos) {
                                actualPosition--
                            } else {
                                break
                            }
                        }
                        if (actualPosition < (data as ArrayList<AlbumWithImages>).size) {
                            val item = (data as ArrayList<AlbumWithImages>)[actualPosition].album
                            holder.binding.image.loadImageUrl(item.thumbnail, null)
                            holder.binding.title.text = item.name
                            // The listener gets the album index rather than the adapter position,
                            // along with the constant 4 and this adapter.
                            holder.binding.root.setOnClickListener(ActionClickListener(actualPosition, 4, this))
                        }
                    }
                    is AdViewHolder -> {
                        // An empty placement id leaves the ad row as inflated, with no placement
                        // set and no ad requested.
                        if ((labels as String).isNotEmpty()) {
                            holder.binding.adView.apply {
                                setPlacementId(labels as String?)
                                setNativeLayout(R.layout.dr1_item_ad_stock_photos)
                                applyNativeAdStyle()
                            }
                            // The dr1_padding_14dp dimension goes on both sides, dr1_padding_48dp
                            // on top and zero at the bottom, all set before showAd.
                            holder.binding.root.setPadding(
                                holder.binding.root.context.resources.getDimension(R.dimen.dr1_padding_14dp).toInt(),
                                holder.binding.root.context.resources.getDimension(R.dimen.dr1_padding_48dp)
                                    .toInt(),
                                holder.binding.root.context.resources.getDimension(R.dimen.dr1_padding_14dp).toInt(),
                                0
                            )
                            holder.binding.adView.showAd()
                        }
                    }
                }
            }
            2 -> {
                holder as ItemViewHolder
                // Rows without the needed commands stay in the list but get 0x0 layout params, so
                // they take no space while positions still match the titles array.
                if (hasPermission(position)) {
                    holder.itemView.layoutParams =
                        RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                } else {
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        0,
                        0
                    )
                }
                holder.titleView.text = (colors as Array<String>)[position]

                // Null entries hide the view and others show it again, because a recycled view may
                // carry the previous row's visibility.
                when (val description = (labels as Array<String?>)[position]) {
                    null -> holder.subtitleView.isGone = true
                    else -> holder.subtitleView.apply { isGone = false; text = description }
                }
                when (val drawable = (onPaintClick as Array<Drawable?>)[position]) {
                    null -> holder.iconView.isGone = true
                    else -> holder.iconView.apply { isGone = false; setImageDrawable(drawable) }
                }
            }
            0 -> {
                (holder as AudioItemViewHolder).apply {
                    // The holder's current position is what the helper receives on click.
                    binding.rootView.setOnClickListener { _ ->
                        bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                            ?.let { (labels as AdapterHelper?)?.invoke(it) }
                    }
                    // The duration comes from preparing a MediaPlayer on the file synchronously
                    // during each bind; any failure is logged and counts as 0 ms, which shows as
                    // 00:00, and a null colors slot shows the literal 02:30.
                    val durationText = colors?.let {
                        val file = File((data as ArrayList<String>)[position])
                        val player = MediaPlayer()
                        val durationInMillis = try {
                            player.setDataSource(it as Context, Uri.fromFile(file))
                            player.prepare()
                            player.duration.toLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0L
                        } finally {
                            // The release sits in finally so the player is freed whether prepare
                            // succeeded or threw.
                            player.release()
                        }
                        // For example, 154000 ms is 154 s, which gives 2 minutes and 34 seconds
                        // and is formatted as 02:34.
                        val minutes = (durationInMillis / 1000) / 60
                        val seconds = (durationInMillis / 1000) % 60
                        String.format("%02d:%02d", minutes, seconds)
                    } ?: "02:30"
                    binding.label.text = durationText
                    // The position is read at click time, so a row moved by a diff reports its new
                    // index and a detached row reports nothing.
                    binding.image.setOnClickListener { _ ->
                        bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                            ?.let { (onPaintClick as AdapterHelper?)?.invoke(it) }
                    }
                    if ((data as ArrayList<String>).isNotEmpty()) {
                        // The row's file path is also the source for the secondary image.
                        binding.secondary.loadRoundedImage((data as ArrayList<String>)[position], 1)
                    }
                }
            }
            else -> {
                (holder as LabelViewHolder).binding.textView.apply {
                    // Unlike mode 0, the click passes the position captured at this bind.
                    setOnClickListener { _ ->
                        (labels as AdapterHelper?)?.invoke(position)
                    }
                    // A present background is tinted with SRC_IN by position modulo the seven
                    // colors, so position 9 gets the color at index 2.
                    val bg = background
                    if (bg != null)
                        bg.setColorFilter(
                            (colors as List<Int>)[position % (colors as List<Int>).size], PorterDuff.Mode.SRC_IN
                        )
                    if ((data as ArrayList<CharSequence>).size > position) {
                        text = (data as ArrayList<CharSequence>)[position]
                        // A row whose text contains Paint Color, in any case, hands its TextView
                        // to the onPaintClick helper on every bind.
                        if (text.contains("Paint Color", ignoreCase = true)) {
                            (onPaintClick as AdapterHelper?)?.invoke(this)
                        }
                    }
                }
            }
        }
    }

}
