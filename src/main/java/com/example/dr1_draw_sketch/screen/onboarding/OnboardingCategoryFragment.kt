/*
 * Shows onboarding category tiles in a list, preferring categories stored in the injected
 * DrawRepository and otherwise seeding the repository with a built-in set of 40. onCreateView
 * builds the built-in list first. It then either swaps that list for the stored entries that have
 * a remote icon, or writes it to the repository on a background coroutine. Whichever list results
 * is handed to an AnimeAlbumAdapter on the inflated list. The insert is not awaited, so when
 * seeding happens the screen shows the built-in list at once, and only a later onCreateView can
 * switch to stored entries.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import com.example.dr1_draw_sketch.screen.animealbum.AnimeAlbumAdapter
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RecyclerHolderBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.RemoteSettings

/**
 * Hilt fills the lateinit repository fields when the fragment attaches, which happens before
 * onCreateView reads drawRepository.
 */
@AndroidEntryPoint
class OnboardingCategoryFragment : Fragment() {

    /**
     * Source of the stored category list and target of the seeding insert; its categoryFilter is
     * read twice, once for the size check and once for filtering.
     */
    @Inject
    lateinit var drawRepository: DrawRepository

    @Inject
    lateinit var remoteRepository: RemoteRepositoryImpl

    /**
     * Set at the start of onCreateView and read there with !! to reach the list and the root.
     */
    var binding: RecyclerHolderBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToParent false; the fragment manager adds the returned root to
        // container itself.
        binding = RecyclerHolderBinding.inflate(inflater, container, false)

