/*
 * Fills a home-screen RecyclerView from a list of AlbumUiState items. getItemViewType maps each
 * item subtype to an integer view type, onCreateViewHolder builds the matching binding and holder
 * for that number, and onBindViewHolder fills the holder in. Each bind branch checks both the
 * holder class and the item subtype, so the first two methods must keep the same pairing. Taps go
 * to three nullable constructor callbacks, and a tap does nothing when its callback is null. The
 * adapter never calls notify on itself when items changes, so callers have to.
 */
package app.home

import album.AdPlaceholder
import album.Album
import album.AlbumList
import album.AlbumUiState
import album.AlbumCartoon
import album.AlbumGame
import album.AlbumKpop
import album.AlbumMarvel
import album.AlbumSport
import album.AlbumTransport
import app.analytics.EcommerceAnalytics
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pager.TrendingImageAdapter
import com.android.haki.ads.base.HakiAdView
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImageModel
import com.example.dr1_draw_sketch.extension.loadImageUrl
import app.databinding.AdBannerBinding
import databinding.AlbumItemBinding
import app.databinding.EightImageBinding
import app.databinding.LinearRootHolder
import databinding.LinearRowHolder
import app.databinding.ListItemBinding2
import app.databinding.RecyclerRootHolder
import unnamed.MixedListAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.gallery.AdViewHolder
import viewholder.AlbumRowViewHolder
import app.gallery.AlbumViewHolder2
import app.gallery.CategoryViewHolder
import app.gallery.ImageGridViewHolder2
import viewholder.LinearRowViewHolder
import app.gallery.ToggleImagesViewHolder
import java.util.Locale

/**
 * adView is one shared ad instance, not one per row; every AdPlaceholder row that binds moves this
 * same object into its own container.
 */
