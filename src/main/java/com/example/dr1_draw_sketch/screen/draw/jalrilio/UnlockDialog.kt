package com.example.dr1_draw_sketch.screen.draw.jalrilio

import android.app.AlertDialog
import android.content.Context

/**
 * Asks whether to unlock premium content with a rewarded ad: yes runs onUnlock, no runs onDecline.
 */
fun showUnlockDialog(context: Context, onUnlock: () -> Any?, onDecline: () -> Any?) {
    AlertDialog.Builder(context)
        .setMessage("This content is premium. Watch an ad to unlock it?")
        .setPositiveButton("Watch ad") { _, _ -> onUnlock() }
        .setNegativeButton("No thanks") { _, _ -> onDecline() }
        .show()
}
