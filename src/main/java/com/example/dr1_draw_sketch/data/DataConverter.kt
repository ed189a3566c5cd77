/*
 * Room type converters that store a List<ImageModel> column as Gson JSON text and read it back,
 * reporting any failure to Crashlytics.
 */
package com.example.dr1_draw_sketch.data

import androidx.room.TypeConverter
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class DataConverter {

    @TypeConverter
    fun fromListImageModel(imageModels: List<ImageModel>?): String {
        return try {
            val listType = object : TypeToken<List<ImageModel>>() {}.type
            Gson().toJson(imageModels, listType)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }
    }


    @TypeConverter
    fun toListImageModel(jsonString: String): List<ImageModel> {
        return try {
            val listType: Type = object : TypeToken<List<ImageModel>>() {}.type
            // Gson yields null for empty input such as the "" written on failure above
            Gson().fromJson<List<ImageModel>>(jsonString, listType) ?: emptyList()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emptyList()
        }
    }
}