class HomeAdapter(
    private val adView: HakiAdView?,
    val onImageClick: ((ImageModel) -> Unit)?,
    val onAlbumClick: ((AlbumWithImages) -> Unit)?,
    val onMoreClick: ((AlbumWithImages) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The seven view type numbers must stay distinct, because onCreateViewHolder matches on them;
     * an unknown number falls back to the eight-image grid.
     */
    private val viewTypeImages = 1
    private val viewTypeNested = 2
    private val viewTypeAd = 3
    private val viewTypeAlbum = 4
    private val viewTypeAlbumSmall = 5
    private val viewTypeAlbumRow = 6
    private val viewTypeCategory = 7

    /**
     * Public and indexed directly by adapter position, so replacing or editing it needs a matching
     * notify call from outside.
     */
    var items = ArrayList<AlbumUiState>()

    // Logs the image selection under the album's name and forwards the image to the click callback
    private fun onGridImageClick(list: AlbumWithImages, model: ImageModel) {
        // The list name is the album name with a prefix, so an album named Cars is logged as
        // Home_Total_Cars, and the raw name is passed as well.
        EcommerceAnalytics.logSelectItem(
            model,
            "Home_Total_${list.album.name}",
            list.album.name
        )
        onImageClick?.invoke(model)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This when has no else branch, so it compiles only while every AlbumUiState subtype is
     * listed; adding a subtype forces a new branch here. Game, Cartoon and Sport share one
     * category layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Album -> viewTypeImages
            is AdPlaceholder -> viewTypeAd
            is AlbumList -> viewTypeNested
            is AlbumKpop -> viewTypeAlbum
            is AlbumMarvel -> viewTypeAlbumSmall
            is AlbumTransport -> viewTypeAlbumRow
            is AlbumGame, is AlbumCartoon, is AlbumSport -> viewTypeCategory
        }
    }

    /**
     * The lint suppression is for the notifyDataSetChanged call on the inner MixedListAdapter in
     * the category branch.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Dispatch is on the holder class. Each branch returns early if the item is not the
        // expected subtype, which leaves that holder showing whatever it was bound to before.
        when (holder) {
            is ImageGridViewHolder2 -> {
                if (item !is Album) return
                val albumWithImages = item.albumWithImages
                // Any exception while binding the grid is sent to Crashlytics instead of crashing
                // the list, so the row may be left partly bound.
                try {
                    holder.binding.apply {

                        var title = albumWithImages.album.name
                        // The empty check keeps title[0] from throwing. Only the first character
                        // changes, so cars becomes Cars and Cars stays as it is.
                        if (title.isNotEmpty()) {
                            title = title[0].let {
                                if (it.isLowerCase()) {
                                    it.titlecase(Locale.ROOT)
                                } else {
                                    it.toString()
                                }
                            } + title.substring(1)
                        }
                        textA.text = title

                        // listener
                        textB.setOnClickListener {
                            onAlbumClick?.invoke(albumWithImages)
                        }
                        // set up images
                        bindImageGrid(this, albumWithImages)
                        // listener more
                        root.setOnClickListener {
                            onMoreClick?.invoke(albumWithImages)
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            }

            is ToggleImagesViewHolder -> {
                if (item !is AlbumList) return
                // The elements of albums are passed to onImageClick, so they are ImageModel
                // values; a title tap opens the first one, and an empty list makes the tap do
                // nothing.
                val albums = item.albums
                holder.binding.apply {
                    subtitleText.text = holder.itemView.context.getString(R.string.img_to_pb_desc)
                    titleText.setOnClickListener {
                        albums.firstOrNull()?.let { onImageClick?.invoke(it) }
                    }
                }
                // A new TrendingImageAdapter is made on every bind, and both its click and its
                // change hooks lead to onImageClick.
                holder.imagesList.adapter =
                    TrendingImageAdapter(
                        itemClick = {
                            onImageClick?.invoke(it)
                        },
                        itemChange = onImageClick
                    ).apply {
                        replaceItems(albums)
                    }
            }

            is AdViewHolder -> {
                if (item !is AdPlaceholder) return
                // When no ad was supplied, the row stays empty.
                adView?.let { ad ->
                    holder.binding.apply {
                        // Inside the binding scope, adView resolves to the binding's container and
                        // not the adapter's field, while ad is the shared HakiAdView. The
                        // container is emptied before the ad is added.
                        adView.removeAllViews()
                        val padding = root.context.resources.getDimension(R.dimen.horizontal_padding).toInt()
                        adView.setPadding(padding, 0, padding, 0)
                        // The layout is chosen before showAd: small rows get
                        // medium_ad_bottom_banner and the others get medium_ad_none_media.
                        ad.nativeLayout = (if (item.small) R.layout.medium_ad_bottom_banner else R.layout.medium_ad_none_media)
                        ad.showAd()
                        adView.addView(ad)
                    }
                }

            }

            is AlbumViewHolder2 -> {
                if (item !is AlbumKpop) return
                holder.binding.apply {
                    tvName.text = item.album.album.name
                    // The three tap targets map to images 0, 1 and 2, and each also calls
                    // onAlbumClick. With only two images, for example, a root tap skips the image
                    // callback and still opens the album.
                    ivThumbnail.loadImageUrl(item.album.album.thumbnail, null)
                    tvPrimaryAction.setOnClickListener {
                        item.album.images?.getOrNull(0)?.let { onImageClick?.invoke(it) }
                        onAlbumClick?.invoke(item.album)
                    }
                    tvSecondaryAction.setOnClickListener {
                        item.album.images?.getOrNull(1)?.let { onImageClick?.invoke(it) }
                        onAlbumClick?.invoke(item.album)

                    }
                    root.setOnClickListener {
                        item.album.images?.getOrNull(2)?.let { onImageClick?.invoke(it) }
                        onAlbumClick?.invoke(item.album)
                    }
                }
            }

            is AlbumRowViewHolder -> {
                if (item !is AlbumMarvel) return
                holder.binding.run {
                    // A tap only opens the album, with no image callback, and the same holds for
                    // the LinearRowViewHolder branch below.
                    textView.text = item.album.album.name
                    imageView.loadImageUrl(item.album.album.thumbnail, null)
                    root.setOnClickListener {
                        onAlbumClick?.invoke(item.album)
                    }
                }
            }

            is LinearRowViewHolder -> {
                if (item !is AlbumTransport) return
                holder.binding.run {
                    tvName.text = item.album.album.name
                    ivThumbnail.loadImageUrl(item.album.album.thumbnail, null)
                    root.setOnClickListener {
                        onAlbumClick?.invoke(item.album)
                    }
                }
            }

            is CategoryViewHolder -> {
                // The heading is a fixed English word chosen by subtype; the else branch covers
                // subtypes the compiler cannot rule out here.
                val name =
                    when (item) {
                        is AlbumGame -> "Game"
                        is AlbumSport -> "Sport"
                        is AlbumCartoon -> "Cartoon"
                        else -> "Special Category"
                    }

                val list =
                    when (item) {
                        is AlbumSport -> item.albums
                        is AlbumCartoon -> item.albums
                        is AlbumGame -> item.albums
                        else -> emptyList()
                    }
                holder.binding.run {
                    itemRootTitle.text = name
                    // A two-column GridLayoutManager and a new MixedListAdapter are built on every
                    // bind. toList passes the adapter a copy, so later changes to item.albums do
                    // not reach it.
                    itemRootRecycler.layoutManager = GridLayoutManager(holder.itemView.context, 2)
                    itemRootRecycler.adapter = MixedListAdapter {
                        onAlbumClick?.invoke(it)
                    }.apply {
                        extra = list.toList()
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeNested -> {
                // The false passed to ToggleImagesViewHolder below is kept as it stands.
                val binding = ListItemBinding2.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                ToggleImagesViewHolder(binding, false)
            }

            viewTypeImages -> {
                val binding = EightImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ImageGridViewHolder2(binding)
            }

            viewTypeAd -> {
                val binding = AdBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent)
                AdViewHolder(binding)
            }

            viewTypeAlbum -> {
                val binding = AlbumItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AlbumViewHolder2(binding)
            }

            viewTypeAlbumSmall -> {
                val binding = LinearRootHolder.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AlbumRowViewHolder(binding)
            }

            viewTypeAlbumRow -> {
                val binding = LinearRowHolder.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LinearRowViewHolder(binding)
            }

            viewTypeCategory -> {
                val binding = RecyclerRootHolder.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CategoryViewHolder(binding)
            }

            else -> {
                val binding = EightImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ImageGridViewHolder2(binding)
            }
        }
    }

    /**
     * Fills five slots from images by index: 0 is the big image with a favorite icon, and 1 to 4
     * are the corners. A slot with no image or a null image shows ic_favorite_border instead. The
     * top-right slot opens the album, while the other slots log and forward the image.
     */
    private fun bindImageGrid(
        binding: EightImageBinding,
        list: AlbumWithImages
    ) {
        // let returns the non-null binding from apply, so the fallback after ?: runs only when
        // images is null or its first entry is missing or null.
        list.images?.getOrNull(0)?.let { model ->
            binding.apply {
                ivBigImage.loadImageModel(model)
                ivBigImage.setOnClickListener { onGridImageClick(list, model) }
                // The favorite icon forwards the image directly and skips the analytics call that
                // the big image makes.
                ivFavorite.setOnClickListener {
                    onImageClick?.invoke(model)
                }
                // isFavorite is a nullable Boolean, so there are three states: true shows checked,
                // false shows unchecked, and null reaches else and shows the border icon.
                when (model.isFavorite) {
                    true -> ivFavorite.setImageResource(R.drawable.ic_favorite_checked)
                    false -> ivFavorite.setImageResource(R.drawable.ic_favorite_unchecked)
                    else -> ivFavorite.setImageResource(R.drawable.ic_favorite_border)
                }
            }
        } ?: binding.ivBigImage.setImageResource(R.drawable.ic_favorite_border)

        // apply returns the list itself, so the run block below fires only when images is null.
        // With three images, for example, the top two corners load and the bottom two show the
        // border placeholder.
        list.images?.apply {
            if (size >= 2) {
                this[1]?.let { model ->
                    binding.ivTopLeftImage.loadImageModel(model)
                    binding.ivTopLeftImage.setOnClickListener { onGridImageClick(list, model) }
                } ?: binding.ivTopLeftImage.setImageResource(R.drawable.ic_favorite_border)
            } else {
                binding.ivTopLeftImage.setImageResource(R.drawable.ic_favorite_border)
            }

            if (size >= 3) {
                this[2]?.let { model ->
                    binding.ivTopRightImage.loadImageModel(model)
                    // Unlike the other corners, this one calls onAlbumClick with the whole album
                    // and skips analytics.
                    binding.ivTopRightImage.setOnClickListener { onAlbumClick?.invoke(list) }
                } ?: binding.ivTopRightImage.setImageResource(R.drawable.ic_favorite_border)
            } else {
                binding.ivTopRightImage.setImageResource(R.drawable.ic_favorite_border)
            }

            if (size >= 4) {
                this[3]?.let { model ->
                    binding.ivBottomLeftImage.loadImageModel(model)
                    binding.ivBottomLeftImage.setOnClickListener { onGridImageClick(list, model) }
                } ?: binding.ivBottomLeftImage.setImageResource(R.drawable.ic_favorite_border)
            } else {
                binding.ivBottomLeftImage.setImageResource(R.drawable.ic_favorite_border)
            }

            if (size >= 5) {
                this[4]?.let { model ->
                    binding.ivBottomRightImage.loadImageModel(model)
                    binding.ivBottomRightImage.setOnClickListener { onGridImageClick(list, model) }
                } ?: binding.ivBottomRightImage.setImageResource(R.drawable.ic_favorite_border)
            } else {
                binding.ivBottomRightImage.setImageResource(R.drawable.ic_favorite_border)
            }
        } ?: run {
            // With no image list at all, every corner gets the placeholder; the big image was
            // already handled by the first fallback.
            binding.ivTopLeftImage.setImageResource(R.drawable.ic_favorite_border)
            binding.ivTopRightImage.setImageResource(R.drawable.ic_favorite_border)
            binding.ivBottomLeftImage.setImageResource(R.drawable.ic_favorite_border)
            binding.ivBottomRightImage.setImageResource(R.drawable.ic_favorite_border)
        }
    }
}
