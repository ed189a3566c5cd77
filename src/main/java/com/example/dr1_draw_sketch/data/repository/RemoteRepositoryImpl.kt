/*
 * Wraps ApiRepositoryImpl behind IRepository. Most list methods collect an API flow to its end and
 * emit once: a Failure first, then a Success holding the last successful data, or an empty list if
 * none came. The count methods call one suspend API function each and emit its amount.
 * Remote-config values are read from RemoteSettings and parsed with Gson. Of the three list
 * properties, only searchRecommendation is written here, and only by syncDataRemoteConfig, so it
 * stays empty until that call has run.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Failure
import resource.Resource
import resource.Success
import app.settings.RemoteSettings
import com.example.dr1_draw_sketch.data.mapper.CategoryFilterMapper
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.api.request.PagingRequest
import com.example.dr1_draw_sketch.data.model.api.response.CategoryFilterResponse
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse
import com.example.dr1_draw_sketch.data.model.api.response.SearchTag
import com.example.dr1_draw_sketch.data.model.firebase.BannerRefresh
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.remote.amountAnimeAlbums
import com.example.dr1_draw_sketch.data.repository.remote.amountCategories
import com.example.dr1_draw_sketch.data.repository.remote.amountImages
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no caching logic of its own beyond the three properties; every data method delegates to
 * apiRepository, and category filter results pass through categoryFilterMapper.
 */
