package com.example.dr1_draw_sketch.data.retrofit

/**
 * Base URL of the app's API. A run or a test points it at another server (such as the stand-in
 * in stubs/server) by setting the system property below; otherwise the given default is used.
 */
object ApiBaseUrl {
    const val PROPERTY = "dr1_draw_sketch.api.baseUrl"

    @JvmStatic
    fun get(default: String): String = System.getProperty(PROPERTY) ?: default
}
