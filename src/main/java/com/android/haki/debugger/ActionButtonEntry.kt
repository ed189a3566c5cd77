/*
 * Builds a full-width debug-card button that runs the stored action on each tap; every inflate2
 * call makes a new Button, and the button field keeps only the newest one.
 */
package com.android.haki.debugger

import android.view.View
import android.widget.Button
import android.widget.LinearLayout

class ActionButtonEntry(val label: String, val action: () -> Unit) : DebugItemFactory {
    var button: Button? = null

    override fun inflate2(activity: HakiDebuggerActivity, layout: LinearLayout): View {
        button = Button(activity)
        button!!.setText(label)
        button!!.setOnClickListener { action() }

        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // These margins are in pixels, not dp.
        params.setMargins(0, 8, 0, 8)
        button!!.setLayoutParams(params)

        return button!!
    }
}
