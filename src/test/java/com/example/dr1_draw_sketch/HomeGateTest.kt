/*
 * Drives the gate behind a click on an image of Home's feed, using the remote switches that decide
 * what the click does. With every switch off, the click shows an interstitial and then opens the
 * trace screen. With the internet check on and no network, it shows a no-internet dialog. A usage
 * count of 2 brings up a rating dialog, and direct draw without camera permission brings up a
 * permission dialog. Each test first sets the switches through remote, then builds Main and takes
 * the Total tab, calls the tab's click handler or taps a view, idles the looper and checks the
 * destination. The destination stays on home whenever a dialog stops the click.
 */
package com.example.dr1_draw_sketch

import android.content.Context
import android.net.ConnectivityManager
import com.example.dr1_draw_sketch.data.model.ImageModel
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ToggleImagesViewHolder
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.AnimeClickHandler
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.AnimeFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.CartoonFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalClickHandler
import com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalFragment
import com.example.dr1_draw_sketch.shared.permission.DialogAskPermissionFrag
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A click on an image of the home feed goes through the gate. */
@RunWith(RobolectricTestRunner::class)
class HomeGateTest {

    /**
     * Set by totalTab, so each test must call totalTab before it reads main.
     */
    private lateinit var main: MainActivity

    /** Main from the start, and the total tab that Home shows first. */
    private fun totalTab(): TotalFragment {
        main = StartApp.main()
        val home = StartApp.shown(main) as HomeFragment
        return home.childFragmentManager.fragments.filterIsInstance<TotalFragment>().first()
    }

    /**
     * One image that has only a local icon path, shared by the click tests.
     */
    private val image = ImageModel(iconLocal = "file:///sdcard/Pictures/cat.png")

    /** The gate's remote switches, each test naming those it turns on (fetched values are kept in preferences). */
    private fun remote(vararg on: Pair<String, Any>) {
        // Every switch is listed as off, so a value kept in preferences by an earlier fetch cannot
        // carry into the next test. In off + on the pairs of on replace these defaults, because
        // later keys win in Map.plus.
        val off = mapOf("feat_CheckInternet_enable" to false, "feat_DirectlyGoToDraw_enable" to false, "countTimeUsageJalriLio" to 0)
        FirebaseRemoteConfig.setRemoteValues(off + on)
        // The values take effect only through fetchAndActivate, so this call must follow
        // setRemoteValues.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    @Test
    fun imageClickShowsTheInterstitialThenOpensTheTraceScreen() {
        remote()
        // The handler the tab gives its adapter for an image click.
        TotalClickHandler(totalTab(), 0).invoke(image)
        // closeAd idles until a dialog with the text Close shows and dismisses it. Only after that
        // does the gate go on to navigate.
        StartApp.closeAd()
        assertEquals(R.id.jalriLioFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun imageOfTheCartoonTabsTrendingRowOpensIt() {
        remote()
        val home = totalTab().parentFragment as HomeFragment
        // An album of the cartoon category (56) with one image, in Room.
        StartApp.albumInRoom(900, "Toons", 56)
        // The third tab is tapped. tap asserts first that the tab shows with a size.
        StartApp.tap(home.binding.tabs.getTabAt(2)!!.view)
        StartApp.idle()
        // CartoonFragment instances are told apart by getCategoryName.
        val cartoon = home.childFragmentManager.fragments.filterIsInstance<CartoonFragment>().first { it.getCategoryName() == "Cartoon" }
        // The tab's first row is the trending strip of its albums' images.
        val strip = (cartoon.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) as ToggleImagesViewHolder).imagesList
        // The first image of the strip goes to the cartoon destination, not to the trace screen
        // that a click on Total opens.
        StartApp.tap((strip.findViewHolderForAdapterPosition(0) as app.pager.ItemViewHolder).binding.leftImage)
        StartApp.idle()
        assertEquals(R.id.cartoon, main.navController.currentDestination!!.id)
    }

    @Test
    fun offlineClickShowsTheNoInternetDialogWhenTheCheckIsOn() {
        remote("feat_CheckInternet_enable" to true)
        val total = totalTab()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With the active network info set to null, the connectivity manager reports no network.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        TotalClickHandler(total, 0).invoke(image)
        StartApp.idle()
        // The title is compared as an exact string, so a change of wording in the dialog fails
        // this test.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("No internet connection", shadowOf(dialog).title.toString())
        assertEquals(R.id.home, main.navController.currentDestination!!.id)
    }

    @Test
    fun imageClickAsksForARatingOnceTheUserHasDrawnEnough() {
        // Only the usage switch is raised. The rating dialog is recognised by the lnStars view
        // inside it.
        remote("countTimeUsageJalriLio" to 2)
        TotalClickHandler(totalTab(), 0).invoke(image)
        StartApp.idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(shadowOf(dialog).view.findViewById(R.id.lnStars))
        assertEquals(R.id.home, main.navController.currentDestination!!.id)
    }

    @Test
    fun directDrawWithoutCameraPermissionAsksForItFirst() {
        remote("feat_DirectlyGoToDraw_enable" to true)
        val total = totalTab()
        TotalClickHandler(total, 0).invoke(image)
        StartApp.idle()
        // The permission dialog is added to the tab's own child fragment manager, tagged with its
        // class name.
        assertNotNull(total.childFragmentManager.findFragmentByTag(DialogAskPermissionFrag::class.java.name))
        assertEquals(R.id.home, main.navController.currentDestination!!.id)
        // The anime tab's image click asks for it too.
        val anime = (total.parentFragment as HomeFragment).childFragmentManager.fragments.filterIsInstance<AnimeFragment>().first()
        AnimeClickHandler(anime, 1).invoke(image)
        StartApp.idle()
        assertNotNull(anime.childFragmentManager.findFragmentByTag(DialogAskPermissionFrag::class.java.name))
        assertEquals(R.id.home, main.navController.currentDestination!!.id)
    }
}
