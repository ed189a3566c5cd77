package com.example.dr1_draw_sketch.screen.draw.jalrilio

import android.content.Intent
import android.net.Uri
import com.android.haki.ads.base.AdType
import com.android.haki.utils.showToast
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

// Dialog actions of the trace screen: mode 0 opens the recorded video at the path, mode 1 unlocks
// a premium image with a rewarded ad.
class AlbumVM : () -> Unit {
    private val mode: Int
    private val fragment: JalriLioFragment
    private val path: String?
    private val image: ImageModel?

    /**
     * Path first opens the video viewer.
     */
    constructor(path: String, fragment: JalriLioFragment) {
        mode = 0
        this.path = path
        this.fragment = fragment
        this.image = null
    }

    /**
     * Fragment first unlocks the image once the rewarded ad pays out.
     */
    constructor(fragment: JalriLioFragment, image: ImageModel) {
        mode = 1
        this.fragment = fragment
        this.image = image
        this.path = null
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val videoUri = Uri.parse(path)
                val intent = Intent(Intent.ACTION_VIEW, videoUri).apply {
                    setDataAndType(videoUri, "video/*")
                }
                try {
                    fragment.activity?.startActivity(intent)
                } catch (e: Exception) {
                    fragment.context?.showToast("No app found to open this file")
                }
            }
            else -> AnalyticsLogger.logEvent(
                "scJalriLio_Unlock_CLICK",
                AdType.REWARDED,
                callback = JalriLioResultCallback(1, fragment, image)
            )
        }
    }
}
