/*
 * Handles actions from debugger rows, chosen by kind. Kind 0 copies the given string to the
 * clipboard and shows a short toast. Any other kind treats the data as a Boolean switch state.
 */
package com.android.haki.debugger

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.zerobranch.androidremotedebugger.AndroidRemoteDebugger

class DebugAction(private val context: Context, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // The cast fails for null or non-String data, so kind 0 must only be given text,
                // such as a field's subtitle.
                val text = data as String
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied text", text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Copied to clipboard: $text", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val isChecked = data as Boolean
                // Checked starts the remote debugger; unchecked stops it.
                if (isChecked) {
                    AndroidRemoteDebugger.init(context)
                } else {
                    AndroidRemoteDebugger.stop()
                }
            }
        }
    }
}
