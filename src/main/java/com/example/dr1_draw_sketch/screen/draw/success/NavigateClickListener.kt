/*
 * Runs after an AdSession and sends the SuccessFragment to one of two destinations, passing data
 * under "IMAGE_NAVIGATE". The type value picks how data is cast.
 */
package com.example.dr1_draw_sketch.screen.draw.success

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.android.haki.ads.base.AdSession
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlinx.coroutines.launch
import com.example.dr1_draw_sketch.base.navigateWithDefaults

class NavigateClickListener(
    private val instance: SuccessFragment,
    private val data: Parcelable,
    private val type: Int
) : (AdSession) -> Unit {

    /**
     * The AdSession argument is not used.
     */
    override fun invoke(it: AdSession) {
        when (type) {
            0 -> {
                // Type 0 requires an ImageModel. Any other type value requires an AlbumWithImages.
                // A data value of the wrong class throws ClassCastException.
                val image = data as ImageModel
                instance.viewModel.viewModelScope.launch {
                    if (!image.isImageLocal) {
                        // A null id is sent as 0.
                        instance.viewModel.repository.updateCountImage(image.id ?: 0)
                    }
                }
                // Runs without waiting for the count update, which continues in viewModelScope.
                instance.navigateWithDefaults(R.id.idActivityMain, bundleOf("IMAGE_NAVIGATE" to image))
            }

            else -> {
                instance.navigateWithDefaults(R.id.generatePhotoAlbumsFragment, bundleOf("IMAGE_NAVIGATE" to data as AlbumWithImages))
            }
        }
    }
}
