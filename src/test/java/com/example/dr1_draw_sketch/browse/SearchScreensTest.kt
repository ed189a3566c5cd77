package com.example.dr1_draw_sketch.browse

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.StartApp
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.search.SearchFragment
import com.example.dr1_draw_sketch.screen.home.search_tag.SearchTagFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search landing and the keyword search over Room. */
@RunWith(RobolectricTestRunner::class)
class SearchScreensTest {

    private lateinit var main: MainActivity

    /** Home's header opens the search landing. */
    private fun landing(): SearchTagFragment {
        // A test that built Main itself keeps that instance, so rows it inserted after the sync
        // are not followed by a second Splash run.
        if (!::main.isInitialized) main = Browse.main()
        StartApp.tap((Browse.shown(main) as HomeFragment).binding.header)
        StartApp.idle()
        return Browse.shown(main) as SearchTagFragment
    }

    /** The landing's search box opens the keyword search. */
    private fun search(): SearchFragment {
        StartApp.tap(landing().binding.layout)
        StartApp.idle()
        return Browse.shown(main) as SearchFragment
    }

    /**
     * Each result is cast to ImageModel, so an entry of any other type fails the test with a
     * ClassCastException.
     */
    private fun names(list: List<Any>) = list.map { (it as ImageModel).imageName }

    @Test
    fun landingShowsTheApiTagsAndAlbumsAndATagSearchesIt() {
        val landing = landing()
        val state = landing.searchViewModel.state.value
        assertEquals(listOf("cat", "car", "anime"), state.tags.map { it.tag })
        assertTrue(state.albums.toString(), state.albums.any { it.album.name == "Animals" })
        // The tag pager's page that shows.
        val pager = landing.requireView().findViewById<ViewPager2>(R.id.viewPager)
        val tag = state.tags[pager.currentItem].tag
        // ViewPager2's first child is its inner RecyclerView, and the holder at currentItem is the
        // visible page. The !! fails the test if that page has not been laid out.
        StartApp.tap((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView)
        StartApp.idle()
        val search = Browse.shown(main) as SearchFragment
        // A tapped tag becomes the search screen's query text.
        assertEquals(tag, search.viewModel.searchText.value)
    }

    @Test
    fun keywordSearchFindsTheImageAndItOpensAfterTheAd() {
        // Main is built here, and not through landing(), so that the Owl row goes in after the
        // sync has filled Room.
        main = Browse.main()
        // An uploaded image beside the API's eight: from nine images on, the repository's list holds a recommended album.
        runBlocking { Browse.images.insertImage(ImageModel(imageName = "Owl", keyword = "owl", iconLocal = "owl.png")) }
        val search = search()
        search.binding.edtSearch.setText("dog")
        search.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartApp.idle()
        val results = search.viewModel.searchResults.value
        assertEquals(listOf("Dog"), names(results))
        // The tap lands on the imageD view inside the first result row. Navigation waits for the
        // interstitial, so the ad is closed before the destination is checked.
        StartApp.tap(search.binding.rcvImages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.imageD))
        StartApp.closeAd()
        assertEquals(R.id.fullScreenFragment, main.navController.currentDestination!!.id)
    }

    /** The rule: a keyword part close to the query (Jaro-Winkler >= 0.75) matches, best first; no query shows all. */
    @Test
    fun searchRuleMatchesCloseKeywordsBestFirst() {
        val viewModel = search().viewModel
        // The query and the keywords are compared without regard to case, so "Car" matches the
        // "car" keywords exactly.
        viewModel.search("Car")
        val cars = names(viewModel.searchResults.value)
        assertEquals(setOf("Red car", "Blue car"), cars.take(2).toSet())
        // "cat" is close to "car" (0.82) and comes after the exact matches.
        assertEquals(listOf("Cat"), cars.drop(2))
        // Worked number: "truk" against "truck" has four matching letters and no transpositions,
        // so Jaro is (4/4 + 4/5 + 4/4) / 3 = 0.933. The shared prefix of three lifts Jaro-Winkler
        // to 0.953, which is above 0.75.
        viewModel.search("truk")
        assertEquals(listOf("Truck"), names(viewModel.searchResults.value))
        // "zzz" shares no letter with any keyword, so every score is 0 and nothing matches.
        viewModel.search("zzz")
        assertEquals(emptyList<String>(), names(viewModel.searchResults.value))
        viewModel.search("")
        // An empty query returns every stored row. That is the API's ten here, since this test
        // inserts nothing.
        assertEquals(10, viewModel.searchResults.value.size)
    }

    /**
     * Browse.api is a lazy value on an object that lives for the whole class, so it is stopped
     * once, after the last test.
     */
    companion object {
        @JvmStatic
        @AfterClass
        fun stopApi() = Browse.api.stop()
    }
}
