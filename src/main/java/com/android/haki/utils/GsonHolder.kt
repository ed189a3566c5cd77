/*
 * Shared Gson instance that skips the fields FieldExclusionStrategy excludes.
 */
package com.android.haki.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder {
    @JvmField
    val gson: Gson = GsonBuilder().setExclusionStrategies(FieldExclusionStrategy()).create()
}
