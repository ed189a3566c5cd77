/*
 * Handles a result by kind: 0 finishes the drawing after the interstitial, 1 applies a rewarded
 * unlock, and any other kind saves a captured bitmap. owner and boundValue are untyped and cast
 * per kind, so whoever creates an instance must pair them: a JalriLioFragment with an output path
 * for 0, a JalriLioFragment with an ImageModel for 1, otherwise a JalriLioActionCallback with a
 * JalriLioVM.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import app.analytics.EcommerceAnalytics
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.android.haki.ads.base.AdSession
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlinx.coroutines.launch

class JalriLioResultCallback(val kind: Int, val owner: Any?, val boundValue: Any?) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val jalriLioFragment = owner as JalriLioFragment
                // Progress is set to DONE and a purchase event with value 0.0 is logged for the
                // current image before navigation starts.
                jalriLioFragment.viewModel.updateImageProgress(FilterProgressState.DONE)
                val imageModel = jalriLioFragment.viewModel.image.value
                val bundle = Bundle()
                bundle.putString("item_id", imageModel.id.toString())
                val createItemBundle = EcommerceAnalytics.createItemBundle(imageModel, "")
                bundle.putParcelableArray("items", arrayOf<Parcelable>(createItemBundle))
                bundle.putDouble("value", 0.0)
                bundle.putString("currency", "USD")
                EcommerceAnalytics.firebaseAnalytics.logEvent("purchase", bundle)
                val outPath = boundValue as String
                // The navigation runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed first.
                jalriLioFragment.lifecycleScope.launch { NavigateWithCaptureBlock(jalriLioFragment, outPath).invoke() }
            }
            1 -> {
                val adResult = obj as AdSession
                // Only a granted reward unlocks: without a rewardItem the image is neither shown
                // nor marked.
                if (adResult.rewardItem != null) {
                    val jalriLioFragment = owner as JalriLioFragment
                    val image = boundValue as ImageModel
                    jalriLioFragment.viewModel.updateImage(image, false)
                    jalriLioFragment.viewModel.changePremiumState(image)
                }
            }
            else -> {
                val jalriLioActionCallback = owner as JalriLioActionCallback
                val jalriLioVM = boundValue as JalriLioVM
                val bitmap = obj as Bitmap?
                if (bitmap != null) {
                    // A null bitmap is ignored and the callback is not invoked; the catch covers
                    // only launching the coroutine, not the save itself.
                    try {
                        jalriLioVM.viewModelScope.launch {
                            jalriLioVM.saveCapturedBitmap(bitmap, jalriLioActionCallback)
                        }
                    } catch (e: Exception) {
                        jalriLioActionCallback.invoke(null)
                    }
                }
            }
        }
    }
}
