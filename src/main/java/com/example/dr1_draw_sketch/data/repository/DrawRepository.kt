package com.example.dr1_draw_sketch.data.repository

import result.ExceptionResult
import result.Failure
import result.Success

import androidx.work.D_2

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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class DrawRepository(
    private val localRepository: LocalRepositoryImpl,
    private val remoteRepository: RemoteRepositoryImpl,
    private val imageMapper: ImageMapper,
    private val albumMapper: AlbumMapper,
) :
    IRepository {

    override var images: List<ImageModel> = arrayListOf()
    override var albums: List<AlbumModel> = arrayListOf()
    var categoryFilter: List<CategoryFilterModel> = arrayListOf()
    override var searchRecommendation: List<String> = arrayListOf()
    private var isLatest = false
    private var albumRecommend: List<AlbumWithImages> = arrayListOf()
    private var lastTimeSyncAlbumRecommend: Long = 0

    override fun countAllImage() = remoteRepository.countAllImage()

    override fun countAllAnimeAlbum() = remoteRepository.countAllAnimeAlbum()

    override fun countAllCategory() = remoteRepository.countAllCategory()

    override fun getAlbumByType(type: AlbumType, isFetchNew: Boolean?) = flow {
        try {
            val albums = localRepository.getAlbumByType(type, false)
            if (isFetchNew == true) {
                remoteRepository.getImageByAlbumType(type).collect {
                    // Every remote emission is saved locally before its result type is checked.
                    // The Success branch then re-reads local storage so the emitted albums include
                    // the rows just saved.
                    localRepository.fetchAndSaveImageLocal(it.images, IProvider.IMPORT_TYPE.TYPE)
                    when(it) {
                        is Success -> {
                            emit(Success(
                                localRepository.getAlbumByType(type, false))
                            )
                        }
                        else -> {
                            emit(it)
                        }
                    }
                }
            } else {
                emit(Success(albums))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
        }
    }


    override fun getAllAlbum() = flow {
        emit(Failure.Loading)
        try {
            var allAlbum = emptyList<AlbumModel>()
            // Success is emitted only after the local flow completes, and it carries only the last
            // list produced. A flow that emits nothing gives an empty list.
            localRepository.getAllAlbum().collect { albumList ->
                allAlbum = albumList
            }
            emit(Success(allAlbum))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
        }
    }

    override fun getAllAlbumById(id: Long) = flow {
        emit(Failure.Loading)
        try {
            var allAlbum = emptyList<AlbumModel>()
            localRepository.getAllAlbumById(id).collect { albumList ->
                allAlbum = albumMapper.appendListImage(albumList)
            }
            emit(Success(allAlbum))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
        }
    }

    /**
     * There is no try/catch here, so an exception from local storage reaches the collector instead
     * of becoming ExceptionResult.
     */
    suspend fun getAllAlbumDrawingCompleted() = flow {
        emit(Failure.Loading)
        val allAlbum = localRepository.getAllAlbumDrawingCompleted()
        emit(Success(allAlbum))
    }

    override fun getAllAnimeAlbum() = flow {
        emit(Failure.Loading)
        try {
            var allAnimeAlbum = emptyList<AnimeAlbumModel>()
            localRepository.getAllAnimeAlbum().collect { data ->
                allAnimeAlbum = data
            }
            emit(Success(allAnimeAlbum))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
        }
    }

    override fun getAllImage() = flow {
        emit(Failure.Loading)
        try {
            var allImage = listOf<ImageModel>()
            // This emits on every local emission rather than once at the end. It refreshes the
            // albums snapshot first, because insertNewImage relies on that snapshot.
            localRepository.getAllImage().collect { data ->
                allImage = data
                albums = localRepository.getAllAlbum().first()
                emit(Success(data = getImageWithAppendRecommendAlbum(allImage.reversed())))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
        }
    }

    override fun getAllImageByIdAlbum(id: Long) = flow {
        emit(Failure.Loading)
        try {
            var allImageByIdAlbum = emptyList<ImageModel>()
            localRepository.getAllImageByIdAlbum(id).collect { data ->
                allImageByIdAlbum = imageMapper.getImageFromAlbum(data)
            }
            emit(Success(allImageByIdAlbum))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
        }
    }

    override fun getImageByAlbum(album: AlbumModel) = flow {
        try {
            emit(Failure.Loading)
            albums = localRepository.getAllAlbum().first()
            val images = localRepository.getImageByAlbum(album).firstOrNull() ?: emptyList()
            // A remote fetch happens when local storage has no images or isLatest is false.
            // insertNewImage and updateImage both set isLatest back to false.
            if (images.isEmpty() || !isLatest) {
                val response = remoteRepository.getImageByAlbum(album)
                emit(response)
            } else {
                isLatest = true
                emit(Success(data = images))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
        }
    }

    override fun getImageByAnimeAlbum(animeAlbum: AnimeAlbumModel) = flow {
        emit(Failure.Loading)
        try {
            var allImageByAnimeAlbum = emptyList<ImageModel>()
            localRepository.getImageByAnimeAlbum(animeAlbum).collect { data ->
                allImageByAnimeAlbum = imageMapper.getImageFromAnimeAlbum(data.reversed())
            }
            emit(Success(allImageByAnimeAlbum))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
        }
    }

    suspend fun getImageSuggestByImageId(imageId: Int) = flow {
        emit(Failure.Loading)
        try {
            var imageSuggests = arrayListOf<String>()
            // When data is null, the previous value is kept, so a null-only flow yields an empty
            // list.
            localRepository.getImageSuggestByImageId(imageId).collect { data ->
                data?.let {
                    val imageSuggestRemote = data.images
                    imageSuggests = imageMapper.convertStringToImageStringList(imageSuggestRemote)
                }
            }
            emit(Success(imageSuggests))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
        }
    }

    override fun getImageTrending() = flow {
        emit(Failure.Loading)
        try {
            var imageTrending = emptyList<ImageModel>()
            remoteRepository.getImageTrending().collect {
                imageTrending = imageMapper.getImageFromTrending(it.imagesTrending)
            }
            emit(Success(imageTrending))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emit(ExceptionResult(e))
        }
    }

    override suspend fun updateCountImage(imageId: Int) {
        // The local count is updated first. If that call throws, the remote count is not updated.
        localRepository.updateCountImage(imageId)
        remoteRepository.updateCountImage(imageId)
    }

    override suspend fun updateDrawImage(imageId: Int) {
        // Only the remote count changes here, and the local count is left as is.
        remoteRepository.updateCountImage(imageId)
    }

    fun getCategoryFilter() = flow {
        remoteRepository.getCategoryFilter().collect {
            val categories = imageMapper.convertFilterImageResponse(it.others)
            // categoryFilter is cached before emitting, so it matches the latest emitted list.
            categoryFilter = categories
            emit(categories)
        }
    }

    fun getImageByProgress(filterProgressState: FilterProgressState) = flow {
        emit(Failure.Loading)
        val images = localRepository.getImageByProgress(filterProgressState)
        emit(Success(images))
    }

    fun getBannerConfigSketch(): BannerRefresh = remoteRepository.getBannerConfigSketch()

    suspend fun fetchAndSaveImageLocal(images: List<ImageResponse>? = null) {
        // The save runs on the IO dispatcher in GlobalScope, so this returns before saving
        // finishes and the save is not cancelled with the caller. When images is null,
        // imageMapper.imageResponses is saved instead.
        GlobalScope.launch(Dispatchers.IO) {
            localRepository.fetchAndSaveImageLocal(images ?: imageMapper.imageResponses, IProvider.IMPORT_TYPE.CATEGORY)
        }
    }

    suspend fun insertNewImage(imageModel: ImageModel) {
        isLatest = false
        localRepository.insertNewImage(imageModel)
        // This checks the albums snapshot last loaded by getAllImage or getImageByAlbum, so an
        // album stored after that load is not seen here.
        val idAlbumUpload = albums.firstOrNull { it.id == imageModel.categoryId }
        idAlbumUpload ?: let {
            val uploadAlbum = AlbumModel(
                9999,
                "Uploaded"
            )
            localRepository.insertNewAlbum(uploadAlbum)
        }
        // This runs whether or not the upload album had to be created.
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
        val result = arrayListOf<Any>()
        var index = 0
        var count = 0
        val now = System.currentTimeMillis()
        // The interval is 5 * 60 * 1000 = 300000 ms. Because lastTimeSyncAlbumRecommend starts at
        // 0, the first call always loads recommendations from local storage.
        if (now - lastTimeSyncAlbumRecommend > 5 * 60 * 1000) {
            albumRecommend = localRepository.getAllAlbumRecommendation()
            lastTimeSyncAlbumRecommend = now
        }
        D_2.R(images).forEach {
            // The result mixes ImageModel and AlbumWithImages entries, which is why the return
            // type is List<Any>.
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
        remoteRepository.syncDataRemoteConfig()
    }
}
