/*
 * Parses RemoteSettings.searchRecommendation, a JSON string array, into a List<String> with Gson,
 * using a fresh parser on each call.
 */
package com.example.dr1_draw_sketch.data.repository

import app.settings.RemoteSettings

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun syncDataRemoteConfig(): List<String> {
    val gson = Gson()
    return gson.fromJson(RemoteSettings.searchRecommendation, object: TypeToken<List<String>>(){}.type)
}
