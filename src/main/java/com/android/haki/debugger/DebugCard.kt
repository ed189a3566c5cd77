/*
 * Holds a card's title and its ordered entries, which the activity inflates top to bottom; the
 * helpers append a text field or a button.
 */
package com.android.haki.debugger

class DebugCard(val title: String) {
    val items: ArrayList<DebugItemFactory> = ArrayList()
    private val entriesByLabel = LinkedHashMap<String, DebugItemFactory>()

    companion object {
        @JvmStatic
        fun addField(
                card: DebugCard,
                label: String,
                value: String,
                subtitle: String,
                onClick: DebugAction
        ): TextFieldEntry {
            val entry = TextFieldEntry(label, value, subtitle, onClick)
            card.items.add(entry)
            // Returned so a caller can update the row later, as the GAID row does.
            return entry
        }

        @JvmStatic
        fun addButton(card: DebugCard, label: String, action: () -> Unit) {
            card.items.add(ActionButtonEntry(label, action))
        }
    }
}
