package com.example.dr1_draw_sketch.data.repository

import resource.Resource

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel

import kotlinx.coroutines.flow.Flow

/**
 * Reads return flows of Resource, so callers observe loading, success and failure states; the
 * updates are suspend functions with no result.
 */
interface IRepository {

    fun getAllImage(): Flow<Resource<List<ImageModel>>>

    fun getAllAlbum(): Flow<Resource<List<AlbumModel>>>

    fun getAllAlbumById(id: Long): Flow<Resource<AlbumModel>>

    fun getAllImageByIdAlbum(id: Long): Flow<Resource<List<ImageModel>>>

    suspend fun updateDrawImage(imageId: Int)

    suspend fun updateCountImage(imageId: Int)

    fun countAllImage(): Flow<Resource<Int>>

    fun countAllCategory(): Flow<Resource<Int>>

    /**
     * isFetchNew is nullable and defaults to false; implementations inherit this default and
     * cannot redeclare it.
     */
    fun getAlbumByType(type: AlbumType, isFetchNew : Boolean? = false): Flow<Resource<List<AlbumModel>>>

    fun getImageByAlbum(album: AlbumModel): Flow<Resource<AlbumWithImages>>

    var images: List<ImageModel>

    var albums: List<AlbumModel>

    fun getAllAnimeAlbum(): Flow<Resource<List<AnimeAlbumModel>>>

    fun getImageByAnimeAlbum(animeAlbum: AnimeAlbumModel): Flow<Resource<List<ImageModel>>>

    fun getImageTrending(): Flow<Resource<List<ImageModel>>>

    fun countAllAnimeAlbum(): Flow<Resource<Int>>

    var searchRecommendation: List<String>
}
