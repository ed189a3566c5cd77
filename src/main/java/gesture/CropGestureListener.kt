/*
 * Sends scroll and double-tap gestures to the held view according to type. With type 0, the view
 * is used as a GestureCropImageView: a scroll pans the image, and a double tap starts an animated
 * zoom toward the tap point. With any other type, scrolls fall back to the default handling and
 * double taps are consumed.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.image.AssetFdLoaderFactory
import com.yalantis.ucrop.view.GestureCropImageView

class CropGestureListener(val weakCropView: Any, val type: Int) : GestureDetector.SimpleOnGestureListener() {

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        when (type) {
            0 -> {
                (weakCropView as GestureCropImageView).apply {
                    // The detector reports distance as the previous position minus the current
                    // one, so negating both values moves the image with the finger.
                    postTranslate(-distanceX, -distanceY)
                }
                return true
            }
            else -> {}
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (type) {
            0 -> {
                (weakCropView as GestureCropImageView).apply {
                    val targetScale: Float = doubleTapTargetScale
                    val x = e.x
                    val y = e.y
                    // Never zoom past the view's maximum scale.
                    val scale = if (targetScale > maxScale) maxScale else targetScale
                    val startScale = currentScale
                    // The runnable receives the start scale and the change, not the end scale; for
                    // example, a capped target of 3 from a current scale of 1.5 is passed as start
                    // 1.5 and delta 1.5.
                    val zoomRunnable = ZoomToPositionRunnable(this, startScale, scale - startScale, x, y)
                    q = zoomRunnable
                    post(zoomRunnable)
                }

                return super.onDoubleTap(e)
            }
            else -> {}
        }
        (weakCropView as AssetFdLoaderFactory).apply {
            e.x
            e.y
            return true
        }
    }
}
