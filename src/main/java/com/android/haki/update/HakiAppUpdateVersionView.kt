/*
 * A version footer widget with two modes. When `HakiConfig.haki_app_update_type` is exactly
 * `"none"`, it shows the version name as plain text. For any other value it hides that text, shows
 * a shimmer update view, and starts `HakiAppUpdateActivity` when that view is clicked. In both
 * modes, holding a press for `DEFAULT_TIME_OUT` shows the version name in a Toast. Lifting or
 * cancelling the touch earlier removes the pending runnable. `isPressed` is reset on each down
 * event and set once the Toast fires, so each hold shows it at most once.
 */
package com.android.haki.update

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import app.talralix.config.HakiConfig
import com.android.haki.ads.base.AdType
import com.android.haki.utils.getAppVersionName
import com.android.haki.view.MultiClickListener
import com.android.haki.view.ShimmerLayout

class HakiAppUpdateVersionView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Posts to the main looper, so the runnable runs on the UI thread, where the Toast is shown.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var isPressed = false

    /**
     * The guard stops a second Toast when the same runnable was posted twice in one press, once by
     * the child's listener and once by this frame's `onTouchEvent`.
     */
    private val hideRunnable = Runnable {
        if (!isPressed) {
            isPressed = true
            Toast.makeText(context, context.getAppVersionName(), Toast.LENGTH_SHORT).show()
        }
    }
    init {
        View.inflate(context, R.layout.version, this)
        // This is an exact string match. Any other value, including an empty one, takes the
        // update-view branch.
        if (HakiConfig.haki_app_update_type == "none") {
            // `!!` throws during inflation if the `version` layout lacks this view.
            val versionText = findViewById<TextView>(R.id.version)!!.apply {
                text = context.getAppVersionName()
            }
            setupTouchListener(versionText)
        } else {
            findViewById<TextView>(R.id.version)!!.isVisible = false
            val shimmerView = findViewById<ShimmerLayout>(R.id.update_view)!!.apply {
                isVisible = true
            }
            setupTouchListener(shimmerView)
            shimmerView.setOnClickListener(MultiClickListener(AdType.EMPTY, shimmerView, {
                context.startActivity(Intent(context, HakiAppUpdateActivity::class.java))
            }, 0))
        }
    }
    private fun setupTouchListener(view: View) {
        // For down, up and cancel events, the listener calls `view.onTouchEvent` itself, so the
        // view's own press and click handling still runs. It then returns true. Other actions,
        // such as MOVE, return false, and the view then handles them normally.
        view.setOnTouchListener { _, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = false
                    // For example, a 10-second hold shows the Toast, while lifting after 3 seconds
                    // removes the runnable first and shows nothing.
                    handler.postDelayed(hideRunnable, DEFAULT_TIME_OUT)
                    view.onTouchEvent(event)
                    true
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    handler.removeCallbacks(hideRunnable)
                    view.onTouchEvent(event)
                    true
                }


                else -> false
            }
        }


    }

    /**
     * Handles touches that reach the frame itself with the same hold timer. Returning true on down
     * keeps the rest of the gesture coming to this frame, so the later up or cancel arrives and
     * can remove the runnable.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = false
                handler.postDelayed(hideRunnable, DEFAULT_TIME_OUT)
                true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(hideRunnable)
                true
            }

            else -> super.onTouchEvent(event)
        }
    }

    private companion object{
        /**
         * The hold time before the version Toast appears: 10 × 1000 ms, which is 10 seconds.
         */
        const val DEFAULT_TIME_OUT = 10 * 1000L
    }
}
