package com.example.dr1_draw_sketch.screen.home

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.StartApp
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import app.home.HomeAdapter
import album.Album
import app.gallery.ImageGridViewHolder2
import app.albums.AlbumImageViewHolder
import app.gallery.ThumbnailsViewHolder
import app.trending.SeeAllViewHolder
import com.example.dr1_draw_sketch.screen.home.categorytab.car.CarFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.kpop.KpopFragment
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.retrofit.ApiBaseUrl
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.AnimeFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiStandInServer

/** Issue 8 (jobs 8 to 10): Home's tabs from the stand-in API and Room, and back on Home. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    private val api = ApiStandInServer.start(0)
    private lateinit var main: MainActivity

    @Before
    fun pointAtTheStandIn() {
        System.setProperty(ApiBaseUrl.PROPERTY, api.baseUrl())
    }

    @After
    fun stop() = api.stop()

    private fun home(): HomeFragment {
        main = StartApp.main(turns = 40)
        return StartApp.shown(main) as HomeFragment
    }

    private fun rows(fragment: androidx.fragment.app.Fragment): Int =
        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount

    @Test
    fun tabsFillFromTheApi() {
        val home = home()
        assertEquals(9, home.binding.tabs.tabCount)
        val tabs = home.childFragmentManager.fragments
        assertTrue(rows(tabs.filterIsInstance<TotalFragment>().first()) > 1)
        assertTrue(rows(tabs.filterIsInstance<AnimeFragment>().first()) > 0)
    }

    @Test
    fun backTwiceOnTheFirstTabAsksBeforeLeavingAndExitThanksTheUser() {
        val home = home()
        main.onBackPressedDispatcher.onBackPressed()
        StartApp.idle(2)
        assertNull(home.childFragmentManager.findFragmentByTag("ConfirmExitAppDialog"))
        main.onBackPressedDispatcher.onBackPressed()
        StartApp.idle(2)
        var dialog = home.childFragmentManager.findFragmentByTag("ConfirmExitAppDialog") as ConfirmExitAppDialog
        // Stay closes the question and keeps Home; asking again takes two backs again.
        StartApp.tap(dialog.requireDialog().findViewById(R.id.btnStay))
        StartApp.idle(2)
        assertNull(home.childFragmentManager.findFragmentByTag("ConfirmExitAppDialog"))
        main.onBackPressedDispatcher.onBackPressed()
        StartApp.idle(2)
        main.onBackPressedDispatcher.onBackPressed()
        StartApp.idle(2)
        dialog = home.childFragmentManager.findFragmentByTag("ConfirmExitAppDialog") as ConfirmExitAppDialog
        StartApp.tap(dialog.requireDialog().findViewById(R.id.btnExit))
        StartApp.closeAd()
        assertEquals(R.id.thanksFragment, main.navController.currentDestination!!.id)
        // The thanks screen closes the app after its delay.
        StartApp.idle(20)
        assertTrue(main.isFinishing)
    }

    @Test
    fun backOnAnotherTabReturnsToTheFirst() {
        val home = home()
        home.binding.pager.setCurrentItem(1, false)
        StartApp.idle(4)
        main.onBackPressedDispatcher.onBackPressed()
        StartApp.idle(4)
        assertEquals(0, home.binding.pager.currentItem)
        assertEquals(R.id.home, main.navController.currentDestination!!.id)
    }

    @Test
    fun homeAsksForNotifications() {
        home()
        // (The reminder works it schedules run in worker/ReminderWorkersTest.)
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun importWithReadPermissionOpensThePickImageScreen() {
        val home = home()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        home.binding.icon.performClick()
        StartApp.idle()
        assertEquals(R.id.pickImageFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun moreOnTheTotalFeedSwitchesTabsAndAnAlbumOpensItsList() {
        val home = home()
        val total = home.childFragmentManager.fragments.filterIsInstance<TotalFragment>().first()
        val adapter = total.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as HomeAdapter
        val album = AlbumWithImages(AlbumModel(id = 1), mutableListOf())
        adapter.onMoreClick!!.invoke(album)
        StartApp.idle(4)
        assertEquals(1, home.binding.pager.currentItem)
        adapter.onAlbumClick!!.invoke(album)
        StartApp.idle()
        assertEquals(R.id.seeMoreFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun anAlbumRowOfTheTotalFeedShowsItsFavouriteAndItsTopRightImageOpensTheAlbum() {
        val home = home()
        val total = home.childFragmentManager.fragments.filterIsInstance<TotalFragment>().first()
        val list = total.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as HomeAdapter
        val images = (1..5).map { ImageModel(id = it, iconLocal = "file:///sdcard/Pictures/cat.png", isFavorite = it == 1) }
        adapter.items = arrayListOf(Album(AlbumWithImages(AlbumModel(id = 1, name = "Cats"), images.toMutableList())))
        adapter.notifyDataSetChanged()
        StartApp.idle()
        val row = (list.findViewHolderForAdapterPosition(0) as ImageGridViewHolder2).binding
        // The big image's badge shows that it is a favourite; the top-right image opens the album.
        assertEquals(R.drawable.ic_favorite_checked, row.ivFavorite.drawable?.let { shadowOf(it).createdFromResId })
        row.ivTopRightImage.performClick()
        StartApp.idle()
        assertEquals(R.id.seeMoreFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun anAlbumCardOfTheKpopTabOpensTheAlbum() {
        val home = home()
        // An album of the kpop category (6) with one image, in Room.
        StartApp.albumInRoom(901, "Idols", 6)
        home.binding.pager.setCurrentItem(4, false)
        StartApp.idle()
        val kpop = home.childFragmentManager.fragments.filterIsInstance<KpopFragment>().first { it.nameCategory == "Kpop" }
        // The tab's first row is the strip of its albums' cards.
        val header = kpop.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) as ThumbnailsViewHolder
        (header.imagesList.findViewHolderForAdapterPosition(0) as AlbumImageViewHolder).binding.root.performClick()
        StartApp.closeAd()
        assertEquals(R.id.destPhoto, main.navController.currentDestination!!.id)
    }

    @Test
    fun anAlbumOfTheTransportationTabsPopularAlbumsOpensIt() {
        val home = home()
        // An album of the transportation category (20) with one image, in Room.
        StartApp.albumInRoom(902, "Buses", 20)
        home.binding.pager.setCurrentItem(5, false)
        StartApp.idle()
        val car = home.childFragmentManager.fragments.filterIsInstance<CarFragment>().first()
        // The tab's first row is the strip of popular albums.
        val header = car.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) as SeeAllViewHolder
        (header.binding.recycler.findViewHolderForAdapterPosition(0) as album.AlbumViewHolder).binding.layoutItem.performClick()
        StartApp.idle()
        assertEquals(R.id.primaryFragment, main.navController.currentDestination!!.id)
    }
}
