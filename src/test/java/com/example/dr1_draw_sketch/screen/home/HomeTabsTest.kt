/*
 * Checks Home's category tabs, its back-button handling, its notification and import permission
 * behavior, and rows of several tabs that open albums. Each test starts its own ApiStandInServer
 * and sets the ApiBaseUrl property to it before MainActivity starts. Tab contents then come from
 * that server plus any albums a test writes into Room through StartApp.albumInRoom before the tab
 * is shown. Views are reached through fragments' bindings and RecyclerView view holders, tapped
 * with StartApp.tap, and the looper is advanced with StartApp.idle before the pager position,
 * NavController destination or dialog is checked.
 */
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
import app.gallery.ImagesViewHolder
import anime.AnimeAlbumViewHolder
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

/** Home's tabs from the stand-in API and Room, and back on Home. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    /**
     * A field initializer, so JUnit's new instance per test gives each test its own server,
     * stopped in stop().
     */
    private val api = ApiStandInServer.start(0)
    private lateinit var main: MainActivity

    @Before
    fun pointAtTheStandIn() {
        // @Before runs ahead of each test body, so the property is set before any test starts
        // MainActivity.
        System.setProperty(ApiBaseUrl.PROPERTY, api.baseUrl())
    }

    @After
    fun stop() = api.stop()

    private fun home(): HomeFragment {
        main = StartApp.main(turns = 40)
        // The cast fails unless Home is the shown fragment after start-up.
        return StartApp.shown(main) as HomeFragment
    }

    /** Taps tab i of Home as a user would, scrolling the tab strip to it first. */
    private fun tapTab(home: HomeFragment, i: Int) {
        val tab = home.binding.tabs.getTabAt(i)!!.view
        // The rectangle is in the tab's own coordinates, so (0, 0, width, height) asks the strip
        // to bring the whole tab into view; immediate is true, so the scroll is not animated.
        tab.requestRectangleOnScreen(Rect(0, 0, tab.width, tab.height), true)
        StartApp.idle(2)
        StartApp.tap(tab)
        StartApp.idle()
    }

    /** Whether a text shows on screen under view (any case: some rows write album names in capitals). */
    private fun shows(view: View, text: String): Boolean =
        view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect()) &&
            ((view is TextView && view.text.toString().equals(text, ignoreCase = true)) ||
                (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }))

    @Test
    fun eachTabTappedShowsItsAlbums() {
        // Each tab's album comes from the API, but the anime tab's (category 3 holds none there), which is put in Room.
        val albums = listOf("Animals", "Shonen", "Toons", "Heroes of games", "Idols", "Buses", "Superheroes", "Racing", "Christmas")
        // Written before Home starts, so the anime tab can load it; the id 910 only has to be
        // unique.
        StartApp.albumInRoom(910, albums[1], 3)
        val home = home()
        // The tab count must equal the nine albums listed.
        assertEquals(albums.size, home.binding.tabs.tabCount)
        albums.forEachIndexed { i, album ->
            tapTab(home, i)
            // Tab i maps to pager page i.
            assertEquals(i, home.binding.pager.currentItem)
            assertTrue("tab $i shows $album", shows(home.binding.pager, album))
        }
    }

    @Test
    fun backTwiceOnTheFirstTabAsksBeforeLeavingAndExitThanksTheUser() {
        val home = home()
        // The first back press only arms the exit question; the dialog appears only on the second
        // press.
        main.onBackPressedDispatcher.onBackPressed()
        StartApp.idle(2)
        assertNull(home.childFragmentManager.findFragmentByTag("ConfirmExitAppDialog"))
        main.onBackPressedDispatcher.onBackPressed()
        StartApp.idle(2)
        // The cast throws if no dialog with this tag was added to Home's child fragment manager.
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
        // The thanks destination is checked only after StartApp.closeAd.
        StartApp.closeAd()
        assertEquals(R.id.thanksFragment, main.navController.currentDestination!!.id)
        // The thanks screen closes the app after its delay.
        StartApp.idle(20)
        assertTrue(main.isFinishing)
    }

    @Test
    fun backOnAnotherTabReturnsToTheFirst() {
        val home = home()
        // From tab 1, back moves the pager to page 0 and leaves the home destination in place
        // rather than popping it.
        tapTab(home, 1)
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
        // Granted after Home is up but before the tap, so the import icon finds read access
        // already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        StartApp.tap(home.binding.icon)
        StartApp.idle()
        assertEquals(R.id.pickImageFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun moreOnTheTotalFeedSwitchesTabsAndAnAlbumOpensItsList() {
        val home = home()
        // The tab pages are Home's child fragments; the first TotalFragment is taken.
        val total = home.childFragmentManager.fragments.filterIsInstance<TotalFragment>().first()
        val adapter = total.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as HomeAdapter
        // An album with id 1 and no images is enough for both callbacks; onMoreClick!! throws if
        // the adapter has none set.
        val album = AlbumWithImages(AlbumModel(id = 1), mutableListOf())
        adapter.onMoreClick!!.invoke(album)
        StartApp.idle(4)
        // More switches the pager to page 1.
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
        // The adapter's items are replaced directly with one row of five images, only the first a
        // favourite. The idle after notifyDataSetChanged lays the row out, so position 0 has a
        // view holder.
        adapter.items = arrayListOf(Album(AlbumWithImages(AlbumModel(id = 1, name = "Cats"), images.toMutableList())))
        adapter.notifyDataSetChanged()
        StartApp.idle()
        val row = (list.findViewHolderForAdapterPosition(0) as ImageGridViewHolder2).binding
        // The big image's badge shows that it is a favourite; the top-right image opens the album.
        assertEquals(R.drawable.ic_favorite_checked, row.ivFavorite.drawable?.let { shadowOf(it).createdFromResId })
        StartApp.tap(row.ivTopRightImage)
        StartApp.idle()
        assertEquals(R.id.seeMoreFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun anAnimeAlbumOfTheAnimeTabOpensIt() {
        val home = home()
        tapTab(home, 1)
        val anime = home.childFragmentManager.fragments.filterIsInstance<AnimeFragment>().first()
        // The tab's first row is the strip of anime albums.
        val header = anime.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) as ImagesViewHolder
        StartApp.tap((header.imagesList.findViewHolderForAdapterPosition(0) as AnimeAlbumViewHolder).binding.contentView)
        StartApp.idle()
        assertEquals(R.id.animeAlbumFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun anAlbumCardOfTheKpopTabOpensTheAlbum() {
        val home = home()
        // An album of the kpop category (6) with one image, in Room.
        StartApp.albumInRoom(901, "Idols", 6)
        tapTab(home, 4)
        // KpopFragment instances are told apart by nameCategory; only the one named Kpop is taken.
        val kpop = home.childFragmentManager.fragments.filterIsInstance<KpopFragment>().first { it.nameCategory == "Kpop" }
        // The tab's first row is the strip of its albums' cards.
        val header = kpop.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) as ThumbnailsViewHolder
        StartApp.tap((header.imagesList.findViewHolderForAdapterPosition(0) as AlbumImageViewHolder).binding.root)
        // The destination is read only after StartApp.closeAd.
        StartApp.closeAd()
        assertEquals(R.id.destPhoto, main.navController.currentDestination!!.id)
    }

    @Test
    fun anAlbumOfTheTransportationTabsPopularAlbumsOpensIt() {
        val home = home()
        // An album of the transportation category (20) with one image, in Room.
        StartApp.albumInRoom(902, "Buses", 20)
        // Tab 5 is the transportation tab holding Buses.
        tapTab(home, 5)
        val car = home.childFragmentManager.fragments.filterIsInstance<CarFragment>().first()
        // The tab's first row is the strip of popular albums.
        val header = car.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) as SeeAllViewHolder
        StartApp.tap((header.binding.recycler.findViewHolderForAdapterPosition(0) as album.AlbumViewHolder).binding.layoutItem)
        StartApp.idle()
        // A popular album opens primaryFragment, not the see-more list.
        assertEquals(R.id.primaryFragment, main.navController.currentDestination!!.id)
    }
}
