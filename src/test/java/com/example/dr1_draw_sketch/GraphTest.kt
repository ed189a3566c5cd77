/*
 * Checks the dependency graph from the screens' side. The first test requires two screens built in
 * one MainActivity to hold the very same repository instances that the application's singleton
 * entry point hands out. The second requires every view model class that the fragment factory keys
 * by name to be produced by a ViewModelProvider on Home. Both tests start Main through
 * StartApp.main, which creates the manifest's providers and idles the looper before any fragment
 * is read. Fields that the code does not expose are read by reflection, with access forced on.
 */
package com.example.dr1_draw_sketch

import com.example.dr1_draw_sketch.screen.favorite.FavoriteFragment
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screens get their view models through the hand-wired graph, which shares its singletons. */
@RunWith(RobolectricTestRunner::class)
class GraphTest {

    @Test
    fun viewModelsOfTwoScreensShareTheApplicationsRepositories() {
        val main = StartApp.main()
        val home = StartApp.shown(main) as HomeFragment
        // Home's child fragment manager holds the tab fragments, and the first TotalFragment in it
        // is the tab that shows first.
        val total = home.childFragmentManager.fragments.filterIsInstance<TotalFragment>().first()
        // Setting selectedItemId runs the bottom navigation's listener as a tap would. The idle
        // that follows lets the navigation commit before Favorite is read.
        main.binding.bottomNav.selectedItemId = R.id.favorites
        StartApp.idle()
        val favorite = StartApp.shown(main) as FavoriteFragment

        // assertSame compares identity, so a graph that built a new repository for each view model
        // would fail here, even if the repositories were equal.
        val singletons = EntryPoints.get(RuntimeEnvironment.getApplication(), SingletonComponent::class.java)
        assertSame(singletons.drawRepositoryProvider.get(), total.viewModel.drawRepository)
        assertSame(singletons.localRepositoryProvider.get(), total.viewModel.localRepositoryImpl)
        // The favourite view model's drawRepository field is opened by reflection.
        val favoriteRepository = favorite.viewModel.javaClass.getDeclaredField("drawRepository").apply { isAccessible = true }
        assertSame(total.viewModel.drawRepository, favoriteRepository.get(favorite.viewModel))
    }

    @Test
    fun everyViewModelThatTheGraphKeysComesFromIt() {
        val main = StartApp.main()
        val home = StartApp.shown(main) as HomeFragment
        // The keys are class names held as strings (AppComponent.viewModelComponentBuilder).
        val factories = EntryPoints.get(home, DefaultViewModelFactories.FragmentEntryPoint::class.java).hiltInternalFactoryFactory
        // The keySet field is read reflectively. Its delegate must be a Map whose keys are fully
        // qualified class names.
        val keySet = factories.javaClass.getDeclaredField("keySet").apply { isAccessible = true }.get(factories)
        val names = keySet.javaClass.getDeclaredField("delegate").apply { isAccessible = true }.get(keySet) as Map<*, *>
        // This pins the number of keyed view models: adding one to the graph or removing one
        // changes the count, and this assertion must follow.
        assertEquals(29, names.size)
        for (name in names.keys) {
            // asSubclass throws ClassCastException if a key names a class that is not a ViewModel.
            val type = Class.forName(name as String).asSubclass(ViewModel::class.java)
            // ViewModelProvider(home) goes through Home's default factory, so each keyed class
            // must be creatable with the fragment as its owner.
            assertTrue(name, type.isInstance(ViewModelProvider(home)[type]))
        }
    }
}
