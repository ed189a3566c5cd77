// Stand-in for com.zerobranch:android-remote-debugger (not served by the registry): the log levels,
// each with the android.util.Log priority it stands for.
package com.zerobranch.androidremotedebugger.source.local

import android.util.Log

enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    ASSERT(Log.ASSERT)
}
