/*
 * Backs a RecyclerView with one of four kinds of row, chosen once by the constructor through
 * bindingType. onCreateViewHolder and onBindViewHolder both switch on that value, so every row of
 * one instance has the same layout and viewType plays no part. The four modes share the untyped
 * fields listener and selectedItems, so each bind branch casts them back to the callback, Context
 * or list its constructor stored. The caller fills items after construction with the element type
 * the branch expects: AlbumWithImages for album previews, String URLs for media thumbnails,
 * StarItem for rating stars, or CategoryFilterModel for category chips.
 */
package com.example.dr1_draw_sketch.screen.animealbum

import adapters.ContainerViewHolder
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.haki.feedback.RatingSelectListener
import com.bumptech.glide.Glide
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.extension.loadImageUrl
import com.example.dr1_draw_sketch.extension.loadRoundedImage
import com.google.android.material.imageview.ShapeableImageView
import app.databinding.ConstraintItemBinding
import app.databinding.FourImageTwoTextBaseBinding
import app.databinding.ProgressOverlayBinding
import app.databinding.RootViewBinding
import kotlin.math.absoluteValue
import rating.StarItem
import rating.StarViewHolder
import app.gallery.ContentViewHolder as CategoryImageViewHolder

class AlbumAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The element type depends on bindingType and each bind casts it back, so a mismatched element
     * throws ClassCastException. Mode 1 also casts the whole list to ArrayList<String>.
     */
    var items: List<Any>

    /**
     * Holds an AnimeAlbumClickListener in mode 0, an (Int) -> Unit in mode 1, the Context used for
     * inflating in mode 2, and a (CategoryFilterModel) -> Unit in mode 3.
     */
    private  var listener: Any? = null

    /**
     * Only the constructors set this, to a value from 0 to 3. Bind sends any value other than 0, 1
     * and 2 to the category branch.
     */
    private var bindingType = 0

    /**
     * Every constructor assigns this, so reading it never fails as an uninitialized lateinit. In
     * mode 3 it is the running list of selected categories; in the other modes it is a second
     * callback.
     */
    private lateinit var selectedItems: Any

    /**
     * Mode 1: a tap on the row's root reports its position, and a tap on the footer reports this
     * adapter, the position and the row's binding.
     */
    constructor(listener: (Int) -> Unit, selectedItems: (AlbumAdapter, Int, RootViewBinding) -> Unit){
        this.listener = listener
        bindingType = 1
        this.selectedItems = selectedItems
        items = ArrayList<String>()
    }

    /**
     * Mode 2: the Context is kept in listener to build the inflater, and the RatingSelectListener
     * in selectedItems receives the tapped star's maxStars.
     */
    constructor(context: Context,listener: RatingSelectListener){
        this.listener = context
        bindingType = 2
        this.selectedItems = listener
        items = emptyList()
    }

    /**
     * Mode 3: selectedItems starts empty and is filled and emptied as rows bind.
     */
    constructor(listener: (CategoryFilterModel) -> Unit,) {
        this.listener = listener
        bindingType = 3
        items = ArrayList<CategoryFilterModel>()
        selectedItems = ArrayList<CategoryFilterModel>()
    }
    /**
     * Mode 0: listener gets image taps with an image index from 0 to 3, and selectedItems gets
     * title taps.
     */
    constructor(
        listener: AnimeAlbumClickListener,
        selectedItems: AnimeAlbumClickListener
    ) {
        this.listener = listener
        bindingType = 0
        this.selectedItems = selectedItems
        items = ArrayList<AlbumWithImages>()
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (bindingType) {
            0 -> {
                // Unlike the other branches, this cast does not throw: a holder of another class
                // leaves the row unbound.
                val holder = holder as? AnimeAlbumItemViewHolder ?: return
                val model = items[position] as AlbumWithImages

                // Configuration for bindingType == 0 (loads all 4 images)
                if (model.images.size >= 4) { // Ensure there are at least 4 images
                    // Albums with fewer than four images clear the images and taps below and
                    // show only their own title.
                    holder.binding.apply {
                        // Load 'ivImage1' with the first image
                        ivImage1.loadRoundedImage(model.images[0].iconRemote ?: "")
                        // Load 'ivImage2' with the second image
                        ivImage2.loadRoundedImage(model.images[1].iconRemote ?: "")
                        // Load 'ivImage3' with the third image
                        ivImage3.loadRoundedImage(model.images[2].iconRemote ?: "")
                        // Load 'ivImage4' with the fourth image
                        ivImage4.loadRoundedImage(model.images[3].iconRemote ?: "")

                        // Set click listeners for each image to report the click to the listener
                        ivImage1.setOnClickListener {
                            (listener as? AnimeAlbumClickListener)?.onItemImageClick(model, 0)
                        }
                        ivImage2.setOnClickListener {
                            (listener as? AnimeAlbumClickListener)?.onItemImageClick(model, 1)
                        }
                        ivImage3.setOnClickListener {
                            (listener as? AnimeAlbumClickListener)?.onItemImageClick(model, 2)
                        }
                        ivImage4.setOnClickListener {
                            (listener as? AnimeAlbumClickListener)?.onItemImageClick(model, 3)
                        }
                        textB.text=model.album.name
                        textA.setOnClickListener {
                            (selectedItems as? AnimeAlbumClickListener)?.onItemTitleClick(model,0)
                        }
                    }
                } else {
                    holder.binding.apply {
                        // A recycled holder may still carry the previous album's images and taps,
                        // so each image is cleared from Glide and its listener removed.
                        listOf(ivImage1, ivImage2, ivImage3, ivImage4).forEach {
                            Glide.with(it).clear(it)
                            it.setOnClickListener(null)
                        }
                        textB.text = model.album.name
                        textA.setOnClickListener {
                            (selectedItems as? AnimeAlbumClickListener)?.onItemTitleClick(model, 0)
                        }
                    }
                }
            }
            1 -> {
                var holder1 = holder as ContainerViewHolder


                holder1.binding.apply {
                    // The position is the one captured at bind time, so it stays current only
                    // while rows are rebound after the list changes.
                    rootView.setOnClickListener {
                        (listener as (Int) -> Unit)(position)
                    }
                    // Inside apply, this refers to the row's RootViewBinding, which is passed
                    // along with the adapter and the position.
                    footerView.setOnClickListener {
                        (selectedItems as (AlbumAdapter, Int, RootViewBinding) -> Unit)(
                            this@AlbumAdapter,
                            position,
                            this
                        )
                    }
                    if ((items as ArrayList<String>).isNotEmpty()) {
                        (contentView as ImageView).loadRoundedImage(
                            (items as ArrayList<String>)[position]
                        )
                    }
                }

            }


            2 -> {
                val holder = holder as StarViewHolder
                val model = items[position] as StarItem
                // absoluteValue makes a negative count select like its positive. With starCount -5
                // and maxStars 5, 5 >= 5, so the star is selected. With starCount 3 and maxStars
                // 4, 3 < 4, so it is not.
                val value = model.starCount.absoluteValue
                val maxStars = model.maxStars
                val shouldBeSelected = value >= maxStars

                holder.binding.apply {
                    // Only update selection state if it has changed to avoid flicker
                    if (contentView.isSelected != shouldBeSelected) {
                        contentView.isSelected = shouldBeSelected
                    }

                    // 2. Then, if it's selected, check for the special condition to animate
                    if (contentView.isSelected && model.starCount == -5 && maxStars == 5) {
                        val scaleUpX = ObjectAnimator.ofFloat(contentView, "scaleX", 1f, 1.25f,0.75f, 1.00f)
                        val scaleUpY = ObjectAnimator.ofFloat(contentView, "scaleY", 1f, 1.25f,0.75f, 1.00f)
                        val startRotation = ObjectAnimator.ofFloat(contentView, "rotation", 0f, 120f, 240f, 360f)
                        val animatorSet = AnimatorSet().apply {
                            playTogether(scaleUpX, scaleUpY,startRotation)
                            interpolator = AccelerateDecelerateInterpolator()
                            duration = 1000
                        }
                        animatorSet.start()
                    }
                    // The holder's adapter reference leads back to selectedItems, which in mode 2
                    // is the RatingSelectListener.
                    rootView.setOnClickListener {
                        (holder.adapter.selectedItems as RatingSelectListener).invoke(model.maxStars)
                    }
                }
            }
            else -> {
                // Reached for mode 3 and any other bindingType. The views are looked up by id on
                // every bind.
                val holders = items[position] as CategoryFilterModel
                val cl = holder.itemView.findViewById<View>(R.id.root)
                val textView = (holder.itemView.findViewById<TextView>(R.id.image_text))
                val image = (holder.itemView.findViewById<ShapeableImageView>(R.id.image))
                val count = (holder.itemView.findViewById<TextView>(R.id.counter))
                val pre = (holder.itemView.findViewById<TextView>(R.id.premium))
                holders.iconRemote?.let {
                    image.loadImageUrl(it)
                }

                // Comparing with true makes a null isSelected style the chip as unselected.
                if (holders.isSelected == true) {
                    image.setStrokeColorResource(R.color.yellow_foreground)
                    textView.setTextColor(image.context.getColor(R.color.yellow_foreground))

                } else {
                    image.setStrokeColorResource(R.color.green0_200)
                    textView.setTextColor(image.context.getColor(R.color.green2_70))

                }
                image.adjustViewBounds = true

                // Report the click on the category to the listener
                cl.setOnClickListener {
                    (listener as (CategoryFilterModel) -> Unit)(holders)
                }
                if (holders.isSelected==true) {
                    count.visibility = View.VISIBLE
                    pre.visibility = View.GONE
                    // The number shown is the 1-based place in selectedItems, so the third chosen
                    // category shows "3". A selected category is added to that list when it is
                    // first bound as selected, and removed when bound as unselected.
                    if (!(selectedItems as ArrayList<CategoryFilterModel>).contains(holders)) (selectedItems as ArrayList<CategoryFilterModel>).add(holders)
                    // contains and indexOf rely on CategoryFilterModel equality. For example,
                    // binding A and then B as selected gives [A, B], so B shows 2. Once A binds
                    // unselected it is removed and B moves to index 0, but B's label reads 1 only
                    // after B binds again.
                    count.text = ((selectedItems as ArrayList<CategoryFilterModel>).indexOf(holders)+1).toString()
                }
                else {
                    (selectedItems as ArrayList<CategoryFilterModel>).remove(holders)
                    count.visibility = View.GONE
                    pre.visibility = View.VISIBLE
                }


                textView.text = holders.categoryName
            }
        }    }


    /**
     * The holder class follows bindingType with the same mapping as onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (bindingType) { // Use the member variable bindingType
            0 -> AnimeAlbumItemViewHolder(
                FourImageTwoTextBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            1 -> ContainerViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_album_media, parent, false).let {
                    // RootViewBinding is assembled by hand from the item_album_media views. The
                    // inflated root is cast to ViewGroup, so that layout's root must be one.
                    RootViewBinding(it as ViewGroup, it.findViewById(R.id.mediaImage), it.findViewById(R.id.mediaOptions), 1)
                }
            )
            // Mode 2 inflates with the Context stored in listener rather than the parent's, and
            // gives the holder this adapter for its tap handler.
            2-> StarViewHolder(
                this,
                ProgressOverlayBinding.inflate(
                    LayoutInflater.from(listener as Context),
                    parent,
                )
            )
            else -> CategoryImageViewHolder(
                ConstraintItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )
        }
    }

}
