package com.android.haki.plugin

import timber.log.Timber

/**
 * Extension function to log Debug message into Timber
 */
fun String.logDebugMessage(that: Timber.Tree) {
    that.d(this)
}

/**
 * Same as logDebugMessage with receiver and argument swapped.
 */
fun Timber.Tree.logDebugOn(that: String) {
    d(that)
}

/**
 * Extension function to log Info message into Timber
 */
fun String.logInfoMessage(that: Timber.Tree) {
    that.i(this)
}

/**
 * Extension function to log Verbose message into Timber
 */
fun String.logVerboseMessage(that: Timber.Tree) {
    that.v(this)
}
