/*
 * Room data-access interface for albums, images and the cross-reference rows that join them. Every
 * insert uses REPLACE, so writing a row whose primary key already exists removes the old row and
 * stores the new one instead of failing. Reads marked @Transaction return albums together with
 * their related images. Room loads those images with a second query, and the annotation runs both
 * queries in one transaction so the album and image rows are read consistently.
 */
package com.example.dr1_draw_sketch.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.example.dr1_draw_sketch.data.model.AlbumImageCrossRef
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AlbumWithImagesQuery
import com.example.dr1_draw_sketch.data.model.ImageModel

@Dao
interface AlbumDao {
    /**
     * Re-inserting an album with an id that is already stored overwrites that album rather than
     * throwing a constraint error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlbum(album: AlbumModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertImage(image: ImageModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlbumImageCrossRef(crossRef: AlbumImageCrossRef)

    /**
     * All cross references in the list are written in one call under REPLACE, so the links for an
     * album can be stored together.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlbumImageCrossRefList(crossRefList: List<AlbumImageCrossRef>)

    @Query("SELECT COUNT(*) FROM images ")
    suspend fun countAllAlbum(): Int

    @Query("SELECT COUNT(*) FROM albums ")
    suspend fun countAllAlbum(albumId: Long): Int

    @Query("Select * from albums ")
    suspend fun getAllAlbums(): List<AlbumModel>

    @Transaction
    @Query("SELECT * FROM albums")
    suspend fun getAlbumWithImages(): List<AlbumWithImagesQuery>

    @Transaction
    @Query("SELECT * FROM albums where isFavorite =1")
    suspend fun getAlbumWithImagesHighestCount(): List<AlbumWithImagesQuery>

    @Transaction
    @Query("SELECT * FROM albums where parentId =:albumId")
    suspend fun getAlbumWithImages(albumId: Long): List<AlbumWithImagesQuery>
    @Transaction
    @Query("SELECT * FROM albums where albumType =:type")
    suspend fun getAlbumWithImagesByType(type: String): List<AlbumWithImages>

    /**
     * An album matches if its own id is in albumIds or its parentId is in parentIds. An empty list
     * matches nothing on its side, so passing only parentIds returns just the child albums.
     */
    @Transaction
    @Query("SELECT * FROM Albums where albumId  in (:albumIds) or  parentId in (:parentIds)")
    suspend fun getAlbumWithImagesRecommend(
        albumIds: List<Long>,
        parentIds: List<Long>,
    ): List<AlbumWithImagesQuery>

    @Transaction
    @Query("SELECT * FROM images where imageId =:albumId and isFavorite=1 order by imageSortOrder asc")
    suspend fun getAlbumWithImage(albumId: Long): List<ImageModel>


    /**
     * The expression 1 - isFavorite flips the flag for the given image: 0 becomes 1 and 1 becomes
     * 0.
     */
    @Transaction
    @Query(
        "Update images set isFavorite=1 -isFavorite where imageId =:imageId order by imageSortOrder asc "
    )
    suspend fun updateCount(imageId: Int)

    @Transaction
    @Query("select * from images where  isFavorite =1  order by imageSortOrder asc")
    suspend fun getImageSuggestionByImageId(imageId: Int): List<ImageModel>
}
