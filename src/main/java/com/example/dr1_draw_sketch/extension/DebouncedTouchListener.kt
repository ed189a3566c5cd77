/*
 * Gives a view press feedback and a throttled action. A touch shrinks the view to 90% size.
 * Lifting the finger inside the pressed area restores the size and calls onClick, unless the last
 * call was less than debounceMillis ago.
 */
package com.example.dr1_draw_sketch.extension

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.example.dr1_draw_sketch.screen.customcamera.CameraFragmentActions

class DebouncedTouchListener(
    val debounceMillis: Long,
    val onClick: CameraFragmentActions
) : View.OnTouchListener {
    var lastClickTime = 0L
    var pressedBounds: Rect? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Bounds are in parent coordinates, so later touch points are shifted by v.left and
            // v.top before the check.
            pressedBounds = Rect(v.left, v.top, v.right, v.bottom)
            v.scaleX = 0.9f
            v.scaleY = 0.9f
        } else {
            val bounds = pressedBounds
            // The finger left the view: restore its size and stop handling the gesture
            if (bounds != null && !bounds.contains(
                    v.left + event.x.toInt(),
                    v.top + event.y.toInt()
                )
            ) {
                v.scaleX = 1f
                v.scaleY = 1f
                return false
            }
            if (event.action == MotionEvent.ACTION_CANCEL) {
                v.scaleX = 1f
                v.scaleY = 1f
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.scaleX = 1f
                v.scaleY = 1f
                // With 500 ms, a first call at 1000 ms blocks a lift at 1300 ms (300 < 500), and a
                // lift at 1600 ms fires again.
                if (SystemClock.elapsedRealtime() - lastClickTime >= debounceMillis) {
                    lastClickTime = SystemClock.elapsedRealtime()
                    onClick.invoke()
                }
            }
        }
        return true
    }
}
