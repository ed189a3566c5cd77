/*
 * Serves albums, images and anime albums from local DAOs, wrapping reads as cold flows and
 * exposing writes as suspend functions. Each flow-returning method emits Loading first, then runs
 * its DAO query when collected and emits Success with the result; a failing query throws to the
 * collector instead of emitting a separate error state. Album membership is stored as
 * AlbumImageCrossRef rows, so images and their links to albums are written separately, and several
 * helpers build those rows. Album id 9999 is treated as the upload album when finished drawings
 * are grouped and when the newest image is linked.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Loading
import resource.Resource
import resource.Success

import com.example.dr1_draw_sketch.data.dao.AlbumDao
import com.example.dr1_draw_sketch.data.dao.AnimeAlbumDao
import com.example.dr1_draw_sketch.data.dao.ImageDao
import com.example.dr1_draw_sketch.data.model.AlbumImageCrossRef
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.mergeAlbumWithImage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import timber.log.Timber

class LocalRepositoryImpl(
    internal val imageDao: ImageDao,
    internal val albumDao: AlbumDao,
    private val animeDao: AnimeAlbumDao
) :
    IRepository {
    /**
     * These start as empty lists, and nothing in this class assigns or fills them.
     */
    override var images: List<ImageModel> = mutableListOf()
    override var albums: List<AlbumModel> = mutableListOf()
    override var searchRecommendation: List<String> = mutableListOf()
    override suspend fun updateCountImage(imageId: Int) {
        albumDao.updateCount(imageId)
    }

    override suspend fun updateDrawImage(imageId: Int) {
    }

    /** AlbumDAO */
    override fun getAllAlbum(): Flow<Resource<List<AlbumWithImages>>> = flow {
        emit(Loading)
        val data = albumDao.getAlbumWithImages()
        emit(Success(data.mergeAlbumWithImage()))
    }

    override fun countAllCategory(): Flow<Resource<Int>> = flow {
        emit(Loading)
        val data = albumDao.countAllAlbum()
        emit(Success(data))
    }

    override fun countAllImage(): Flow<Resource<Int>> = flow {
        emit(Loading)
        val data = imageDao.countAllImage()
        emit(Success(data))
    }

    override fun getAlbumByType(type: AlbumType, isFetchNew: Boolean?): Flow<Resource<List<AlbumWithImages>>> = flow {
        emit(Loading)
        // The enum constant's name is lowercased before querying, so a constant FOO is matched
        // against the stored type foo.
        val data = albumDao.getAlbumWithImagesByType(type = type.name.lowercase())
        emit(Success(data))
    }

    fun getImageSuggestByImageId(imageId: Int): Flow<Resource<List<ImageModel>>> = flow {
        emit(Loading)
        val data = albumDao.getImageSuggestionByImageId(imageId = imageId)
        emit(Success(data))
    }

    override fun getAllAlbumById(id: Long): Flow<Resource<List<AlbumWithImages>>> = flow {
        emit(Loading)
        val data = albumDao.getAlbumWithImages(albumId = id)
            .mergeAlbumWithImage()
        emit(Success(data))
    }


    suspend fun insertNewAlbum(album: AlbumModel) {
        albumDao.insertAlbum(album)
    }

    /** ImageDAO */
    override fun getImageTrending(): Flow<Resource<List<ImageModel>>> = flow {
        emit(Loading)
        val data = imageDao.getAllImage()
        // Keeps the first 100 images in the order the DAO returns them; a table with fewer rows
        // yields all of them.
        emit(Success(data.take(100)))
    }

    override fun getAllImageByIdAlbum(id: Long): Flow<Resource<List<ImageModel>>> = flow {
        emit(Loading)
        albumDao.let {
            val data = it.getAlbumWithImage(albumId = id)
            emit(Success(data))
        }
    }

    override fun getAllImage(): Flow<Resource<List<ImageModel>>> = flow {
        emit(Loading)
        imageDao.let {
            val data = it.getAllImage()
            emit(Success(data))
        }
    }

    /**
     * All loading and emitting is left to ImageByAlbumBlock, which gets this repository to reach
     * the DAOs; this method emits nothing itself.
     */
    override fun getImageByAlbum(album: AlbumModel): Flow<Resource<AlbumWithImages>> = flow { with(ImageByAlbumBlock(album, this@LocalRepositoryImpl)) { invoke() } }

    suspend fun getImageByIconRemote(iconRemote: String) = imageDao.getImageByIconRemote(iconRemote = iconRemote)

    suspend fun getImageByName(imageName: String) = imageDao.getImageByName(imageName = imageName)

    suspend fun getImageByProgress(filterProgressState: FilterProgressState) =
        imageDao.getImageByProgress(filterProgressState)


    suspend fun getImageFavorite() = flow {
        emit(Loading)
        imageDao.let {
            val data = it.getImageFavorite()
            emit(Success(data))
        }
    }

    suspend fun insertNewImage(imageModel: ImageModel) = coroutineScope {
        // coroutineScope waits for the launched IO job, so the caller suspends until the insert
        // finishes, and an exception in the block propagates to the caller.
        launch(Dispatchers.IO) {
            with(InsertNewImageBlock(imageModel, this@LocalRepositoryImpl)) { invoke() }
        }
    }

    suspend fun updateImage(imageModel: ImageModel) {
        val iconRemote = imageModel.iconRemote
        // The first two cases update by the model as given; only a model with no id but a
        // non-empty iconRemote first borrows the id of the row stored with that iconRemote. If no
        // such row exists, the id becomes null and the update still runs.
        when {
            imageModel.id != null -> imageDao.updateImage(imageModel)
            iconRemote.isNullOrEmpty() -> imageDao.updateImage(imageModel)
            else -> {
                val findImage = imageDao.getImageByIconRemote(iconRemote = iconRemote)
                imageModel.id = findImage?.id
                imageDao.updateImage(imageModel = imageModel)
            }
        }
    }

    suspend fun getAllAlbumRecommendation(): List<AlbumWithImages> {
        // The result lists the highest-count albums first, then the recommended albums in an order
        // that is reshuffled on every call.
        val highestCount = albumDao.getAlbumWithImagesHighestCount().mergeAlbumWithImage()
        val selectedIds = listOf(20L)
        val categoryIds = listOf<Long>(3, 6, 20, 69, 102, 56)
        val top5 = albumDao.getAlbumWithImagesRecommend(selectedIds, categoryIds)
            .mergeAlbumWithImage()
            .shuffled()
        val albums = ArrayList<AlbumWithImages>()
        albums.addAll(highestCount)
        albums.addAll(top5)
        return albums
    }

    suspend fun getAllAlbumDrawingCompleted(): List<AlbumWithImages> {
        val imageByProgress = imageDao.getImageByProgress(FilterProgressState.DONE)
        val albumUpload = 9999
        // Sorting before grouping keeps each album's images in ascending timeUpdateProgress order,
        // and groupBy keeps groups in first-seen order. Example: categories 5, null, 5 give group
        // 5, then group 0.
        val sortedImages = imageByProgress.sortedBy { it.timeUpdateProgress }
        val albums = ArrayList<AlbumWithImages>()
        sortedImages.groupBy { it.categoryId ?: 0 }.forEach { (categoryId, images) ->
            // Uploaded images carry either the upload album id or no category (0)
            val isAlbumUpload = categoryId == albumUpload || categoryId == 0
            // Groups 9999 and 0 each become a separate entry with id 9999 named Upload, so both
            // can appear in the list.
            val album = AlbumModel(
                id = if (!isAlbumUpload) categoryId!! else 9999, // Category Id
                name = if (isAlbumUpload) "Upload" else images.first().categoryName ?: ""
            )
            albums.add(AlbumWithImages(album, images.toMutableList()))
        }
        return albums
    }

    suspend fun insertLastedImageToAlbumUpload() {
        // An empty image table gives max id 0, so this links the image with the highest id and
        // should run after that image is inserted.
        val maxIdImage = imageDao.getMaxId() ?: 0
        val data = AlbumImageCrossRef(imageId = maxIdImage, albumId = 9999)
        albumDao.insertAlbumImageCrossRef(data)
    }

    suspend fun insertData(albums: List<AlbumModel>, albumImage: List<AlbumImageCrossRef>) {
        // coroutineScope makes this call wait for any coroutines the block starts before it
        // returns.
        coroutineScope {
            with(InsertDataBlock(albums, this@LocalRepositoryImpl, albumImage)) { invoke() }
        }
    }

    suspend fun insertAlbumImages(data: List<AlbumImageCrossRef>) {
        albumDao.insertAlbumImageCrossRefList(data)
    }

    suspend fun insertAlbumImage(data: AlbumWithImages) {
        Timber.d("insertAlbumImage: ${data.album.name}")
        // Each link row is written before its image; an image with no id is linked as image 0. The
        // album is inserted last, and an empty image list inserts only the album.
        data.images.forEach { image ->
            val albumImageCrossRef = AlbumImageCrossRef(imageId = image.id ?: 0, albumId = data.album.id)
            albumDao.insertAlbumImageCrossRef(crossRef = albumImageCrossRef)
            imageDao.insertImage(image)
        }
        // Save the album itself
        insertNewAlbum(album = data.album)
    }

    suspend fun insertAlbumImage(data: ImageModel, albumId: Int) {
        // An image without an id is linked as image 0.
        val albumImageCrossRef = AlbumImageCrossRef(imageId = data.id ?: 0, albumId = albumId)
        albumDao.insertAlbumImageCrossRef(crossRef = albumImageCrossRef)
    }

    /** Anime Album DAO*/

    override fun getAllAnimeAlbum(): Flow<Resource<List<AnimeAlbumModel>>> = flow {
        emit(Loading)
        val data = animeDao.getAllAnimeAlbum()
        emit(Success(data))
    }


    override fun countAllAnimeAlbum(): Flow<Resource<Int>> = flow {
        emit(Loading)
        // Album type 3 holds the anime albums
        val data = albumDao.countAllAlbum(3L)
        emit(Success(data))
    }

    override fun getImageByAnimeAlbum(animeAlbum: AnimeAlbumModel): Flow<Resource<List<ImageModel>>> = flow {
        emit(Loading)
        // An anime album without an album id queries album 0.
        val albumId = animeAlbum.albumId ?: 0
        val data = imageDao.getImageByAlbum(albumId = albumId)
        emit(Success(data))
    }

    suspend fun insertNewAnimeAlbum(animeAlbum: AnimeAlbumModel) {
        animeDao.insertAnimeAlbum(animeAlbumModel = animeAlbum)
    }
}
