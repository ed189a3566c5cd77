/*
 * Inflates a labelled text field for a debug card and fills it with value. When a callback is
 * given, each tap passes the subtitle to it. value, subtitle and input stay mutable so the row can
 * be updated after creation.
 */
package com.android.haki.debugger

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

class TextFieldEntry(
        val label: String,
        var value: String,
        var subtitle: String,
        val onClick: ((String) -> Unit)?
) : DebugItemFactory {
    var input: TextInputEditText? = null

    override fun inflate2(activity: HakiDebuggerActivity, layout: LinearLayout): View {
        val view =
                LayoutInflater.from(activity)
                        .inflate(R.layout.debugger_text_field_entry, layout, false)
        val labelView = view.findViewById<TextView>(R.id.field_label)!!
        input = view.findViewById<TextInputEditText>(R.id.field_input)

        labelView.text = label
        input?.setText(value)

        onClick?.let { callback ->
            input?.setOnClickListener { callback(subtitle) }
        }

        return view
    }
}
