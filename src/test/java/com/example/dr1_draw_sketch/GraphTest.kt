package com.example.dr1_draw_sketch

import androidx.navigation.fragment.NavHostFragment
import com.example.dr1_draw_sketch.screen.favorite.FavoriteFragment
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalFragment
import dagger.hilt.EntryPoints
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Issue 3: the screens get their view models through the hand-wired graph, which shares its singletons. */
@RunWith(RobolectricTestRunner::class)
class GraphTest {

    @Test
    fun viewModelsOfTwoScreensShareTheApplicationsRepositories() {
        StartApp.startProviders()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        val total = home.childFragmentManager.fragments.filterIsInstance<TotalFragment>().first()
        main.binding.bottomNav.selectedItemId = R.id.favorites
        StartApp.idle()
        val favorite = host.childFragmentManager.primaryNavigationFragment as FavoriteFragment

        val singletons = EntryPoints.get(RuntimeEnvironment.getApplication(), SingletonComponent::class.java)
        assertSame(singletons.drawRepositoryProvider.get(), total.viewModel.drawRepository)
        assertSame(singletons.localRepositoryProvider.get(), total.viewModel.localRepositoryImpl)
        val favoriteRepository = favorite.viewModel.javaClass.getDeclaredField("drawRepository").apply { isAccessible = true }
        assertSame(total.viewModel.drawRepository, favoriteRepository.get(favorite.viewModel))
    }
}
