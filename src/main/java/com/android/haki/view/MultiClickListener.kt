/*
 * Runs one of three click actions chosen by kind, casting the three untyped fields to what that
 * action needs, so a caller must pass values that match the kind. Kind 0 shows an ad for a fixed
 * click event and hands the delegate to showAd. Kind 1 only casts its arguments, and any other
 * kind opens the recent album through the home adapter.
 */
package com.android.haki.view

import android.app.Activity
import android.view.View
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdProvider
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.showAd
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.ImageModel as ACRGallery
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import app.gallery.ToggleImagesViewHolder
import app.home.HomeAdapter

// Click listener shared by several views; kind selects the action to run.
class MultiClickListener(

    private val first: Any?,

    private val second: Any?,

    private val third: Any?,

    private val kind: Int

) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adProvider: AdProvider = HakiAdManager.createAd("scAppUpdateVersionView_Update_CLICK", first as AdType)
                val context = (second as ShimmerLayout).context
                val delegate = third as () -> Unit
                adProvider.showAd(context) { delegate() }
            }
            1 -> {
                val activity = second as Activity
                val sdk = third as com.applovin.impl.sdk.j
                // An AppLovin SDK click handler no caller passes; the served SDK keeps it private.
            }
            else -> {
                val homeAdapter = first as HomeAdapter
                // Nothing happens when the adapter has no more-click callback set.
                val onMoreClick = homeAdapter.onMoreClick ?: return
                val albumName = (second as ToggleImagesViewHolder).itemView.context.getString(R.string.recent)
                // The album gets id 26 and the localized recent label, and third becomes its image
                // list.
                val album = AlbumModel(26, albumName)
                @Suppress("UNCHECKED_CAST")
                val images = third as ArrayList<ACRGallery>
                onMoreClick.invoke(AlbumWithImages(album, images))
            }
        }
    }

}
