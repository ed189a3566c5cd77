/*
 * Walks a string with a mutable position, moving forward only when a predicate accepts the current
 * character. snapshot copies source and position into a ScannerSnapshot, so a caller can record
 * where the scan stands.
 */
package text

import adapter.AdapterHelper
import analytics.AnalyticsNames
import app.storage.ScannerSnapshot

class CharScanner {
    var source: String = ""
    var position: Int = 0

    constructor() {}

    constructor(source: String) {
        this.source = source;
    }

    constructor(regexRaw: String, start: Int = 0, grouped: Boolean = false) {
        // A grouped pattern is wrapped in parentheses, which shifts the start by one.
        val str = if (grouped) AnalyticsNames.concat(')', "(", regexRaw) else regexRaw
        this.source = str
        this.position = if (grouped) start + 1 else start
    }

    fun peekIf(predicate: AdapterHelper): Boolean {
        val i: Int = position
        val s: String = source
        // Past the end of the string this returns false without calling the predicate, so
        // advanceIf and skipWhile stop at the end.
        return i < s.length && predicate.invoke(s[i]) as Boolean
    }

    fun advanceIf(predicate: AdapterHelper): Boolean {
        val r: Boolean = peekIf(predicate)
        if (r) {
            position++
        }
        return r
    }

    fun skipWhile(predicate: AdapterHelper) {
        if (peekIf(predicate)) {
            while (peekIf(predicate)) {
                position++
            }
        }
    }

    fun snapshot(): ScannerSnapshot {
        val dd = ScannerSnapshot()
        dd.position = this.position
        dd.source = this.source
        return dd

    }
}
