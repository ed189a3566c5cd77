/*
 * Routes a view click to one of many screen actions, chosen by an integer code fixed at
 * construction, so one listener class can serve adapters, fragments, bindings and dialogs. On each
 * click, onClick reads index, casts target and argument to the types that branch expects, then
 * calls a callback property, an adapter method, an analytics logger or a platform service. The
 * three constructor values are the only state, and nothing is kept between clicks. Callers must
 * pair each index with matching target and argument types, since every unchecked cast throws
 * ClassCastException on a mismatch.
 */
package unnamed

import app.adapters.ImageListAdapter
import album.AlbumMarvel
import album.AlbumTransport
import app.albums.AlbumRowAdapter
import app.albums.MixedAlbumAdapter
import app.analytics.EcommerceAnalytics
import app.databinding.AbstractHomeBinding
import app.databinding.InputAdBindingBase
import app.databinding.TitleSubtitleBindingBase
import app.jalrilio.ui.DrawOptionsAdapter
import explore.adapter.ExploreAdapter
import feature.FeatureRequest
import app.gallery2.ImageGridAdapter
import home.AlbumClickCallback
import app.home.HomeAdapter
import app.home.adapter2.HomeAlbumsAdapter
import app.language.adapter.ImageAdapter
import app.pager.TrendingImageAdapter
import draw.success.adapter.SuccessAdapter
import app.trending.ClickForwarder
import app.trending.HomeFeedAdapter

import android.app.AlertDialog
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.android.haki.ads.base.AdType
import com.android.haki.feedback.RatingSelectListener
import com.android.haki.feedback.activity.FeatureRequestCallback
import com.android.haki.iap.InAppProduct
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.ai_generate.AiGenerateFragment
import com.example.dr1_draw_sketch.screen.ai_generate.FragmentAdCallback
import com.example.dr1_draw_sketch.screen.animealbum.AlbumAdapter as AnimeAlbumAdapter
import com.example.dr1_draw_sketch.screen.draw.drawpaper.DrawPaperConsumer
import com.example.dr1_draw_sketch.screen.draw.drawpaper.DrawPaperFragment
import com.example.dr1_draw_sketch.screen.explore.ExploreCallbacks
import com.example.dr1_draw_sketch.screen.imagesearch.SuggestClickHandler
import com.example.dr1_draw_sketch.screen.premium.PremiumFragment
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

