/*
 * Packs several unrelated click and ad handlers into one function object: the constructor stores a
 * case number and two untyped values, and invoke casts those and its own argument to whatever that
 * case expects before acting. Cases fill category analytics keys, open the update screen, return a
 * camera result, navigate from the explore and search screens, toggle category filters, revert a
 * denied permission switch, release native ads and forward consent status. Any case number not
 * listed falls to the last branch. A wrong argument type throws ClassCastException at the first
 * failing cast; otherwise invoke returns Unit.
 */
package unnamed

import app.analytics.EcommerceAnalytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import app.home.adapter2.HomeAlbumsAdapter
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdVisitor
import com.android.haki.update.HakiAppUpdateActivity
import com.android.haki.update.HakiAppUpdateVersionView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.customcamera.CameraFragment
import com.example.dr1_draw_sketch.screen.explore.ExploreCallbacks
import com.example.dr1_draw_sketch.screen.explore.ExploreFragment
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterDialogFragment
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterVM
import com.example.dr1_draw_sketch.screen.home.search.SearchFragment
import com.example.dr1_draw_sketch.shared.permission.PermissionItem
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.materialswitch.MaterialSwitch
import app.ads.GdprStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.RootViewBinding
import com.example.dr1_draw_sketch.databinding.FragmentSearchBinding
import events.EventBuilder
import timber.log.Timber
import app.trending.HomeFeedAdapter

/**
 * Callback shared by several screens; [caseId] selects which action runs.
 */
