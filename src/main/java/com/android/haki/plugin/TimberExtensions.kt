package com.android.haki.plugin

import timber.log.Timber

/**
 * Logs a Debug message into Timber
 */
fun logDebugMessage(message: String, log: Timber.Tree) {
    log.d(message)
}

/**
 * Same as logDebugMessage with the arguments swapped.
 */
fun Timber.Tree.logDebugOn(that: String) {
    d(that)
}

/**
 * Logs a Info message into Timber
 */
fun logInfoMessage(message: String, log: Timber.Tree) {
    log.i(message)
}

/**
 * Logs a Verbose message into Timber
 */
fun logVerboseMessage(message: String, log: Timber.Tree) {
    log.v(message)
}
