/*
 * Room data-access interface for the images table, with writes for single images and reads that
 * filter by remote icon, name, anime album, favorite flag or progress state. Inserts replace any
 * row with the same primary key. The list reads return an empty list when nothing matches.
 */
package com.example.dr1_draw_sketch.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel

@Dao
interface ImageDao {

    /**
     * The returned Long is the SQLite row id of the row that was inserted or replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertImage(imageModel: ImageModel): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateImage(imageModel: ImageModel)

    @Delete
    suspend fun deleteImage(imageModel: ImageModel)

    /**
     * LIMIT 1 keeps the result to a single image even when several rows share the same remote
     * icon.
     */
    @Query("SELECT * FROM images WHERE imageIconRemote = :iconRemote LIMIT 1")
    suspend fun getImageByIconRemote(iconRemote: String): ImageModel?

    @Query("SELECT * FROM images WHERE imageName = :imageName")
    suspend fun getImageByName(imageName: String): ImageModel?

    @Query("SELECT * FROM images ")
    suspend fun getAllImage(): List<ImageModel>

    /**
     * Returns an empty list when no image belongs to the given album.
     */
    @Query("SELECT * FROM images WHERE animeAlbumId = :albumId")
    suspend fun getImageByAlbum(albumId: Int): List<ImageModel>

    /**
     * Room stores Boolean columns as 1 and 0, so this returns the images that are marked as
     * favorites.
     */
    @Query("SELECT * FROM images where isFavorite =1")
    suspend fun getImageFavorite(): List<ImageModel>

    @Query("SELECT COUNT(*) FROM images ")
    suspend fun countAllImage(): Int

    /**
     * MAX over an empty table is NULL, which is read back as null.
     */
    @Query("select max(id) from images ")
    suspend fun getMaxId(): Int?

    @Query("SELECT * FROM images WHERE progressState = :filterProgressState ")
    suspend fun getImageByProgress(filterProgressState: FilterProgressState): List<ImageModel>
}