        // Built-in catalogue of 40 entries. The first two arguments both run from 1 to 40 in
        // order. The fourth is "color" for 14 entries and "sketch" for the other 26, and the fifth
        // is an image URL. Declared var so the stored list can replace it; when seeding, this same
        // list is what gets inserted.
        var categoryFilterItems: List<CategoryFilterModel> = arrayListOf(
            CategoryFilterModel(1, 1, "Animal", "color", "https://cdn.example/Draw%20Sketch/Color/animal/origin/animal_1.webp"),
            CategoryFilterModel(2, 2, "Anime", "color", "https://cdn.example/Draw%20Sketch/Color/anime/origin/anime_1.webp"),
            CategoryFilterModel(3, 3, "Anime sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/anime_sketch/anime_1.webp"),
            CategoryFilterModel(4, 4, "Demon Slayer sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Demon%20Slayer/Demon%20slayer_1.webp"),
            CategoryFilterModel(5, 5, "Naruto sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Naruto_sketch/Naruto_1.webp"),
            CategoryFilterModel(6, 6, "Kpop sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Kpop_sketch/kpop_0.webp"),
            CategoryFilterModel(7, 7, "Jujutsu kaisen sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Jujutsu_kaisen_sketch/jujutsu_kaisen_0.webp"),
            CategoryFilterModel(8, 8, "Anime girl sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/anime_girl_sketch/girl_sketch_1.webp"),
            CategoryFilterModel(9, 9, "Chibi", "color", "https://cdn.example/Draw%20Sketch/Color/chibi/origin/chibi_1.webp"),
            CategoryFilterModel(10, 10, "Flower", "color", "https://cdn.example/Draw%20Sketch/Color/flower/origin/flower_1.webp"),
            CategoryFilterModel(11, 11, "Food", "color", "https://cdn.example/Draw%20Sketch/Color/food/origin/food_1.webp"),
            CategoryFilterModel(12, 12, "For kid", "color", "https://cdn.example/Draw%20Sketch/Color/for_kid/origin/for_kid_1.webp"),
            CategoryFilterModel(13, 13, "Nature", "color", "https://cdn.example/Draw%20Sketch/Color/nature/origin/nature_1.webp"),
            CategoryFilterModel(14, 14, "People", "color", "https://cdn.example/Draw%20Sketch/Color/people/origin/people_1.webp"),
            CategoryFilterModel(15, 15, "Vegetable", "color", "https://cdn.example/Draw%20Sketch/Color/vegetable/origin/vegetable_1.webp"),
            CategoryFilterModel(16, 16, "Other color", "color", "https://cdn.example/Draw%20Sketch/Color/other_color/color_1.webp"),
            CategoryFilterModel(17, 17, "Anime girl", "color", "https://cdn.example/Draw%20Sketch/Color/anime_girl/girl_1.webp"),
            CategoryFilterModel(18, 18, "Aesthetics sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/aesthetics_sketch/aesthetics_1.webp"),
            CategoryFilterModel(19, 19, "Animals sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/animals_sketch/animals_1.webp"),
            CategoryFilterModel(20, 20, "Car sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/car_sketch/car_1.webp"),
            CategoryFilterModel(21, 21, "Kids sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/kids_sketch/kids_1.webp"),
            CategoryFilterModel(22, 22, "People sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/people_sketch/people_1.webp"),
            CategoryFilterModel(23, 23, "Messi sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/messi_sketch/1.webp"),
            CategoryFilterModel(24, 24, "Ronaldo sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/ronaldo_sketch/7.webp"),
            CategoryFilterModel(25, 25, "Drawing sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/sketch_drawing/1.webp"),
            CategoryFilterModel(26, 26, "Trend sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Demon%20Slayer/Demon%20slayer_1.webp"),
            CategoryFilterModel(27, 27, "Architecture sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Architecture_sketch/Architecture_1.webp"),
            CategoryFilterModel(28, 28, "Art sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Art%20sketch/Art_1.webp"),
            CategoryFilterModel(29, 29, "Celebrity sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Celebrity_sketch/Cristiano%20Ronaldo.webp"),
            CategoryFilterModel(30, 30, "Clothes sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Clothes_sketch/Clothes_1.webp"),
            CategoryFilterModel(31, 31, "Flower sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Flower_sketch/Flower_1.webp"),
            CategoryFilterModel(32, 32, "Household sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Household_sketch/Household_1.webp"),
            CategoryFilterModel(33, 33, "Meme sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Meme_sketch/Meme_1.webp"),
            CategoryFilterModel(34, 34, "Onepiece sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Onepiece_sketch/ace.webp"),
            CategoryFilterModel(35, 35, "Weather sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Weather_sketch/Weather_1.webp"),
            CategoryFilterModel(36, 36, "Hollywood sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/Hollywood_sketch/Ariana%20Grande.webp"),
            CategoryFilterModel(37, 37, "explore", "color", "https://cdn.example/Draw%20Sketch/Explore/explore_0.webp"),
            CategoryFilterModel(38, 38, "doraemon", "color", "https://cdn.example/Draw%20Sketch/Color/doraemon/doremon_0.webp"),
            CategoryFilterModel(39, 39, "One punch man", "color", "https://cdn.example/Draw%20Sketch/Color/one_punch_man/one_punch_man_0.webp"),
            CategoryFilterModel(40, 40, "BTS sketch", "sketch", "https://cdn.example/Draw%20Sketch/Sketch/BTS_sketch/J-hope.webp")
        )
        // The stored list replaces the built-in one once its size reaches
        // RemoteSettings.countAllCategories. For example, with a threshold of 40, a repository
        // holding 40 entries is used, but one holding 39 gets the built-in list shown and inserted
        // again. If no stored entry has a remote icon, the filtered list is empty and no built-in
        // fallback is shown.
        if (drawRepository.categoryFilter.size >= RemoteSettings.countAllCategories) {
            // Only categories that already have a remote icon are shown
            categoryFilterItems = drawRepository.categoryFilter.filter { !it.iconRemote.isNullOrEmpty() }
        } else {
            // Runs on the IO dispatcher inside lifecycleScope, so the write is tied to the
            // fragment's lifecycle and is not awaited; the adapter below is filled without waiting
            // for it. This branch runs on every onCreateView while the stored size stays under the
            // threshold, so the same 40 entries are passed to insertCategoryFilter each of those
            // times.
            lifecycleScope.launch(Dispatchers.IO) {
                drawRepository.insertCategoryFilter(categoryFilterItems)
            }
        }

        // The trailing lambda given to AnimeAlbumAdapter is empty, so whatever the adapter invokes
        // it for does nothing on this screen.
        binding!!.list.adapter = AnimeAlbumAdapter {
        }.apply {
            // toMutableList hands the adapter a new list, separate from both the repository's list
            // and the built-in one; notifyDataSetChanged is then called explicitly so the whole
            // list is redrawn with these items.
            items = categoryFilterItems.toMutableList()
            notifyDataSetChanged()
        }
        return binding!!.root

    }

    override fun onResume() {
        super.onResume()
        // Logs the scOnboarding3 event on every resume, including returns from the background, not
        // only on first display.
        AnalyticsLogger.logEvent("scOnboarding3")
    }
}