class RemoteRepositoryImpl(
    val apiRepository: ApiRepositoryImpl,
    val categoryFilterMapper: CategoryFilterMapper,
) : IRepository {

    /**
     * Starts empty and is not assigned anywhere in this class.
     */
    override var images: List<ImageModel> = ArrayList()
    override var albums: List<AlbumModel> = ArrayList()
    /**
     * Replaced as a whole by syncDataRemoteConfig rather than appended to.
     */
    override var searchRecommendation: List<String> = ArrayList()

    /**
     * Forwards every upstream result, but each Success is re-wrapped as AlbumWithImages pairing
     * the requested album with a mutable copy of the image list. The emitted type therefore varies
     * per item, hence Resource<*>.
     */
    override fun getImageByAlbum(album: AlbumModel): Flow<Resource<*>> {
        return flow {
            emit(Failure)

            apiRepository.getImageByAlbum(album)
                .collect { result ->
                    emit(if (result is Success) Success(AlbumWithImages(album, result.data.toMutableList())) else result)
                }
        }
    }

    /**
     * A null albumId becomes album id 0. Upstream results, failures included, are forwarded
     * unchanged after the leading Failure.
     */
    override fun getImageByAnimeAlbum(animeAlbum: AnimeAlbumModel): Flow<Resource<List<ImageModel>>> {
        return flow {
            emit(Failure)

            apiRepository.getImageByAlbum(AlbumModel(animeAlbum.albumId ?: 0))
                .collect { result ->
                    emit(result)
                }
        }
    }

    /**
     * The upstream flow is collected to completion before anything but the first Failure is
     * emitted. Example: upstream emits Failure then Success([a, b]), so collectors see Failure
     * then Success([a, b]). If upstream never succeeds, they see Failure then Success([]). With
     * several Successes, only the last one's data survives.
     */
    override fun getImageTrending(): Flow<Resource<List<ImageModel>>> {
        return flow {
            emit(Failure)
            var imageTrendings = emptyList<ImageModel>()

            apiRepository.getImageTrending()
                .collect { result ->
                    if (result is Success) {
                        // Unchecked cast; a list of another element type is not caught here.
                        imageTrendings = result.data as List<ImageModel>
                    }
                }

            emit(Success(imageTrendings))
        }
    }

    /**
     * Same collect-then-emit rule as getImageTrending, so the result is one Success at the end,
     * possibly empty.
     */
    override fun getAllAlbum(): Flow<Resource<List<AlbumWithImages>>> {
        return flow {
            emit(Failure)

            var allAlbum = emptyList<AlbumWithImages>()

            apiRepository.getAllAlbum()
                .collect { result ->
                    if (result is Success) {
                        allAlbum = result.data as List<AlbumWithImages>
                    }
                }

            emit(Success(allAlbum))
        }
    }

    override fun getAllImage(): Flow<Resource<List<ImageModel>>> {
        return flow {
            emit(Failure)

            var allImage = emptyList<ImageModel>()

            apiRepository.getAllImage()
                .collect { result ->
                    if (result is Success) {
                        allImage = result.data as List<ImageModel>
                    }
                }

            emit(Success(allImage))
        }
    }

    override fun getAllImageByIdAlbum(id: Long): Flow<Resource<List<ImageModel>>> {
        return flow {
            emit(Failure)

            var allImage = emptyList<ImageModel>()

            apiRepository.getAllImageByIdAlbum(id)
                .collect { result ->
                    if (result is Success) {
                        allImage = result.data as List<ImageModel>
                    }
                }

            emit(Success(allImage))
        }
    }

    override fun getAllAnimeAlbum(): Flow<Resource<List<AnimeAlbumModel>>> {
        return flow {
            emit(Failure)

            var allAnimeAbum = emptyList<AnimeAlbumModel>()

            apiRepository.getAllAnimeAlbum()
                .collect { result ->
                    if (result is Success) {
                        allAnimeAbum = result.data as List<AnimeAlbumModel>
                    }
                }

            emit(Success(allAnimeAbum))
        }
    }

    /**
     * isFetchNew is passed through untouched, including null.
     */
    override fun getAlbumByType(type: AlbumType, isFetchNew: Boolean?): Flow<Resource<List<AlbumWithImages>>> {
        return flow {
            emit(Failure)

            var allAlbum = emptyList<AlbumWithImages>()

            apiRepository.getAlbumByType(type, isFetchNew)
                .collect { result ->
                    if (result is Success) {
                        allAlbum = result.data as List<AlbumWithImages>
                    }
                }

            emit(Success(allAlbum))
        }
    }

    override fun getAllAlbumById(id: Long): Flow<Resource<List<AlbumWithImages>>> {
        return flow {
            emit(Failure)

            var allAlbum = emptyList<AlbumWithImages>()

            apiRepository.getAllAlbumById(id)
                .collect { result ->
                    if (result is Success) {
                        allAlbum = result.data as List<AlbumWithImages>
                    }
                }

            emit(Success(allAlbum))
        }
    }

    /**
     * The leading Failure is the only emission if amountImages throws, because the exception is
     * swallowed. A null amount is reported as Success(0).
     */
    override fun countAllImage(): Flow<Resource<Int>> {
        return flow {
            emit(Failure)

            try {
                val apiResult = coroutineScope { apiRepository.amountImages() }
                emit(Success(apiResult.amount ?: 0))
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Same error handling as countAllImage: an exception leaves collectors with only the Failure.
     */
    override fun countAllAnimeAlbum(): Flow<Resource<Int>> {
        return flow {
            emit(Failure)

            try {
                val apiResult = coroutineScope { apiRepository.amountAnimeAlbums() }
                emit(Success(apiResult.amount ?: 0))
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Same shape as the other counts, so a missing category amount becomes 0.
     */
    override fun countAllCategory(): Flow<Resource<Int>> {
        return flow {
            emit(Failure)

            try {
                val apiResult = coroutineScope { apiRepository.amountCategories() }
                emit(Success(apiResult.amount ?: 0))
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Keeps only each SearchTag's tag string, in API order.
     */
    fun getAllSearchTag(): Flow<Resource<List<String>>> {
        return flow {
            emit(Failure)

            var searchTags = emptyList<String>()

            apiRepository.getAllSearchTag()
                .collect { result ->
                    if (result is Success) {
                        // Maps inside the Success branch, so a failed fetch still ends in
                        // Success(emptyList()).
                        searchTags = (result.data as List<SearchTag>).map { it.tag }
                    }
                }

            emit(Success(searchTags))
        }
    }

    /**
     * Delegates straight to the API repository. Exceptions from the call reach the caller.
     */
    override suspend fun updateCountImage(imageId: Int) {
        apiRepository.updateCountImage(imageId)
    }

    override suspend fun updateDrawImage(imageId: Int) {
        apiRepository.updateDrawImage(imageId)
    }

    /**
     * Expects RemoteSettings.searchRecommendation to be a JSON array of strings. The property is
     * assigned only after parsing returns, so a thrown parse error leaves the previous list in
     * place and propagates to the caller.
     */
    suspend fun syncDataRemoteConfig() {
        val searchRecommendation = coroutineScope {
            Gson().fromJson(RemoteSettings.searchRecommendation, Array<String>::class.java).toList()
        }
        this.searchRecommendation = searchRecommendation
    }

    /**
     * Unlike the other list methods, successful data is run through categoryFilterMapper before it
     * is emitted.
     */
    fun getCategoryFilter(): Flow<Resource<List<CategoryFilterModel>>> {
        return flow {
            emit(Failure)

            var categories = emptyList<CategoryFilterModel>()
            apiRepository.getCategoryFilter()
                .collect { result ->
                    if (result is Success) {
                        categories = result.data as List<CategoryFilterModel>
                        // The mapper turns the API list into local models, and its output
                        // replaces what the API returned. It only runs when a Success arrives;
                        // otherwise an empty list is emitted.
                        categories = categoryFilterMapper.mapFromListApiToListLocal(result.data as List<CategoryFilterResponse>)
                    }
                }

            emit(Success(categories))
        }
    }

    /**
     * Returns whatever the API repository returns for the paging request, with no Failure or
     * Success wrapping added here.
     */
    suspend fun getCategoryHome(pagingRequest: PagingRequest) = apiRepository.getCategoryHome(pagingRequest)

    suspend fun syncAllImage(): List<ImageResponse> = apiRepository.syncAllImage()

    /**
     * Any exception from parsing, including the one the !! raises when Gson yields null, falls
     * back to a default-constructed BannerRefresh. This method therefore never throws on a missing
     * or bad config.
     */
    fun getBannerConfigSketch(): BannerRefresh {
        val gson = Gson()
        return try {
            val bannerConfig = gson.fromJson(RemoteSettings.bannerSketchRefresh, BannerRefresh::class.java)
            bannerConfig!!
        } catch (e: Exception) {
            BannerRefresh()
        }
    }
}
