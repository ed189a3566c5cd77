package views

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.haki.view.AttachListener

/**
 * Turns an inflated ad layout into its loading placeholder: texts and images become grey
 * rounded blocks until the ad replaces the layout.
 */
fun setupPlaceholder(view: View) {
    when (view) {
        is TextView -> {
            view.text = ""
            view.background = placeholderShape()
        }
        is ImageView -> {
            view.setImageDrawable(null)
            view.background = placeholderShape()
        }
        is ViewGroup -> for (i in 0 until view.childCount) setupPlaceholder(view.getChildAt(i))
    }
}

private fun placeholderShape() = GradientDrawable().apply {
    setColor(Color.parseColor("#80AAAAAA"))
    cornerRadius = 8f
}

/**
 * Runs callback once, when the ad view leaves the window.
 */
fun addViewCallback(view: View, callback: () -> Unit) {
    view.addOnAttachStateChangeListener(AttachListener(1) { callback() })
}
