package com.example.dr1_draw_sketch.screen.home.categorytab.anime

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.settings.RemoteSettings
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.BaseFragment
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.shared.permission.CameraPermission
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import unnamed.imageClickAction
import unnamed.logImageClick

/**
 * The clicks of the anime tab's adapter, told apart by what was tapped: an image goes through the
 * gate (camera permission for the draw screen, then AnimeActionTask: rating prompt, interstitial,
 * then draw or detail as the remote flag says),
 * an album opens its images, an anime album opens the anime album screen. kind is the adapter
 * callback this handler was given for.
 */
class AnimeClickHandler(private val fragment: AnimeFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val nameCategory = fragment.nameCategory
        when (item) {
            is ImageModel -> {
                val clickSource = "scHome_${nameCategory}_Image"
                logImageClick(item, clickSource)
                val navigateId =
                    if (RemoteSettings.feat_DirectlyGoToDraw_enable) R.id.draw else R.id.detail_image
                val task = AnimeActionTask(
                    fragment,
                    "${clickSource}_CLICK",
                    imageClickAction(item, clickSource, nameCategory),
                    navigateId,
                    item
                )
                // The draw screen needs the camera: as on the other tabs, the task runs once it is held.
                if (!RemoteSettings.feat_DirectlyGoToDraw_enable ||
                    !BaseFragment.requestMissingPermissions(fragment, listOf(CameraPermission()), task)
                ) task.invoke()
            }

            is AlbumWithImages -> {
                AnalyticsLogger.logEvent("scHome_${nameCategory}_Album_INLINE_Click")
                fragment.findNavController()
                    .navigate(R.id.action_to_home_gallery, bundleOf("IMAGE_NAVIGATE" to item))
            }

            is AnimeAlbumModel -> {
                AnalyticsLogger.logEvent("scHome_${nameCategory}_Click")
                fragment.findNavController()
                    .navigate(R.id.action_feature_to_anime_album, bundleOf("IMAGE_NAVIGATE" to item))
            }
        }
    }
}
