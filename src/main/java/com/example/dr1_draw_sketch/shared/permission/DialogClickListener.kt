package com.example.dr1_draw_sketch.shared.permission

import android.content.DialogInterface

/**
 * Button listener of PermissionRationaleDialog: kind 0 is the allow button, 1 the cancel button;
 * either runs its action (the dialog closes by itself).
 */
class DialogClickListener(val kind: Int, val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action()
    }
}
