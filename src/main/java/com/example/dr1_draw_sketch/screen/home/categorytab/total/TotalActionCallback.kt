/*
 * Invoked with an AdSession, it finishes a Total-tab action chosen by kind: kind 0 toggles an
 * image's favorite state through the fragment's view model, and any other kind opens the see-more
 * screen for an album.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import android.os.Parcelable
import androidx.core.os.bundleOf
import com.android.haki.ads.base.AdSession
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.HomeFragment

class TotalActionCallback(
    private val fragment: TotalFragment,
    private val payload: Parcelable,
    private val kind: Int
) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        // payload must match kind (ImageModel for 0, AlbumWithImages otherwise) or the cast
        // throws; for albums a new AlbumWithImages is sent that keeps the images only when the
        // album id is 9999, else an empty list.
        when (kind) {
            0 -> fragment.viewModel.changeFavoriteState(payload as ImageModel)
            else -> (fragment.parentFragment as? HomeFragment)?.navigate(
                R.id.seeMoreFragment,
                bundleOf(
                    "IMAGE_NAVIGATE" to AlbumWithImages(
                        (payload as AlbumWithImages).album,
                        (if (payload.album.id == 9999) payload.images else arrayListOf())
                    )
                )
            )
        }
    }
}
