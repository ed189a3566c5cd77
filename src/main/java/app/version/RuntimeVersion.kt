/*
 * Defines a Version subclass whose shared CURRENT instance holds the numbers 1, 0 and 7.
 */
package app.version

import versioning.Version

class RuntimeVersion(vararg numbers: Int) : Version(*numbers) {

    companion object {
        @JvmField
        val CURRENT = RuntimeVersion(1, 0, 7)

        init {
            RuntimeVersion()
        }
    }
}
