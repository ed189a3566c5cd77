/*
 * Collects the fragment's image flow, sets the subtitle and loads the preview, then sets the
 * preview's alpha to 0.5. The loader is chosen from effectState, which is read once per image
 * emission. A change to the effect alone does not reload the picture here. Every loader reports
 * back through fragment::onLoadImageDone.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import com.example.dr1_draw_sketch.extension.loadModelMonochrome
import com.example.dr1_draw_sketch.extension.loadModelRemoveBackground
import com.example.dr1_draw_sketch.extension.loadRoundedImageWithListener

import kotlinx.coroutines.flow.collect

class ImageObserver(private val fragment: JalriLioFragment) {
    suspend fun observe() {
        fragment.viewModel.image.collect { imageObj ->
            fragment.binding?.apply {
                // Removes every lowercase "sketch" substring and keeps the spaces around it, so
                // "Cat sketch" becomes "Cat ". A null categoryName sets the text to null.
                subtitleText.text = imageObj.categoryName?.replace("sketch","")

                // The effect is read as a snapshot of its current value, not collected.
                when(fragment.viewModel.effectState.value){
                    ImageEffectState.TRANSPARENT -> {
                        previewImage.apply {
                            loadModelRemoveBackground(imageObj, fragment::onLoadImageDone)
                            alpha = 0.5f
                        }
                    }
                    ImageEffectState.MONOCHROME -> {
                        previewImage.apply {
                            loadModelMonochrome(imageObj, fragment::onLoadImageDone)
                            alpha = 0.5f
                        }
                    }
                    else -> {
                        previewImage.apply {
                            // Only exceptions thrown synchronously by the loader are caught here.
                            // They are printed and swallowed so that alpha is still set and
                            // collection goes on.
                            try{
                                when{
                                    // A non-blank remote URL wins and is rounded with 10.
                                    // Otherwise the local icon is rounded with 1. If neither
                                    // exists, nothing is loaded and the previous picture stays.
                                    !imageObj.iconRemote.isNullOrBlank() -> loadRoundedImageWithListener( imageObj.iconRemote!!,  10, fragment::onLoadImageDone )
                                    else -> imageObj.iconLocal?.let { loadRoundedImageWithListener( it,  1, fragment::onLoadImageDone) }

                                }
                            }
                            catch (e:Exception){
                                e.printStackTrace()
                            }
                            // All three branches dim the preview to the same 0.5.
                            alpha = 0.5f
                        }
                    }
                }
            }
        }
    }
}
