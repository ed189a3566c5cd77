/*
 * Drives a RecyclerView that shows one of eight kinds of row: search suggestions, tag images,
 * anime albums, album cards, feature requests, album list rows, album images or differ-backed tag
 * images. Which kind is fixed by the constructor that built the adapter. Each constructor sets
 * viewType and decides what the two untyped fields data and extra hold: an item list, an
 * AsyncListDiffer, a callback or an empty list. getItemCount, onCreateViewHolder and
 * onBindViewHolder all branch on that same viewType and cast data or extra back to what that
 * constructor stored, so a kind's constructor and its three branches must stay in step. submitList
 * and replaceItem work on the differ that the feature-request constructor puts in data.
 */
package unnamed

import app.databinding.IconTitleBindingBase
import databinding.ItemEditBinding
import app.databinding.ProgressOverlayBinding
import app.databinding.RootViewHolder
import app.databinding.SingleTextBinding
import anime.AnimeAlbumViewHolder
import album.AlbumViewHolder
import app.trending.ClickForwarder
import feature.FeatureRequest
import request.FeatureRequestViewHolder
import request.ItemDiffCallback
import home.AlbumClickCallback
import home.AlbumListViewHolder
import gallery.AlbumImageViewHolder
import gallery.TagImageViewHolder
import listener.PositionClickListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumImage
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.extension.loadImageUrl
import com.example.dr1_draw_sketch.extension.loadRoundedImage
import com.example.dr1_draw_sketch.screen.home.search_tag.LinearTagViewHolder
import com.example.dr1_draw_sketch.screen.home.search_tag.SearchTagCallback
import com.example.dr1_draw_sketch.screen.imagesearch.SuggestClickHandler
import com.android.haki.feedback.activity.FeatureRequestCallback
import com.makeramen.roundedimageview.RoundedImageView

import androidx.viewbinding.ViewBindings

/**
 * There is no primary constructor, so every secondary constructor must assign viewType, a val with
 * no initializer.
 */
class MixedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Picks the branch from the adapter's own viewType, not from the holder. The holder cast in
     * each branch matches only because onCreateViewHolder branches on the same value. Each branch
     * rebinds text, images and click listeners on every call, so a recycled view does not show or
     * report the previous row's item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val suggestionHolder = holder as SuggestionViewHolder
                val item = (data as List<String>)[position]
                val binding = suggestionHolder.binding
                // The listener is rebuilt on each bind with code 0, the holder's listener and the
                // current string.
                binding.root.setOnClickListener(ClickDispatcher(0, suggestionHolder.listener, item))
                binding.text.text = item
            }
            1 -> {
                val tagHolder = holder as LinearTagViewHolder
                val binding = tagHolder.binding
                (binding.contentView as ImageView).loadRoundedImage((data as ArrayList<String>)[position], 1)
                // Tag clicks carry the bound position and this adapter rather than the tag string
                // itself.
                val clickListener = PositionClickListener(position, 2, this)
                (binding.rootView as LinearLayout).setOnClickListener(clickListener)
            }
            2 -> {
                val animeHolder = holder as AnimeAlbumViewHolder
                // Anime items live in extra, which the (viewType, lambda) constructor sets to an
                // empty list for any kind other than 7.
                val model = (extra as ArrayList<AnimeAlbumModel>)[position]
                val binding = animeHolder.binding
                (binding.contentView as ImageView).setOnClickListener(ClickDispatcher(13, this, model))
                val thumbnail = model.thumbnail
                // With no thumbnail, Glide's request on the view is cleared so a recycled view
                // does not keep the previous album's image.
                if (thumbnail != null) {
                    (binding.contentView as ImageView).loadImageUrl(thumbnail, null)
                } else {
                    (binding.contentView as ImageView).let { Glide.with(it).clear(it) }
                }
            }
            3->{
                val albumHolder = holder as AlbumViewHolder
                val images = (extra as ArrayList<AlbumWithImages>)[position]
                val binding = albumHolder.binding
                val layoutParams = binding.layoutItem.layoutParams
                val layoutItem = binding.layoutItem
                // The width is reset on every bind from the display width; for example, a
                // 1080-pixel-wide screen gives 1080 * 3 / 4 = 810 pixels, with integer division
                // dropping any remainder.
                val context = layoutItem.context
                // Each album card takes three quarters of the screen width
                layoutParams.width = context.resources.displayMetrics.widthPixels * 3 / 4
                binding.tvThumbnail.loadImageUrl(images.album.thumbnail, null)
                layoutItem.setOnClickListener(ClickDispatcher(15, this, images))
            }
            4 -> {
                val requestHolder = holder as FeatureRequestViewHolder
                // Rows come from the differ's currentList, which is the last list the differ
                // finished applying, not necessarily the one most recently submitted.
                val request = (data as AsyncListDiffer<*>).currentList[position] as FeatureRequest
                requestHolder.tvTitle.text = request.title
                val author = request.email
                // A missing or empty author falls back to a default label
                val authorText = if (author.isNullOrEmpty()) {
                    requestHolder.itemView.context.getString(2132017206)
                } else {
                    author
                }
                requestHolder.tvAuthor.text = authorText
                requestHolder.tvDescription.text = request.content
                requestHolder.tvVoteCount.text = request.likeCount.toString()
                // The vote icon follows isLiked on each bind, so a liked request and an unliked
                // one never share a stale icon after recycling.
                val iconRes = if (request.isLiked) 2131231278 else 2131231279
                val ivVote = requestHolder.ivVote
                ivVote.setImageResource(iconRes)
                // The click hands the whole request and the holder's callback to ClickDispatcher
                // with code 18; the icon changes only when an updated request reaches this row
                // again, as replaceItem does through the differ.
                ivVote.setOnClickListener(ClickDispatcher(18, request, requestHolder.callback))
            }
            5 -> {
                val albumHolder = holder as AlbumListViewHolder
                // Positions past the end of extra are skipped, and such a row keeps whatever the
                // recycled view last showed.
                if (position < (extra as ArrayList<AlbumWithImages>).size) {
                    val images = (extra as ArrayList<AlbumWithImages>)[position]
                    val binding = albumHolder.binding
                    binding.titleText.text = images.album.name
                    binding.iconView.loadImageUrl(images.album.thumbnail, null)
                    // The holder's callback, not this adapter, goes to the dispatcher along with
                    // the album.
                    val clickListener = ClickDispatcher(21, albumHolder.callback, images)
                    binding.root.setOnClickListener(clickListener)
                }
            }
            6 -> {
                val imageHolder = holder as AlbumImageViewHolder
                val binding = imageHolder.binding
                (binding.rootView as RelativeLayout).setOnClickListener(PositionClickListener(position, 8, this))
                // data is a List of AlbumImage, which the kind-6 constructor starts as an empty
                // list.
                val name = (data as List<AlbumImage>)[position].name
                binding.tvCount.text = name
                val path = (data as List<AlbumImage>)[position].path
                (binding.viewBackground as TextView).text = path
                val firstImage = (data as List<AlbumImage>)[position].getFirstImage()
                // A null first image becomes an empty string so loadRoundedImage always receives a
                // non-null value.
                binding.rootImg.loadRoundedImage(firstImage ?: "", 1)
            }
            else -> {
                val tagHolder = holder as TagImageViewHolder
                // Kind 7 keeps its rows in the differ held by extra; each row string is both the
                // image source and the item passed with the click.
                val tag = (extra as AsyncListDiffer<*>).currentList[position] as String
                val binding = tagHolder.binding
                (binding.rootView as ConstraintLayout).setOnClickListener(ClickDispatcher(27, this, tag))
                (binding.contentView as RoundedImageView).loadRoundedImage(tag, 1)
            }
        }
    }
    // Selects which kind of list this adapter shows
    val viewType: Int
    /**
     * Holds the item list for kinds 0, 1 and 6, the differ for kind 4, and a callback for kinds 3
     * and 5 and for the (viewType, lambda) constructor.
     */
    var data: Any? = null
    /**
     * Holds the item list for kinds 2, 3 and 5, the differ for kind 7, and a handler or callback
     * for kinds 0, 1, 4 and 6.
     */
    var extra: Any? = null
    /**
     * The list is kept by reference, not copied, so changes made to it later appear only after a
     * notify call.
     */
    constructor(data: List<String>, extra: SuggestClickHandler) {
        viewType = 0
        this.data = data
        this.extra = extra
    }
    constructor(data: ArrayList<String>,extra: SearchTagCallback) {
        viewType = 1
        this.data = data
        this.extra = extra
    }

    /**
     * extra starts as a new empty list, so getItemCount returns 0 until items are added to it.
     */
    constructor(data: ClickForwarder) {
        viewType = 3
        this.data = data
        this.extra = arrayListOf<Any>()
    }
    constructor(data: AlbumClickCallback) {
        viewType = 5
        this.data = data
        this.extra = arrayListOf<Any>()
    }

    constructor(extra: FeatureRequestCallback) {
        viewType = 4
        // The differ reports changes through AdapterListUpdateCallback to this adapter, so each
        // submitted list produces fine-grained notify calls, with ItemDiffCallback(0) as the item
        // comparer.
        val differ = AsyncListDiffer<Any>(
            AdapterListUpdateCallback(this),
            AsyncDifferConfig.Builder<Any>(ItemDiffCallback(0)).build()
        )
        this.data = differ
        this.extra = extra

    }
    /**
     * viewType comes from the caller. Kind 7 gets a differ in extra using ItemDiffCallback(1), and
     * any other value gets an empty list, as kinds 2, 3 and 5 read it.
     */
    constructor(viewType:Int,data: ((Any?) -> Any?)?) {
        this.viewType = viewType
        when(viewType){
            7->{
                this.data = data
                this.extra = AsyncListDiffer<Any>(
                    AdapterListUpdateCallback(this),
                    AsyncDifferConfig.Builder<Any>(ItemDiffCallback(1)).build()
                )
            }else->{
            this.data = data
            this.extra = arrayListOf<Any>()
        }
        }

    }
    /**
     * Starts with no album images; data is an immutable empty list, so rows appear only once data
     * is reassigned.
     */
    constructor(extra: ((Any?, Any?) -> Unit)?) {
        viewType = 6
        this.extra = extra
        this.data = emptyList<AlbumImage>()
    }

    /**
     * Reads the size from whichever field the matching constructor filled with items.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (data as List<*>).size
            1 -> (data as ArrayList<*>).size
            2 -> (extra as ArrayList<*>).size
            3 -> (extra as ArrayList<*>).size
            4 -> (data as AsyncListDiffer<*>).currentList.size
            5 -> (extra as ArrayList<*>).size
            6 -> (data as List<*>).size
            else -> (extra as AsyncListDiffer<*>).currentList.size
        }
    }

    /**
     * getItemViewType is not overridden, so RecyclerView always passes 0 here. Each branch uses
     * the adapter's own kind instead, since all rows of one adapter share it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                return SuggestionViewHolder(
                    this,
                    SingleTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558581, parent, false)
                // findChildViewById searches the inflated view for the ID. A missing child fails
                // at once with that ID's resource name, rather than with a later cast error.
                val imageView = ViewBindings.findChildViewById<View>(view, 2131362329) as ImageView?
                if (imageView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362329)
                    )
                }
                val layout = view as LinearLayout
                return LinearTagViewHolder(ProgressOverlayBinding(layout, imageView, 2))
            }
            2 ->{
                val view = LayoutInflater.from(parent.context).inflate(2131558548, parent, false)
                val imageView = ViewBindings.findChildViewById<View>(view, 2131362413) as ImageView?
                if (imageView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131362413)
                    )
                }
                val layout = view as FrameLayout
                return AnimeAlbumViewHolder(ProgressOverlayBinding(layout, imageView, 1))
            }
            3 ->{
                return AlbumViewHolder(
                    ItemEditBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.featurerequest_list_item, parent, false)
                return FeatureRequestViewHolder(this, view)
            }
            5 ->{
                return AlbumListViewHolder(
                    this,
                    IconTitleBindingBase.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            6 ->{
                val view = LayoutInflater.from(parent.context).inflate(2131558567, parent, false)
                // missingId moves forward before each lookup, so a failed lookup is named in the
                // message; for example, a found first image view but no card view leaves it at the
                // second ID checked.
                var missingId = 2131362332
                val ivImage = ViewBindings.findChildViewById<View>(view, 2131362332) as ImageView?
                if (ivImage != null) {
                    missingId = 2131362333
                    // The card and the second image view are only checked for presence; just the
                    // first image and the two text views go into the binding.
                    if (ViewBindings.findChildViewById<View>(view, 2131362333) as CardView? != null) {
                        missingId = 2131362335
                        if (ViewBindings.findChildViewById<View>(view, 2131362335) as ImageView? != null) {
                            missingId = 2131362975
                            val tvName = ViewBindings.findChildViewById<View>(view, 2131362975) as TextView?
                            if (tvName != null) {
                                missingId = 2131362982
                                val tvPath = ViewBindings.findChildViewById<View>(view, 2131362982) as TextView?
                                if (tvPath != null) {
                                    val layout = view as RelativeLayout
                                    return AlbumImageViewHolder(RootViewHolder(layout, ivImage, tvName, tvPath, 2))
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558588, parent, false)
                // Uses the same stepwise check as kind 6; the text view must exist but is not
                // passed to the holder.
                var missingId = 2131362384
                val imageView = ViewBindings.findChildViewById<View>(view, 2131362384) as RoundedImageView?
                if (imageView != null) {
                    missingId = 2131363026
                    if (ViewBindings.findChildViewById<View>(view, 2131363026) as TextView? != null) {
                        val layout = view as ConstraintLayout
                        return TagImageViewHolder(ProgressOverlayBinding(layout, imageView, 4))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }

    }
    /**
     * Only valid for the kind built with a FeatureRequestCallback: hands the new rows to the
     * differ in data, which computes the change.
     */
    fun submitList(requests: List<FeatureRequest>) {
        (data as AsyncListDiffer<Any>).submitList(requests)
    }

    fun replaceItem(request: FeatureRequest){
            val differ  = data as AsyncListDiffer<Any>
            // Copies currentList because the differ's list is read-only and submitting the same
            // instance is ignored; the new list is diffed against the old one, so only the changed
            // row is rebound.
            val last = differ.currentList.toMutableList()
            // Only the first row whose id matches is replaced; an unknown id leaves the list
            // untouched and submits nothing.
            val index = last.indexOfFirst { (it as FeatureRequest).id == request.id  }
            if(index !=(-1)){
                last[index] = request
                differ.submitList(last)


        }
    }

}
