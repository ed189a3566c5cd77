/*
 * Receives an AdSession without reading it, then either shows a video in another app or opens the
 * drawing screen for an image. Both constructors take the same two arguments in swapped order, and
 * that order alone sets the mode.
 */
package com.example.dr1_draw_sketch.screen.album

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.android.haki.ads.base.AdSession
import com.android.haki.utils.showToast
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.navigateWithDefaults
import com.example.dr1_draw_sketch.data.model.ImageModel

// Mode 0 opens the video at the path, mode 1 opens the drawing screen for the image at the path.
class AlbumActionHandler : (AdSession) -> Unit {
    private val mode: Int
    private val fragment: AlbumFragment
    private val path: String

    /**
     * Fragment first selects mode 1, which opens the drawing screen.
     */
    constructor(fragment: AlbumFragment, path: String) {
        mode = 1
        this.fragment = fragment
        this.path = path
    }

    /**
     * Path first selects mode 0, which opens the video.
     */
    constructor(path: String, fragment: AlbumFragment) {
        mode = 0
        this.path = path
        this.fragment = fragment
    }

    override fun invoke(session: AdSession) {
        when (mode) {
            0 -> {
                val videoUri = Uri.parse(path)
                val intent = Intent(Intent.ACTION_VIEW, videoUri).apply {
                    setDataAndType(videoUri, "video/*")
                }
                try {
                    // A detached fragment has no activity, so nothing opens and no toast appears.
                    fragment.activity?.startActivity(intent)
                } catch (e: Exception) {
                    // Any failure to start the intent lands here, such as no installed app
                    // handling it.
                    fragment.context?.showToast("No app found to open this file")
                }
            }
            else -> {
                // The path goes in as iconLocal and is sent under the "IMAGE_NAVIGATE" key.
                val model = ImageModel(iconLocal = path)
                fragment.navigateWithDefaults(
                    R.id.action_global_draw_sketch_screen,
                    bundleOf("IMAGE_NAVIGATE" to model)
                )
            }
        }
    }
}
