package unnamed

import android.app.AlertDialog
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

// The no-internet dialog: its Wi-Fi button opens the Wi-Fi settings and closes the dialog (as
// ClickDispatcher kind 3 does); onDismiss runs when the dialog closes.
fun ContextWrapper.showNoInternetDialog(onDismiss: (() -> Unit)? = null) {
    val dialog = AlertDialog.Builder(this)
        .setTitle("No internet connection")
        .setMessage("Please check your network connection and try again.")
        .setPositiveButton("Wi-Fi settings", null)
        .setNegativeButton(android.R.string.cancel, null)
        .setOnDismissListener(DialogInterface.OnDismissListener { onDismiss?.invoke() })
        .create()
    dialog.show()
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        dialog.dismiss()
    }
}
