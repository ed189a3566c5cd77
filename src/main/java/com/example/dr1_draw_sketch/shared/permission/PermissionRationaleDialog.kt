/*
 * Callable that shows an AlertDialog explaining why the handler's permissions are needed, with OK
 * and Cancel buttons.
 */
package com.example.dr1_draw_sketch.shared.permission

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.screen.ai_generate.ScreenAction

class PermissionRationaleDialog(
    val handler: PermissionHandler,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
) : (Context) -> Unit {

    /**
     * Each call builds a new dialog; OK wraps a ScreenAction bound to the handler and context, and
     * Cancel wraps a DialogCancelListener with the message.
     */
    override operator fun invoke(context: Context) {
        val onAllow = ScreenAction(1, handler, context)
        val onDeny = DialogCancelListener(context, messageRes)
        AlertDialog.Builder(context)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setPositiveButton(R.string.ok, DialogClickListener(0, onAllow))
            .setNegativeButton(R.string.cancel, DialogClickListener(1, onDeny))
            .create()
            .show()
    }
}
