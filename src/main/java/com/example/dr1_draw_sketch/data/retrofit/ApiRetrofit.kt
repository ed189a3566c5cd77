/*
 * Declares the Retrofit service for a PHP backend, one suspend method per endpoint, so calls run
 * inside coroutines and return decoded response models. GET methods take no input or a single
 * albumId query parameter, while POST methods send a request model as the body. Counts come back
 * as AmountServer, and listings come back as lists of image, album or category responses. The
 * converter that turns bodies into these types is set wherever the Retrofit instance is built.
 */
package com.example.dr1_draw_sketch.data.retrofit

import androidx.annotation.Keep
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.api.request.ListImageAnimeAlbumRequest
import com.example.dr1_draw_sketch.data.model.api.request.ListImageCategoryRequest
import com.example.dr1_draw_sketch.data.model.api.request.PagingRequest
import com.example.dr1_draw_sketch.data.model.api.request.UpdateImageCountRequest
import com.example.dr1_draw_sketch.data.model.api.response.AlbumWithImageResponse
import com.example.dr1_draw_sketch.data.model.api.response.AmountServer
import com.example.dr1_draw_sketch.data.model.api.response.CategoryFilterResponse
import com.example.dr1_draw_sketch.data.model.api.response.CategoryHomeResponse
import com.example.dr1_draw_sketch.data.model.api.response.CategoryResponse
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse
import com.example.dr1_draw_sketch.data.model.api.response.SearchTag
import com.example.dr1_draw_sketch.data.model.api.response.UpdateCountImageResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit reads this interface and its annotations by reflection at runtime, so it is kept from
 * being stripped or renamed when the code is shrunk.
 */
@Keep
interface ApiRetrofit {

    @GET("count-image-all.php")
    suspend fun countImages(): AmountServer

    @GET("count-album-all.php")
    suspend fun countCategories(): AmountServer

    @GET("count-anime-album-all-v2.php")
    suspend fun countAnimeAlbums(): AmountServer

    @GET("get-album-all.php")
    suspend fun getAllAlbum(): List<AlbumModel>

    @GET("get-image-all.php")
    suspend fun getAllImage(): List<ImageResponse>

    @GET("get-category-all.php")
    suspend fun getAllCategory(): List<CategoryResponse>

    @GET("image-trending.php")
    suspend fun getImageTrending(): List<ImageResponse>

    /**
     * Unlike the list endpoints, home categories are fetched page by page, and the paging
     * parameters travel in the body.
     */
    @POST("get-category-home-v2.php")
    suspend fun getCategoryHome(
        @Body request: PagingRequest
    ): CategoryHomeResponse

    @POST("get-image-by-category.php")
    suspend fun getListImageByCategory(
        @Body request: ListImageCategoryRequest
    ): List<ImageResponse>

    /**
     * This one and getAlbumImageById both send albumId, but they hit different scripts and return
     * child albums with images here versus plain images there.
     */
    @GET("get-album-child-by-id.php")
    suspend fun getAllAlbumById(
        @Query("albumId") id: Long
    ): List<AlbumWithImageResponse>

    @GET("get-anime-album-all-v2.php")
    suspend fun getAllAnimeAlbum(): List<AnimeAlbumModel>


    @POST("get-image-by-anime-album.php")
    suspend fun getImageByAnimeAlbum(
        @Body request: ListImageAnimeAlbumRequest
    ): List<ImageResponse>

    @GET("get-album-image-by-id.php")
    suspend fun getAlbumImageById(
        @Query("albumId") id: Long
    ): List<ImageResponse>

    @GET("get-category-filter-v2.php")
    suspend fun getCategoryFilter(): List<CategoryFilterResponse>

    /**
     * This one and updateDrawImage share the same request and response types, so only the endpoint
     * path tells the server which counter to change.
     */
    @POST("count-image.php")
    suspend fun updateCountImage(
        @Body request: UpdateImageCountRequest
    ): UpdateCountImageResponse

    @POST("draw-image.php")
    suspend fun updateDrawImage(
        @Body request: UpdateImageCountRequest
    ): UpdateCountImageResponse

    @GET("get-search-tag.php")
    suspend fun getSearchTag(): List<SearchTag>
}
