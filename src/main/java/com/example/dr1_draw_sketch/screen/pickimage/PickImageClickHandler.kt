/*
 * Dispatches clicks on the pick-image screen by actionId. The cases are camera capture behind a
 * permission request, going back, choosing an image through an analytics call with an interstitial
 * ad type, and opening a browser. Id 1 and any unknown id both navigate back.
 */
package com.example.dr1_draw_sketch.screen.pickimage

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.android.haki.ads.base.AdType
import com.android.haki.utils.showToast
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.BaseFragment
import com.example.dr1_draw_sketch.shared.permission.CameraPermission
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class PickImageClickHandler(
    private val fragment: PickImageFragment,
    private val actionId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                val permissions = listOf(CameraPermission())
                // Id 3 has no case in PickImageAction, so it falls to the else branch and opens
                // the draw screen once the request finishes. When this call returns false, the
                // screen navigates right away instead.
                val started = BaseFragment.requestMissingPermissions(
                    fragment,
                    permissions,
                    PickImageAction(fragment, 3)
                )
                if (!started) {
                    fragment.navigate(
                        R.id.eDrawImage,
                        bundleOf("NAVIGATE_ID" to R.id.p_pickImage)
                    )
                }
            }
            1 -> fragment.navigateBack()
            2 -> { // Select Image
                val imagePath = p1 as String
                AnalyticsLogger.logEvent(
                    "scPickImage_Image_CLICK",
                    AdType.INTERSTITIAL,
                    PickImageSelectionHandler(fragment, imagePath)
                )
            }
            3 -> { // Open browser
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://www.google.com")
                // startActivity throws when no app handles ACTION_VIEW, so the catch shows a toast
                // rather than letting the click crash the screen.
                try {
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    fragment.context?.showToast("No browser found")
                }
            }
            else -> fragment.navigateBack()
        }
    }
}