class CategoryClickAction(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * The suppression covers the List<CategoryFilterModel> cast in case 4, which can't check
     * element types at runtime, so a group holding other items fails only when find reads an
     * element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Every branch ends at the final return Unit.
        when (caseId) {
            0 -> {
                // Case 0 is built by categoryClickAction with the category first and the screen
                // name second, and fills four custom_value keys.
                val listener = input as EventBuilder
                val category = first as AlbumModel
                val screenView = second as String

                listener.put("custom_value_01", category.id.toString())
                listener.put("custom_value_02", category.name)
                // A null parentId goes through the string template as the text null instead of
                // being left out.
                listener.put("custom_value_03", "${category.parentId}")
                listener.put("custom_value_04", screenView)
            }

            1 -> {
                // In cases 1 to 8 input is cast only as a type check and its value is unused, so
                // anything that isn't an AdSession throws before the action runs.
                input as AdSession
                val view = first as HakiAppUpdateVersionView

                // second is cast to Context only when the view is not pressed, so a pressed view
                // accepts any second value.
                if (!view.isPressed()) {
                    val context = second as Context
                    context.startActivity(
                        Intent(
                            context,
                            HakiAppUpdateActivity::class.java
                        )
                    )
                }
            }

            2 -> {
                input as AdSession
                val fragment = first as CameraFragment
                // With no nav controller the camera result is dropped and nothing is popped.
                if (fragment.navController != null) {
                    val path = second as Uri
                    val result = Bundle().apply {
                        putString("image_path", path.toString())
                    }
                    // The result is posted before popping, so the destination revealed by
                    // popBackStack can receive image_path under the data_camera key.
                    fragment.parentFragmentManager.setFragmentResult("data_camera", result)
                    fragment.navController!!.popBackStack()
                }
            }

            3 -> {
                input as AdSession
                val fragment = first as ExploreFragment
                val album = second as AlbumWithImages
                // bundleOf throws for value types it can't store, so the album must be a type a
                // Bundle accepts.
                fragment.navigate(
                    destinationId = R.id.fullImageDialogFragment,
                    bundle = bundleOf("IMAGE_NAVIGATE" to album),
                )
            }

            4 -> {
                input as AdSession
                val fragment = first as CategoryFilterDialogFragment
                // categoryFlow's current value is read once and its items are changed in place; no
                // new value is assigned to the flow here.
                val viewModel = fragment.viewModel as CategoryFilterVM
                val data = second as CategoryFilterModel
                val categories = viewModel.categoryFlow.value
                // Toggles the matching category in every filter group
                categories.forEach { categoryFilter ->
                    val item = (categoryFilter.data as List<CategoryFilterModel>).find { it.id == data.id }
                    // find stops at the first id match per group, so if id 5 appears twice in one
                    // group and once in another, two items flip, one per group.
                    if (item != null) {
                        item.isSelected = !item.isSelected!!
                    }
                }
            }

            5 -> {
                input as AdSession
                // Cases 5 and 7 both run a search; case 5 gets the keyword ready-made, while case
                // 7 reads the field at click time, passing an empty keyword when it is empty.
                val fragment = first as SearchFragment
                val keyword = second as String
                fragment.viewModel.search(keyword)
            }

            6 -> {
                input as AdSession
                val item = first as ImageModel
                EcommerceAnalytics.logSelectItem(item, "Search_List", "")
                val fragment = second as SearchFragment
                fragment.navigate(
                    destinationId = R.id.fullScreenFragment,
                    bundle = bundleOf("IMAGE_NAVIGATE" to item),
                )
            }

            7 -> {
                input as AdSession
                val fragment = first as SearchFragment
                val binding = second as FragmentSearchBinding
                val keyword = binding.editText.text.toString()
                fragment.viewModel.search(keyword)
            }

            8 -> {
                input as AdSession
                val fragment = first as SearchFragment
                val album = second as AlbumWithImages
                fragment.navigate(
                    destinationId = R.id.action_searchFragment_to_collectionFragment,
                    bundle = bundleOf("IMAGE_NAVIGATE" to album),
                )
            }

            9 -> {
                input as Context
                // onDenied runs first, then the footer view, cast to MaterialSwitch, is switched
                // off.
                val item = first as PermissionItem
                val binding = second as RootViewBinding
                item.onDenied.invoke()
                (binding.footerView as MaterialSwitch).isChecked = false
            }

            12 -> {
                input as View
                // first is never cast in this case; it only appears in the failure message, so
                // null is accepted.
                val ad = second as NativeAd

                try {
                    ad.destroy()
                } catch (e: Throwable) {
                    // The toast shows only while the ad manager's isEnabled flag is set; the
                    // reporting below runs either way.
                    if (HakiAdManager.isEnabled) {
                        Toast.makeText(AnalyticsLogger.appContext(), e.message, Toast.LENGTH_SHORT).show()
                    }
                    // Reports the failure to the crash log, Timber and all tracker listeners
                    val message = "runFaulty $first"
                    val bundle = Bundle()
                    val log = "$message $bundle"
                    FirebaseCrashlytics.getInstance().log(log)
                    Timber.v(log)
                    Timber.e(e, message)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    for (listener in AnalyticsLogger.subscribers) {
                        listener.logThrowable(message, e, bundle)
                    }
                }
            }

            13 -> {
                input as View
                val visitor = first as AdVisitor
                val session = second as AdSession

                visitor.onAdClosed(session)
            }

            14 -> {
                input as View
                val loader = first as MaxNativeAdLoader
                val ad = second as MaxAd

                loader.destroy(ad)
            }

            15 -> {
                val status = second as GdprStatus
                val callback = first as SplashConsentCallback

                // The callback gets a new GdprStatus with the same canRequestAd and error;
                // ImageClickAction's last branch creates this case inside its onDone lambda.
                val updatedStatus = GdprStatus(status.canRequestAd, status.error)

                callback(updatedStatus)
            }

            16 -> {
                // An album named Cars logs the list name Home_Anime_Cars; onClick is skipped when
                // null.
                input as ImageModel
                val album = first as AlbumWithImages
                EcommerceAnalytics.logSelectItem(input, "Home_Anime_" + album.album.name, album.album.name)
                val item = second as HomeAlbumsAdapter
                item.onClick?.invoke(input)
            }

            else -> {
                // Every unlisted caseId lands here, including 10, 11 and anything above 16.
                input as ImageModel
                val album = first as AlbumWithImages
                EcommerceAnalytics.logSelectItem(input, "Home_Transportation_" + album.album.name, album.album.name)
                val item = second as HomeFeedAdapter
                item.onSeeAllClick?.invoke(input)
            }
        }
        return Unit
    }
}
