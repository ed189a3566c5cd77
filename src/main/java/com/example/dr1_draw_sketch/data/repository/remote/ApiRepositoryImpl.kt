/*
 * Wraps calls on the ApiRetrofit client in cold Flows that emit Loading first, then either Success
 * with the result or ExceptionResult with the caught exception. Each request runs on
 * Dispatchers.IO inside withContext, while emission stays in the collector's context. ImageMapper
 * and AlbumMapper turn API responses into local models, and some methods pass responses through
 * unchanged. The two update methods and syncAllImage swallow failures instead of reporting them.
 * Nothing runs until a flow is collected, and each new collection sends the request again.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import resource.ExceptionResult
import resource.Loading
import resource.Resource as Result
import resource.Success

import com.example.dr1_draw_sketch.data.mapper.AlbumMapper
import com.example.dr1_draw_sketch.data.mapper.ImageMapper
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.api.request.ListImageAnimeAlbumRequest
import com.example.dr1_draw_sketch.data.model.api.request.PagingRequest
import com.example.dr1_draw_sketch.data.model.api.request.UpdateImageCountRequest
import com.example.dr1_draw_sketch.data.model.api.response.CategoryFilterResponse
import com.example.dr1_draw_sketch.data.model.api.response.CategoryHomeResponse
import com.example.dr1_draw_sketch.data.model.api.response.CategoryResponse
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse
import com.example.dr1_draw_sketch.data.model.api.response.SearchTag
import com.example.dr1_draw_sketch.data.repository.AlbumType
import com.example.dr1_draw_sketch.data.repository.IRepository
import com.example.dr1_draw_sketch.data.retrofit.ApiRetrofit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

/**
 * All three collaborators come in through the constructor, and retrofit and imageMapper are also
 * exposed as public properties.
 */
class ApiRepositoryImpl(val retrofit: ApiRetrofit, val imageMapper: ImageMapper, private val albumMapper: AlbumMapper) : IRepository {

    /**
     * These are declared as read-only List but are var, so a caller replaces the whole list rather
     * than mutating it through this type.
     */
    override var images: List<ImageModel> = mutableListOf()
    override var albums: List<AlbumModel> = mutableListOf()
    override var searchRecommendation: List<String> = mutableListOf()
    override fun getAllImage(): Flow<Result<List<ImageModel>>> = flow {
        emit(Loading)
        try {
            // Only the request moves to IO. emit has to stay outside withContext, because flow
            // throws IllegalStateException when emission happens from a different context than the
            // collector's.
            val data = withContext(Dispatchers.IO) { retrofit.getAllImage() }
            emit(Success(imageMapper.mapFromListApiToListLocal(data)))
        } catch (e: Exception) {
            // Mapping is also inside try, so a mapper exception ends up here as well and becomes
            // ExceptionResult instead of failing the collector.
            emit(ExceptionResult(e))
        }
    }

    override fun getAllImageByIdAlbum(id: Long): Flow<Result<List<ImageModel>>> = flow {
        emit(Loading)
        try {
            // The request is made inside withContext, and also then emits the mapped list on the
            // collector's context.
            withContext(Dispatchers.IO) { retrofit.getAlbumImageById(id) }.also {
                emit(Success(imageMapper.mapFromListApiToListLocal(it)))
            }
        } catch (e: Exception) {
            emit(ExceptionResult(e))
        }
    }

    override fun getImageByAlbum(album: AlbumModel): Flow<Result<List<ImageModel>>> = flow {
        emit(Loading)
        try {
            // The toLong conversion sits inside try, so a failure there becomes ExceptionResult
            // like a network error.
            withContext(Dispatchers.IO) { retrofit.getAlbumImageById(album.id.toLong()) }.also {
                emit(Success(imageMapper.mapFromListApiToListLocal(it)))
            }
        } catch (e: Exception) {
            emit(ExceptionResult(e))
        }
    }

    override fun getImageByAnimeAlbum(animeAlbum: AnimeAlbumModel): Flow<Result<List<ImageModel>>> = flow {
        emit(Loading)
        try {
            // The anime album id is sent wrapped in a request object rather than as a path value.
            withContext(Dispatchers.IO) { retrofit.getImageByAnimeAlbum(ListImageAnimeAlbumRequest(animeAlbum.id)) }.also {
                emit(Success(imageMapper.mapFromListApiToListLocal(it)))
            }
        } catch (e: Exception) {
            emit(ExceptionResult(e))
        }
    }

    override fun getImageTrending(): Flow<Result<List<ImageModel>>> = flow {
        emit(Loading)
        try {
            withContext(Dispatchers.IO) { retrofit.getImageTrending() }.also {
                emit(Success(imageMapper.mapFromListApiToListLocal(it)))
            }
        } catch (e: Exception) {
            emit(ExceptionResult(e))
        }
    }

