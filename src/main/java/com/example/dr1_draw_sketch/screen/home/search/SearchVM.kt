/*
 * Holds the search screen's state as StateFlows: all images loaded from DrawRepository, the
 * filtered results, the query text, albums and suggested tags. fetchData fills _allData and
 * mirrors it into _searchResults. search filters _allData by a fuzzy keyword match against the
 * query, so it finds nothing before data has loaded. Favourite toggles change the shared
 * ImageModel objects in place and persist them on the IO dispatcher.
 */
package com.example.dr1_draw_sketch.screen.home.search

import app.analytics.EcommerceAnalytics
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import info.debatty.java.stringsimilarity.JaroWinkler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import resource.Success
import timber.log.Timber

class SearchVM(
    val drawRepository: DrawRepository,
    private val localRepository: LocalRepositoryImpl,
    private val remoteRepository: RemoteRepositoryImpl
) : SharedViewModel() {
    /**
     * These default suggested tags stay until fetchData replaces them with the remote-config list.
     */
    private val _recommendations = MutableStateFlow<List<String>>(
        listOf(
            "Luffy", "Anime", "Jujutsu kaisen","Goku","Kpop","Messi"
        )
    )
    val recommendations: StateFlow<List<String>> = _recommendations.asStateFlow()

    private val _searchResults = MutableStateFlow<List<ImageModel>>(emptyList())
    val searchResults: StateFlow<List<ImageModel>> = _searchResults.asStateFlow()

    private val _allData = MutableStateFlow<List<ImageModel>>(emptyList())

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    private val _albums = MutableStateFlow<List<AlbumWithImages>>(emptyList())
    val albums: StateFlow<List<AlbumWithImages>> = _albums.asStateFlow()

    /** Albums suggested under the results (most drawn first, then recommended ones). */
    val recommendAlbums = MutableStateFlow<List<AlbumWithImages>>(emptyList())

    private val jaroWinkler = JaroWinkler()

    // tinh toan do tuong dong giua cac chuoi gan nhau
    fun similarity(image: ImageModel, query: String): Double {
        // An image with no keywords scores 0.0, so the 0.75 cutoff in search always drops it.
        val keyword = image.keyword ?: return 0.0
        val keywords = keyword.split(",")

        // The comparison ignores case and the best single keyword wins. split always returns at
        // least one element, so maxOf never sees an empty list, but it does not trim. With
        // keywords "cat, dog" and query "dog", the part " dog" keeps its space and scores below
        // 1.0.
        val maxSimilarity = keywords.maxOf { keyword ->
            jaroWinkler.similarity(keyword.lowercase(), query.lowercase())
        }
        return maxSimilarity
    }

    fun search(newText: String) {
        _searchText.value = newText
        // An empty query shows every loaded image unfiltered.
        if (newText.isEmpty()) {
            _searchResults.value = _allData.value
            return
        }

        val results = _allData.value.filter { data ->
            val similarityScore = similarity(data, newText)
            // Similarity is computed twice for each kept image, once to filter and once to sort
            // best first.
            similarityScore >= 0.75
        }.sortedWith(compareByDescending { similarity(it, newText) })

        _searchResults.value = results
    }

    fun favouriteImage(imageModel: ImageModel) {
        viewModelScope.launch(Dispatchers.IO) {
            imageModel.isFavorite = !imageModel.isFavorite!!
            EcommerceAnalytics.logCartChange(imageModel)

            // Cập nhật ở _allData
            val indexInAll = _allData.value.indexOfFirst { it.id == imageModel.id }
            if (indexInAll != -1) {
                _allData.value[indexInAll].isFavorite = imageModel.isFavorite
            }

            // Cập nhật ở _searchResults
            val indexInSearch = _searchResults.value.indexOfFirst { it.id == imageModel.id }
            if (indexInSearch != -1) {
                _searchResults.value[indexInSearch].isFavorite = imageModel.isFavorite
            }

            drawRepository.updateImage(imageModel)
        }
    }

    fun fetchData() {
        viewModelScope.launch(Dispatchers.IO) {
            Timber.tag("Searchh").e( "Start get data")
            if (remoteRepository.searchRecommendation.isNotEmpty()) {
                _recommendations.value = remoteRepository.searchRecommendation
            } else {
                remoteRepository.syncDataRemoteConfig()
                _recommendations.value = remoteRepository.searchRecommendation
            }

            // collectLatest keeps this coroutine running for every emission. A non-Success state
            // keeps the previous data, and an active query is applied again so the results match
            // the reloaded list.
            drawRepository.getAllImage().collectLatest { state ->
                if (state is Success) {
                    _allData.value = state.data.filterIsInstance<ImageModel>()
                    _searchResults.value = _allData.value
                }

                // Nếu đang có text search thì cập nhật lại kết quả sau khi reload dữ liệu
                if (_searchText.value.isNotEmpty()) {
                    search(_searchText.value)
                }
            }
        }
    }

    fun fetchDataAlbum() {
        viewModelScope.launch(Dispatchers.IO) {
            // The recommended albums are read once, while _albums updates on each Success from the
            // flow.
            recommendAlbums.value = localRepository.getAllAlbumRecommendation()
            localRepository.getAllAlbum().collectLatest { state ->
                if (state is Success) {
                    _albums.value = state.data!!.toMutableList()
                }
            }
        }
    }

    fun updateCountImage(imageModel: ImageModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only images that are not local get their count updated, and a null id is sent as 0.
            if (imageModel.isImageLocal == false) {
                drawRepository.updateCountImage(imageModel.id ?: 0)
            }
        }
    }


}
