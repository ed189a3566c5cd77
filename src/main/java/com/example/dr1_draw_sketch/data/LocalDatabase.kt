/*
 * Room database exposing image, album and anime album DAOs, with DataConverter handling list
 * columns; DATABASE_NAME is its file name.
 */
package com.example.dr1_draw_sketch.data

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.example.dr1_draw_sketch.data.dao.AlbumDao
import com.example.dr1_draw_sketch.data.dao.AnimeAlbumDao
import com.example.dr1_draw_sketch.data.dao.ImageDao

@TypeConverters(DataConverter::class)
abstract class LocalDatabase : RoomDatabase() {
    abstract fun imageDao(): ImageDao
    abstract fun albumDao(): AlbumDao
    abstract fun animeDao(): AnimeAlbumDao

    companion object {
        const val DATABASE_NAME = "local_database"
    }
}
