/*
 * Room data-access interface for the animeAlbum table, covering insert with replace, update,
 * delete, a single-row lookup, listing and counting. All calls suspend, so they must run from a
 * coroutine.
 */
package com.example.dr1_draw_sketch.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel

@Dao
interface AnimeAlbumDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAnimeAlbum(animeAlbumModel: AnimeAlbumModel)

    /**
     * The row is matched by primary key, and if no row matches, nothing changes.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAnimeAlbum(animeAlbumModel: AnimeAlbumModel)

    @Delete
    suspend fun deleteAnimeAlbum(animeAlbumModel: AnimeAlbumModel)

    /**
     * Returns null when no row has the given value.
     */
    @Query("SELECT * FROM animeAlbum WHERE animeAlbumModelName = :animeAlbumId")
    suspend fun getAnimeAlbumByName(animeAlbumId: Int): AnimeAlbumModel?

    @Query("SELECT * FROM animeAlbum")
    suspend fun getAllAnimeAlbum(): List<AnimeAlbumModel>

    /**
     * Returns 0 when the table is empty.
     */
    @Query("SELECT COUNT(*) FROM animeAlbum")
    suspend fun countAllAnimeAlbum(): Int
}
