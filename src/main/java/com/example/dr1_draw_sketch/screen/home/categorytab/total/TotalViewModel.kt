/*
 * Holds the Total tab's state as StateFlows and builds the rows the tab shows. buildItems merges
 * favorites, albums, ad placeholders and shuffled trending images into categoryItems, while
 * groupAlbums picks random albums of certain parent ids into themed wrappers. Favorite changes and
 * loading are delegated to changeFavoriteState, fetchCategory and fetchTrendingImage, each called
 * with this view model.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import album.AdPlaceholder
import album.Album
import album.AlbumCartoon
import album.AlbumList
import album.AlbumGame
import album.AlbumKpop
import album.AlbumMarvel
import album.AlbumSport
import album.AlbumTransport
import album.AlbumUiState
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.mapper.AlbumMapper
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TotalViewModel @Inject constructor(
    val drawRepository: DrawRepository,
    val remoteRepositoryImpl: RemoteRepositoryImpl,
    val localRepositoryImpl: LocalRepositoryImpl,
    val albumMapper: AlbumMapper
) : SharedViewModel() {

    val mutableTrending = MutableStateFlow<List<Any>>(emptyList())
    val trending = MutableStateFlow<List<AlbumWithImages>>(emptyList()).asStateFlow()

    /**
     * albums are ordered, and trending images are placed among them when the UI items are built.
     */
    val mutableAlbums = MutableStateFlow<List<AlbumWithImages>>(emptyList())

    /**
     * When non-empty, becomes the first row of categoryItems, followed by a small ad placeholder.
     */
    val mutableFavorites = MutableStateFlow<List<ImageModel>>(emptyList())

    private val mutableCategoryItems = MutableStateFlow<List<AlbumUiState>>(emptyList())
    /**
     * Read-only view of the rows buildItems last produced; starts empty.
     */
    val categoryItems = mutableCategoryItems.asStateFlow()

    /**
     * Source of the trending rows; buildItems shuffles a copy each time, so their order changes
     * per build.
     */
    val mutableTrendingImages = MutableStateFlow<List<ImageModel>>(emptyList())

    /**
     * Starts true, before any data is loaded.
     */
    val mutableLoading = MutableStateFlow(true)
    val loading = mutableLoading.asStateFlow()

    init {
        MutableStateFlow(AppUtils.getSupportedLanguages()[0])
    }

    fun buildItems() {
        val items = arrayListOf<AlbumUiState>()
        if (mutableFavorites.value.isNotEmpty()) {
            items.add(AlbumList(albums = ArrayList(mutableFavorites.value)))
        }
        // items is non-empty only when a favorites row was added, so the small ad appears only
        // together with favorites.
        if (items.isNotEmpty()) items.add(AdPlaceholder(small = true))
        val trending = mutableTrendingImages.value.shuffled()
        var index = 0
        val firstCount = 3
        val minGap = 4
        val maxGap = 6

        mutableAlbums.value.forEachIndexed { i, album ->
            items.add(Album(album))
            val sequence = (i + 1)
            // A large ad follows every fifth album, that is after i = 4, 9, 14 and so on.
            if (sequence % 5 == 0) {
                items.add(AdPlaceholder(small = false))
            }

            if (i >= firstCount) {
                val afterFirst = i - firstCount
                // The gap is drawn anew from 4 to 6 for each album, so spacing is not fixed.
                // Example: i = 3 gives afterFirst 0, which matches any gap; i = 9 gives afterFirst
                // 6, which matches only when the gap drawn is 6.
                val gapSize = Random.nextInt(maxGap - minGap + 1) + minGap
                // Each trending row holds a single image, and none is added once all are used.
                if (afterFirst % gapSize == 0 && index < trending.size) {
                    items.add(AlbumList(listOf(trending[index])))
                    index++
                }
            }
        }
        // Trending images left after the last album are appended one per row, so every shuffled
        // entry is shown once.
        while (index < trending.size) {
            items.add(AlbumList(listOf(trending[index])))
            index++
        }
        // The whole list is replaced at once, so collectors see one new value per build.
        mutableCategoryItems.value = items
    }

    /**
     * Picks one random album for parent ids 6, 109 and 20 and up to two for 69, 56 and 102, always
     * in that order, skipping ids with no match; empty input gives an empty list, and on an
     * exception the partial list is returned after printing the error.
     */
    fun groupAlbums(list: List<AlbumWithImages>): ArrayList<Any> {
        val list2 = arrayListOf<Any>()
        try {
            if (list.any { it.album.parentId == 6 }) {
                list2.add(
                    AlbumKpop(
                        list.filter { it.album.parentId == 6 }.shuffled().first()
                    )
                )
            }
            if (list.any { it.album.parentId == 109 }) {
                list2.add(
                    AlbumMarvel(
                        list.filter { it.album.parentId == 109 }.shuffled().first()
                    )
                )
            }
            if (list.any { it.album.parentId == 20 }) {
                list2.add(
                    AlbumTransport(
                        list.filter { it.album.parentId == 20 }.shuffled().first()
                    )
                )
            }

            if (list.any { it.album.parentId == 69 }) {
                val games = list.filter { it.album.parentId == 69 }
                if (games.isNotEmpty()) {
                    list2.add(AlbumGame(games.shuffled().take(2)))
                }
            }
            if (list.any { it.album.parentId == 56 }) {
                val cartoons = list.filter { it.album.parentId == 56 }
                if (cartoons.isNotEmpty()) {
                    list2.add(AlbumCartoon(cartoons.shuffled().take(2)))
                }
            }
            if (list.any { it.album.parentId == 102 }) {
                val sports = list.filter { it.album.parentId == 102 }
                if (sports.isNotEmpty()) {
                    list2.add(AlbumSport(sports.shuffled().take(2)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list2
    }

    fun changeFavoriteState(image: ImageModel) {
        viewModelScope.launch {
            // Runs the two-argument changeFavoriteState in viewModelScope, so the work is
            // cancelled when the view model is cleared.
            changeFavoriteState(image, this@TotalViewModel)
        }
    }

    fun loadData() {
        // The category fetch is started before the trending fetch; both receive this view model.
        fetchCategory(this)
        fetchTrendingImage(this)
    }
}
