/*
 * Declares the repository contract: Resource flows for images, albums, anime albums, trending
 * images and counts, two suspending image updates, and mutable lists of images, albums and search
 * recommendations. Because flows are typed Resource<*>, callers must check the concrete Resource
 * subtype before reading data.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel

import kotlinx.coroutines.flow.Flow

interface IRepository {

    fun getAllImage(): Flow<Resource<*>>

    fun getAllAlbum(): Flow<Resource<*>>

    fun getAllAlbumById(id: Long): Flow<Resource<*>>

    fun getAllImageByIdAlbum(id: Long): Flow<Resource<*>>

    suspend fun updateDrawImage(imageId: Int)

    suspend fun updateCountImage(imageId: Int)

    fun countAllImage(): Flow<Resource<*>>

    fun countAllCategory(): Flow<Resource<*>>

    fun getAlbumByType(type: AlbumType, isFetchNew : Boolean? = false): Flow<Resource<*>>

    fun getImageByAlbum(album: AlbumModel): Flow<Resource<*>>

    /**
     * These are mutable properties, so any holder of the interface can replace them.
     */
    var images: List<ImageModel>

    var albums: List<AlbumModel>

    fun getAllAnimeAlbum(): Flow<Resource<*>>

    fun getImageByAnimeAlbum(animeAlbum: AnimeAlbumModel): Flow<Resource<*>>

    fun getImageTrending(): Flow<Resource<*>>

    fun countAllAnimeAlbum(): Flow<Resource<*>>

    var searchRecommendation: List<String>
}
