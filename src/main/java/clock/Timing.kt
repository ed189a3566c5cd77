package clock

import android.app.Dialog
import kotlin.time.TimeSource

/**
 * One fullscreen show request in progress: its loading dialog and when the wait began.
 */
class Timing {
    var dialog: Dialog? = null
    var startMark: TimeSource.Monotonic.ValueTimeMark = TimeSource.Monotonic.markNow()

    /** Closes the loading dialog; the next request may then start. */
    fun finish() {
        try {
            dialog?.dismiss()
        } catch (_: Exception) {
        }
        dialog = null
    }

    override fun toString(): String = "Timing(dialog=$dialog, startMark=$startMark)"
}
