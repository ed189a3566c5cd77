package com.example.dr1_draw_sketch.shared.permission

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Run when the user declines the rationale: shows its message again as a toast.
 */
class DialogCancelListener(val context: Context, @StringRes val messageRes: Int) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }
}
