/*
 * On the button press, copies the details text under the clip label "Error details", replacing
 * what the clipboard held, then confirms with a short toast. The dialog and button index are
 * ignored.
 */
package app.talralix.config

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.android.haki.system.HakiCrashHandlerActivity

/**
 * The "Copy" button of the error-details dialog: puts the whole details text on the clipboard.
 */
class CopyErrorDetailsListener(
    private val activity: HakiCrashHandlerActivity,
    private val details: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Error details", details))
        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }
}
