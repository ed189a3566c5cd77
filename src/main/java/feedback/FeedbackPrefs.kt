/*
 * Keeps checked item ids in one remote-backed string value, joined by commas, so membership and
 * updates work through splitting and rejoining.
 */
package feedback

import com.android.haki.remote.StringRemoteValue

object FeedbackPrefs {
    val prefs = StringRemoteValue("feedback_prefs", "")

    // Item ids stored as a comma-separated list
    private var pref_feedback: String by prefs
    init {
        prefs.provideDelegate(this, ::pref_feedback)
    }

    fun containsItem(itemId: String): Boolean {
        return pref_feedback.split(",").contains(itemId)
    }

    fun setItemChecked(itemId: String, checked: Boolean) {
        if (checked) {
            if (!containsItem(itemId)) {
                // Appends with a separator and trims stray commas at the ends, so "a" plus "b"
                // gives "a,b".
                pref_feedback = "$pref_feedback,$itemId".trim(',')
            }
        } else {
            if (containsItem(itemId)) {
                // Removes every matching entry, so "a,b" with "b" unchecked becomes "a".
                pref_feedback = pref_feedback.split(",").filter { it != itemId }.joinToString(",")
            }
        }
    }
}
