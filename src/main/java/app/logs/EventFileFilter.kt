/*
 * Filters file names by a prefix or suffix rule picked by kind; dir is ignored.
 */
package app.logs

import java.io.File
import java.io.FilenameFilter
import java.util.Locale

class EventFileFilter(val kind: Int) : FilenameFilter {

    override fun accept(dir: File?, name: String): Boolean {
        return when (kind) {
            0 -> name.startsWith("event")
            1 -> name.startsWith("event") && !name.endsWith("_")
            // Only this rule lowercases, so ".MP4" also matches.
            2 -> name.lowercase(Locale.ROOT).endsWith(".mp4")
            3 -> name.startsWith("aqs.")
            else -> name.startsWith(".ae")
        }
    }

}