// Click listener that runs one of several screen actions, picked by [index],
// on [target] with [argument].
class ClickDispatcher(
    val index: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {

    /**
     * Any index without its own branch, such as 2, 19, 20, 26 or a negative value, falls to the
     * else branch and is handled like 25. Nullable callback properties are called with ?.invoke,
     * so a missing callback makes the click do nothing.
     */
    override fun onClick(v: View) {
        when (index) {
            // extra is cast to a non-null handler type here, so a null extra throws instead of
            // being skipped.
            0 -> (target as MixedListAdapter).extra.let { it as SuggestClickHandler }
                .invoke(argument as String)

            1 -> {
                // getSystemService may return null, so the keyboard is hidden only when the
                // service exists; the window token comes from the same input field that supplied
                // the context.
                ContextCompat.getSystemService(
                    (target as InputAdBindingBase).inputField.context,
                    InputMethodManager::class.java
                )?.hideSoftInputFromWindow(target.inputField.windowToken, 0)
                // This is logged only after the keyboard is hidden, and the fragment is handed to
                // the ad callback rather than acted on directly here.
                AnalyticsLogger.logAdEvent(
                    "scAIGenerate_BACK",
                    AdType.INTERSTITIAL,
                    callback = FragmentAdCallback(argument as AiGenerateFragment, 0)
                )
            }

            // target serves as the Context that opens the system Wi-Fi settings; the dialog is
            // dismissed only after startActivity returns, so an exception from startActivity
            // leaves it open.
            3 -> {
                (target as ContextWrapper).startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                (argument as AlertDialog).dismiss()
            }

            4 -> {
                val inAppProduct = argument as InAppProduct
                // The event is logged before the purchase starts, with the product title stored
                // under the key name.
                AnalyticsLogger.logEvent(
                    "scPremium_Lifetime_Item_CLICK",
                    null,
                    { put("name", inAppProduct.productDetails.title) },
                    ExploreCallbacks(18)
                )
                (target as PremiumFragment).viewModel.purchase(
                    target.requireActivity(),
                    inAppProduct,
                    null
                )
            }

            5 -> (target as DrawOptionsAdapter).eraserOption(argument as AlbumWithImages)
            // primary is cast to a nullable function, so a null value skips the click.
            6 -> ((target as ImageGridAdapter).primary as ((Any?) -> Any?)?)?.invoke(argument as ImageModel)
            7 -> (target as SuccessAdapter).itemIconEight(argument as AlbumWithImages)
            8 -> (target as ExploreAdapter).favoriteListener?.invoke(argument as AlbumWithImages)
            9 -> (target as ImageAdapter).onFavoriteClick?.invoke(argument as ImageModel)
            10 -> (target as ImageAdapter).onFavoriteClick?.invoke(argument as ImageModel)

            // Unlike the other branches, target holds the ImageModel and argument holds the
            // adapter; the select-item event is recorded before the adapter callback runs.
            11 -> {
                val imageModel = target as ImageModel
                EcommerceAnalytics.logSelectItem(
                    imageModel,
                    "Home_Total_Trending",
                    "Trending"
                )
                (argument as TrendingImageAdapter).onImageClick?.invoke(imageModel)
            }

            12 -> (target as HomeAlbumsAdapter).onRetry?.invoke(argument as AlbumWithImages)
            13 -> ((target as MixedListAdapter).data as ((Any?) -> Any?)?)?.invoke(argument as AnimeAlbumModel)
            14 -> (target as HomeFeedAdapter).onRetry?.invoke(argument as AlbumWithImages)
            // The nullable cast lets a null data value skip the call, but a non-null value of
            // another type still throws.
            15 -> (target as MixedListAdapter).data.let { it as ClickForwarder? }
                ?.invoke(argument as AlbumWithImages)

            16 -> (target as MixedAlbumAdapter).onImageMenuClick?.invoke(argument as AlbumWithImages)
            17 -> {
                // For a nameCategory of Anime, the event name becomes
                // scHome_Anime_DrawMusic_CLICK.
                val eventName = "scHome_${(target as AlbumRowAdapter).nameCategory}_DrawMusic_CLICK"
                val bundle = Bundle()
                // A duration of 0 equals Toast.LENGTH_SHORT; the toast uses the binding root's
                // context and appears before the event is logged with an empty bundle.
                Toast.makeText(
                    (argument as TitleSubtitleBindingBase).root.context,
                    "Coming soon", 0,
                ).show()
                AnalyticsLogger.logEvent(eventName, null, bundle)
            }

            18 -> {
                val featureRequest = target as FeatureRequest
                // A click on a request already marked liked does nothing; otherwise the callback
                // receives the request.
                if (!featureRequest.isLiked) {
                    ((argument as MixedListAdapter).extra as FeatureRequestCallback)
                        .invoke(featureRequest)
                }
            }

            21 -> (target as MixedListAdapter).data.let { it as AlbumClickCallback? }
                ?.invoke(argument as AlbumWithImages)

            22 -> (target as HomeAdapter).onImageClick?.invoke(argument as ImageModel)
            // Branches 23 and 24 take the album out of their own wrapper types, so the same
            // onMoreClick receives it.
            23 -> (target as HomeAdapter).onMoreClick?.invoke((argument as AlbumTransport).album)
            24 -> (target as HomeAdapter).onMoreClick?.invoke((argument as AlbumMarvel).album)
            25 -> (target as ImageListAdapter).onFavoriteClick?.invoke(argument as ImageModel)

            // As in branch 13, data is cast to a generic nullable function, here given a String.
            27 -> ((target as MixedListAdapter).data as ((Any?) -> Any?)?)?.invoke(argument as String)
            else -> (target as ImageListAdapter).onFavoriteClick?.invoke(argument as ImageModel)
        }
    }

}