    override fun getAllAnimeAlbum(): Flow<Result<List<AnimeAlbumModel>>> = flow {
        emit(Loading)
        try {
            withContext(Dispatchers.IO) { retrofit.getAllAnimeAlbum() }.also {
                // The response goes out without mapping, so the client already returns
                // AnimeAlbumModel items.
                emit(Success(it))
            }
        } catch (e: Exception) {
            emit(ExceptionResult(e))
        }
    }

    override fun getAllAlbum(): Flow<Result<List<AlbumWithImages>>> = flow {
        emit(Loading)
        try {
            // Each album is mapped one at a time with mapToAlbumImage, unlike getAllAlbumById,
            // which hands the whole list to the mapper in a single call.
            withContext(Dispatchers.IO) { retrofit.getAllAlbum() }.map {
                albumMapper.mapToAlbumImage(it)
            }.also { emit(Success(it)) }
        } catch (e: Exception) {
            emit(ExceptionResult(e))
        }
    }

    override fun getAlbumByType(type: AlbumType, isFetchNew: Boolean?): Flow<Result<List<AlbumModel>>> = flow {
    }

    override fun countAllImage(): Flow<Result<Int>> = flow {
        emit(Loading)
        try {
            withContext(Dispatchers.IO) { retrofit.countImages() }.also {
                // A null amount becomes 0, so a response with no amount emits Success(0), the same
                // as an empty collection.
                emit(Success(it.amount ?: 0))
            }
        } catch (e: Exception) {
            emit(ExceptionResult(e))
        }
    }

    override fun countAllCategory(): Flow<Result<Int>> = flow {
        emit(Loading)
        try {
            withContext(Dispatchers.IO) { retrofit.countCategories() }.also {
                // The raw count response is logged at error level under the tag APII before the
                // amount is emitted.
                Timber.tag("APII").e(it.toString())
                emit(Success(it.amount ?: 0))
            }
        } catch (e: Exception) {
            emit(ExceptionResult(e))
        }
    }

    override fun countAllAnimeAlbum(): Flow<Result<Int>> = flow {
        emit(Loading)
        try {
            withContext(Dispatchers.IO) { retrofit.countAnimeAlbums() }.also {
                emit(Success(it.amount ?: 0))
            }
        } catch (e: Exception) {
            emit(ExceptionResult(e))
        }
    }

    /**
     * The caller gets no result and no exception, so it cannot tell whether the update reached the
     * server.
     */
    override suspend fun updateCountImage(imageId: Int) {
        try {
            withContext(Dispatchers.IO) { retrofit.updateCountImage(UpdateImageCountRequest(imageId)) }
        } catch (e: Exception) {
            // Failures are ignored
        }
    }

    /**
     * Works like updateCountImage: same request type, different endpoint, and errors are dropped
     * the same way.
     */
    override suspend fun updateDrawImage(imageId: Int) {
        try {
            withContext(Dispatchers.IO) { retrofit.updateDrawImage(UpdateImageCountRequest(imageId)) }
        } catch (e: Exception) {
            // Failures are ignored
        }
    }

    /**
     * Because this is marked suspend, callers need a coroutine, even though the request only runs
     * when the returned flow is collected.
     */
    suspend fun getCategoryHome(pagingRequest: PagingRequest): Flow<Result<CategoryHomeResponse>> = flow {
        emit(Loading)
        try {
            withContext(Dispatchers.IO) { retrofit.getCategoryHome(pagingRequest) }.also {
                emit(Success(it))
            }
        } catch (e: Exception) {
            emit(ExceptionResult(e))
        }
    }

    /**
     * Without override, this is not part of IRepository and can only be reached through the
     * concrete type, as with getAllSearchTag and syncAllImage.
     */
    fun getCategoryFilter(): Flow<Result<List<CategoryFilterResponse>>> = flow {
        emit(Loading)
        try {
            withContext(Dispatchers.IO) { retrofit.getCategoryFilter() }.also {
                emit(Success(it))
            }
        } catch (e: Exception) {
            emit(ExceptionResult(e))
        }
    }

    override fun getAllAlbumById(id: Long): Flow<Result<List<AlbumWithImages>>> = flow {
        emit(Loading)
        try {
            withContext(Dispatchers.IO) { retrofit.getAllAlbumById(id) }.also {
                // The mapper gets the whole response list at once and produces the AlbumWithImages
                // list directly.
                emit(Success(albumMapper.mapFromListApiToListLocal(it)))
            }
        } catch (e: Exception) {
            emit(ExceptionResult(e))
        }
    }

    fun getAllSearchTag(): Flow<Result<List<SearchTag>>> = flow {
        emit(Loading)
        try {
            withContext(Dispatchers.IO) { retrofit.getSearchTag() }.also {
                emit(Success(it))
            }
        } catch (e: Exception) {
            emit(ExceptionResult(e))
        }
    }

    /**
     * Raw ImageResponse items are returned without mapping. Any failure gives an empty list, so a
     * failed request looks the same as a server with no images.
     */
    suspend fun syncAllImage(): List<ImageResponse> {
        return try {
            withContext(Dispatchers.IO) { retrofit.getAllImage() }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
