package com.example.dr1_draw_sketch.screen.draw.jalrilio

import android.app.AlertDialog
import android.view.View

/**
 * A button of the record-finished dialog: runs its action, then closes the dialog.
 */
class DialogClickListener(
    private val action: () -> Any?,
    private val dialog: AlertDialog,
    private val button: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
        dialog.dismiss()
    }
}
