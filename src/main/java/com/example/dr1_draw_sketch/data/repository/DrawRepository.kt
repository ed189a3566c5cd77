/*
 * DrawRepository puts a local store and a remote source behind IRepository. Most reads return
 * flows that emit Loading, then either one Success or an ExceptionResult after the exception is
 * recorded with Crashlytics. Several reads pass a local or remote flow to a collector object built
 * with this repository and a Ref.ObjectRef holder, then emit whatever the holder contains once
 * collection ends. The class keeps in-memory lists of albums and category filters, plus a timed
 * cache of recommended albums that getImageWithAppendRecommendAlbum mixes into image lists. Writes
 * go to local storage, to the remote source or to both.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.ExceptionResult
import resource.Loading
import resource.Resource
import resource.Success

import com.example.dr1_draw_sketch.data.mapper.AlbumMapper
import com.example.dr1_draw_sketch.data.mapper.ImageMapper
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse
import com.example.dr1_draw_sketch.data.model.firebase.BannerRefresh

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class DrawRepository(
    val localRepository: LocalRepositoryImpl,
    val remoteRepository: RemoteRepositoryImpl,
    val imageMapper: ImageMapper,
    val albumMapper: AlbumMapper,
) :
    IRepository {

    override var images: List<ImageModel> = arrayListOf()
    /**
     * Refreshed from local storage by getAllImage and getImageByAlbum, keeping the previous value
     * when the local result is not a Success; insertNewImage reads it to decide whether the upload
     * album must be created.
     */
    override var albums: List<AlbumModel> = arrayListOf()
    /**
     * Replaced by getCategoryFilter, insertCategoryFilter and the collector behind
     * categoryFilterFlow.
     */
    var categoryFilter: List<CategoryFilterModel> = arrayListOf()
    override var searchRecommendation: List<String> = arrayListOf()
    /**
     * Set to false whenever an image is inserted or updated.
     */
    private var isLatest = false
    /**
     * Recommended albums as last loaded from local storage, reused until the sync interval below
     * expires.
     */
    private var albumRecommend: List<AlbumWithImages> = arrayListOf()
    /**
     * Epoch milliseconds of the last recommendation load; starting at 0 makes the first call to
     * getImageWithAppendRecommendAlbum load them.
     */
    private var lastTimeSyncAlbumRecommend: Long = 0

    override fun countAllImage() = remoteRepository.countAllImage()

    override fun countAllAnimeAlbum() = remoteRepository.countAllAnimeAlbum()

    override fun countAllCategory() = remoteRepository.countAllCategory()

    /**
     * Every emission of this flow comes from albumByTypeFlow, which receives this repository, the
     * type and the fetch flag; nothing is emitted here directly.
     */
    override fun getAlbumByType(type: AlbumType, isFetchNew: Boolean?) = flow {
        albumByTypeFlow(this@DrawRepository, type, isFetchNew)
    }


    override fun getAllAlbum() = flow {
        emit(Loading)
        var allAlbum = emptyList<AlbumWithImages>()
        try {
            // The local flow is collected to completion and only the data of its last Success is
            // kept, so a flow with no Success yields an empty list.
            localRepository.getAllAlbum().collect { albumList ->
                if (albumList is Success) allAlbum = albumList.data
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
            // Returning here keeps the Success below from following the ExceptionResult.
            return@flow
        }
        emit(Success(allAlbum))
    }

    override fun getAllAlbumById(id: Long) = flow {
        emit(Loading)
        val allAlbum = Ref.ObjectRef<List<AlbumWithImages>>().apply { element = emptyList() }
        try {
            // Local first; with nothing stored, the remote albums are fetched and stored.
            localRepository.getAllAlbumById(id).collect(AllAlbumByIdCollector<Any>(allAlbum, this@DrawRepository, id))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
            return@flow
        }
        emit(Success(allAlbum.element))
    }

    /**
     * Unlike the reads above, nothing here is caught, so a failure in the local query reaches the
     * collector of this flow.
     */
    suspend fun getAllAlbumDrawingCompleted() = flow {
        emit(Loading)
        val allAlbum = localRepository.getAllAlbumDrawingCompleted()
        emit(Success(allAlbum))
    }

    override fun getAllAnimeAlbum() = flow {
        emit(Loading)
        val allAnimeAlbum = Ref.ObjectRef<List<AnimeAlbumModel>>().apply { element = emptyList() }
        try {
            localRepository.getAllAnimeAlbum().collect(AllAnimeAlbumCollector<Any>(allAnimeAlbum, this@DrawRepository))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
            return@flow
        }
        emit(Success(allAnimeAlbum.element))
    }

    override fun getAllImage() = flow {
        emit(Loading)
        try {
            var allImage = listOf<ImageModel>()
            // A Success is emitted for every local Success, not once at the end, so the caller
            // sees each update of the image table.
            localRepository.getAllImage().collect { data ->
                if (data !is Success) return@collect
                allImage = data.data
                // last() waits for the album flow to complete and throws if it emits nothing; that
                // exception lands in the catch below.
                albums = localRepository.getAllAlbum().last().let { if (it is Success) it.data.map { album -> album.album } else albums }
                // Images are reversed before recommendations are inserted, so the newest stored
                // image comes first when the local order is oldest-first.
                emit(Success(data = getImageWithAppendRecommendAlbum(allImage.reversed())))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
        }
    }

    override fun getAllImageByIdAlbum(id: Long) = flow {
        emit(Loading)
        val allImageByIdAlbum = Ref.ObjectRef<List<ImageModel>>().apply { element = emptyList() }
        try {
            localRepository.getAllImageByIdAlbum(id).collect(AllImageByIdAlbumCollector<Any>(allImageByIdAlbum, this@DrawRepository, id))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
            return@flow
        }
        emit(Success(allImageByIdAlbum.element))
    }

    override fun getImageByAlbum(album: AlbumModel) = flow {
        // The holder starts as the given album with no images, so if the collector sets nothing,
        // the Success carries an empty album.
        val result = Ref.ObjectRef<AlbumWithImages>().apply { element = AlbumWithImages(album, mutableListOf()) }
        try {
            emit(Loading)
            albums = (localRepository.getAllAlbum().last() as? Success)?.data?.map { it.album } ?: albums
            // The remote album is fetched and stored; the local images are used when there are more
            // than five of them or the album is the upload album (9999).
            localRepository.getImageByAlbum(album).collect(ImageByAlbumCollector<Any>(result, album, this@DrawRepository))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
            return@flow
        }
        emit(Success(data = result.element))
    }

    override fun getImageByAnimeAlbum(animeAlbum: AnimeAlbumModel) = flow {
        emit(Loading)
        val allImageByAnimeAlbum = Ref.ObjectRef<List<ImageModel>>().apply { element = emptyList() }
        try {
            localRepository.getImageByAnimeAlbum(animeAlbum).collect(RemoteAnimeAlbumCollector(allImageByAnimeAlbum, this@DrawRepository, animeAlbum))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
            return@flow
        }
        // The collected list is emitted in reverse order.
        emit(Success(allImageByAnimeAlbum.element.reversed()))
    }

    suspend fun getImageSuggestByImageId(imageId: Int) = flow {
        emit(Loading)
        try {
            var imageSuggests = listOf<ImageModel>()
            // When data is not a Success, the previous value is kept, so a flow without one yields
            // an empty list.
            localRepository.getImageSuggestByImageId(imageId).collect { data ->
                if (data is Success) {
                    imageSuggests = data.data
                }
            }
            emit(Success(imageSuggests))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
        }
    }

    override fun getImageTrending() = flow {
        emit(Loading)
        try {
            val imageTrending = Ref.ObjectRef<List<ImageModel>>().apply { element = emptyList() }
            // An empty remote answer falls back to the images stored locally.
            remoteRepository.getImageTrending().collect(LocalTrendingCollector(imageTrending, this@DrawRepository))
            // Emitted inside the try, so an exception raised while collecting skips this Success.
            emit(Success(imageTrending.element))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
        }
    }

    override suspend fun updateCountImage(imageId: Int) {
        // Local first: if the local update throws, the remote count is not updated.
        localRepository.updateCountImage(imageId)
        remoteRepository.updateCountImage(imageId)
    }

    override suspend fun updateDrawImage(imageId: Int) {
        // Uses the same remote call as updateCountImage but leaves the local count untouched.
        remoteRepository.updateCountImage(imageId)
    }

    /**
     * No Loading is emitted; each remote Success both replaces the cache and is emitted, and other
     * results are skipped.
     */
    fun getCategoryFilter() = flow {
        remoteRepository.getCategoryFilter().collect {
            if (it !is Success) return@collect
            val categories = it.data
            categoryFilter = categories
            emit(categories)
        }
    }

    /**
     * The remote category filter as Success values; the cached categoryFilter is replaced while it
     * holds fewer than the configured count.
     */
    val categoryFilterFlow
        get() = flow<Resource<*>> {
            remoteRepository.getCategoryFilter().collect(CategoryFilterCollector<Any>(this@DrawRepository, this))
        }

    fun insertCategoryFilter(categories: List<CategoryFilterModel>) {
        categoryFilter = categories
    }

    /**
     * The local query runs between Loading and Success without a catch, so failures reach the
     * collector.
     */
    fun getImageByProgress(filterProgressState: FilterProgressState) = flow {
        emit(Loading)
        val images = localRepository.getImageByProgress(filterProgressState)
        emit(Success(images))
    }

    fun getBannerConfigSketch(): BannerRefresh = remoteRepository.getBannerConfigSketch()

    suspend fun fetchAndSaveImageLocal(images: List<ImageResponse>? = null) {
        // The save runs on the IO dispatcher in GlobalScope, so this returns before saving
        // finishes and the save is not cancelled with the caller. When images is null, all
        // images are fetched from the remote source and saved instead.
        GlobalScope.launch(Dispatchers.IO) {
            saveImagesLocal(images)
        }
    }

    suspend fun insertNewImage(imageModel: ImageModel) {
        isLatest = false
        localRepository.insertNewImage(imageModel)
        // The match is by the image's categoryId against the cached albums; with an empty albums
        // cache, the upload album is inserted on every call.
        val idAlbumUpload = albums.firstOrNull { it.id == imageModel.categoryId }
        idAlbumUpload ?: let {
            val uploadAlbum = AlbumModel(
                9999,
                "Uploaded"
            )
            localRepository.insertNewAlbum(uploadAlbum)
        }
        // Runs after the album insert so that the upload album exists when the latest image is
        // linked to it.
        localRepository.insertLastedImageToAlbumUpload()
    }

    suspend fun updateImage(imageModel: ImageModel) {
        isLatest = false
        localRepository.updateImage(imageModel)
    }

    suspend fun getImageFavorite() = localRepository.getImageFavorite()

    // Inserts a recommended album after every distanceItemRecommend images;
    // recommendations are reloaded from local storage at most every five minutes.
    suspend fun getImageWithAppendRecommendAlbum(images: List<ImageModel>, distanceItemRecommend: Int = 9): List<Any> {
        // index points at the next recommended album to insert, and count is the number of images
        // added since the last insertion.
        val result = arrayListOf<Any>()
        var index = 0
        var count = 0
        val now = System.currentTimeMillis()
        // The interval is 5 * 60 * 1000 = 300000 ms, so calls within five minutes reuse
        // albumRecommend.
        if (now - lastTimeSyncAlbumRecommend > 5 * 60 * 1000) {
            albumRecommend = localRepository.getAllAlbumRecommendation()
            lastTimeSyncAlbumRecommend = now
        }
        images.forEach {
            result.add(it)
            count++
            if (count == distanceItemRecommend && index < albumRecommend.size) {
                result.add(albumRecommend[index])
                count = 0
                index++
            }
        }
        return result
    }

    suspend fun syncDataRemoteConfig() {
        // Delegates directly to the remote source; nothing is cached here.
        remoteRepository.syncDataRemoteConfig()
    }
}
