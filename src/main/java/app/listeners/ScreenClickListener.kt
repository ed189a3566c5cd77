/*
 * Routes a view click to one screen action chosen by the integer kind, casting the untyped target
 * to the type that kind expects. Each kind must be paired with a target of the matching type,
 * since a mismatch throws ClassCastException only when the view is clicked.
 */
package app.listeners

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.example.dr1_draw_sketch.screen.album.AlbumFragmentAction
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterDialogActions
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterDialogFragment
import com.example.dr1_draw_sketch.screen.imagesearch.ImageSearchFragment
import com.example.dr1_draw_sketch.screen.imagesearch.ImageSearchWebFragment
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import app.databinding.InputAdBindingBase

/**
 * A view click listener that runs one of several actions, chosen by [kind], on [target]. It keeps
 * the screens' kinds of DispatchClickListener, whose other kinds name classes the app lacks.
 */
class ScreenClickListener(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kinds outside 8 to 14 match no branch, so the click does nothing.
        when (kind) {
            8 -> {
                val edtContent = (target as InputAdBindingBase).edtContent
                // The safe call below leaves the keyboard open when no manager is returned.
                val inputMethodManager =
                    ContextCompat.getSystemService(edtContent.context, InputMethodManager::class.java)
                inputMethodManager?.hideSoftInputFromWindow(edtContent.windowToken, 0)
            }
            // Three kinds share one action; the AlbumFragmentAction object decides what happens.
            9, 10, 11 -> (target as AlbumFragmentAction).invoke()
            12 -> {
                val fragment = target as CategoryFilterDialogFragment
                // The same fragment is wrapped twice, with codes 1 and 2, and both wrappers go to
                // the logger with the event name.
                AnalyticsLogger.logEvent(
                    "scHome_Filter_Apply_CLICK",
                    null,
                    CategoryFilterDialogActions(fragment, 1),
                    CategoryFilterDialogActions(fragment, 2),
                )
            }
            13 -> (target as ImageSearchFragment).onCloseClicked()
            14 -> (target as ImageSearchWebFragment).onCloseClicked()
        }
    }
}
