/*
 * Holds a metadata version number and decides whether it can be read under a ceiling derived from
 * a language version. VERSION_2_0_0 and NEXT_VERSION are the two ceilings that useDefault picks
 * between in isCompatibleWith.
 */
package metadata.version

import versioning.Version

class MetadataVersion(versionArray: IntArray, val useDefault: Boolean) : 
    Version(versionArray.copyOf()) {
    
    companion object {
        @JvmField
        val VERSION_2_0_0 = MetadataVersion(intArrayOf(2, 0, 0), false)

        // The version following VERSION_2_0_0
        @JvmField
        val NEXT_VERSION = if (VERSION_2_0_0.major == 1 && VERSION_2_0_0.minor == 9) {
            MetadataVersion(intArrayOf(2, 0, 0), false)
        } else {
            // VERSION_2_0_0 is 2.0, so this branch runs and yields 2.1.0.
            MetadataVersion(intArrayOf(VERSION_2_0_0.major, VERSION_2_0_0.minor + 1, 0), false)
        }

        init {
            // Empty version, built but never stored
            MetadataVersion(IntArray(0), false)
        }
    }

    fun isCompatibleWith(metadataVersionFromLanguageVersion: MetadataVersion): Boolean {
        val g = VERSION_2_0_0
        

        if (major == 2 && minor == 0 && g.major == 1 && g.minor == 8) {
            return true
        }
        

        val currentVersion = if (useDefault) VERSION_2_0_0 else NEXT_VERSION
        // Keeps whichever of the ceiling and the argument is higher, comparing major and then
        // minor; a ceiling of 2.1 and an argument of 1.9 give 2.1, so a 2.1 version passes while
        // 2.2 fails.
        val metadataVersion = if (currentVersion.major > metadataVersionFromLanguageVersion.major ||
            (currentVersion.major >= metadataVersionFromLanguageVersion.major && 
             currentVersion.minor > metadataVersionFromLanguageVersion.minor)) {
            currentVersion
        } else {
            metadataVersionFromLanguageVersion
        }

        if ((major == 1 && minor == 0) || major == 0) {
            return false
        }

        val b = metadataVersion
        val c = major > b.major || (major >= b.major && minor > b.minor)
        return !c
    }
}
