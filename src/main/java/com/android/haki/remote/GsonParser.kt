package com.android.haki.remote

import com.android.haki.utils.GsonHolder

/**
 * Parses JSON into the runtime class of the target sample object; a null target makes the !!
 * throw.
 */
class GsonParser(private val target: Any?) : (String) -> Any? {
    override fun invoke(json: String): Any? {
        return GsonHolder.gson.fromJson(json, target!!::class.java)
    }

}
