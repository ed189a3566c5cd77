/*
 * Gson exclusion strategy that keeps every class but skips fields named ClassLoader or mFlags,
 * matched ignoring case.
 */
package com.android.haki.utils

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class FieldExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>): Boolean {
        return false
    }

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.name.equals("ClassLoader", ignoreCase = true) || f.name.equals("mFlags", ignoreCase = true)
    }
}
