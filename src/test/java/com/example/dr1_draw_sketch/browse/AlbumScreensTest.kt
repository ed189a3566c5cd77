/*
 * Exercises the browsing screens reached from Main: an album's image list and its view modes, the
 * anime album unlocked through a rewarded ad, favourites and drawings in progress, completed
 * drawings, and the user's own album with device media. Each test starts Main through Browse and
 * seeds Room with store or upload where it needs to. It then reaches a screen by a tap, a pager
 * move or a click handler, and checks both the view model or adapter contents and the destination
 * where navigation ends. StartApp supplies the idling, the taps and the closing of ads. The API
 * server that Browse holds is stopped once, after the whole class.
 */
package com.example.dr1_draw_sketch.browse

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ImageListAdapter
import app.adapters.VideoListAdapter
import app.gallery.ToggleImagesViewHolder
import app.language.adapter.ImageAdapter
import app.language.adapter.HolderTwo
import app.pager.ItemViewHolder
import imagepair.ImagePairViewHolder
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.SingletonComponent
import com.example.dr1_draw_sketch.StartApp
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.screen.album.AlbumFragment
import com.example.dr1_draw_sketch.screen.animealbum.AlbumAdapter
import com.example.dr1_draw_sketch.screen.animealbum.AnimeAlbumFragment
import com.example.dr1_draw_sketch.screen.drawingcompleted.DrawingCompletedFragment
import com.example.dr1_draw_sketch.screen.favorite.FavoriteFragment
import com.example.dr1_draw_sketch.screen.favorite.FavoriteItemsLogger
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.AnimeClickHandler
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.AnimeFragment
import com.example.dr1_draw_sketch.screen.home.search_tag.SearchTagFragment
import com.example.dr1_draw_sketch.screen.listimage.ListImageFragment
import com.example.dr1_draw_sketch.screen.listimage.ViewMode
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowContentResolver

/** An album's image list, the anime album, favourites, completed drawings, my album. */
@RunWith(RobolectricTestRunner::class)
class AlbumScreensTest {

    /**
     * Set at the start of each test, either directly or inside animals. destination and tab read
     * it.
     */
    private lateinit var main: MainActivity

    private fun names(list: List<ImageModel>) = list.map { it.imageName }.toSet()

    private fun destination() = main.navController.currentDestination!!.id

    /** The row at position of a list, scrolled into view as a user would. */
    private fun row(list: RecyclerView, position: Int): View {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // scroll and the idle must come before it.
        list.scrollToPosition(position)
        StartApp.idle(2)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Home's header, then the landing's "Animals" album: its See all link. */
    private fun animals(): ListImageFragment {
        main = Browse.main()
        StartApp.tap((Browse.shown(main) as HomeFragment).binding.header)
        StartApp.idle()
        val landing = Browse.shown(main) as SearchTagFragment
        // The album rows follow the ad row and the tag pager.
        val index = landing.searchViewModel.state.value.albums.indexOfFirst { it.album.name == "Animals" }
        // The offset 2 skips the ad row and the tag pager. For example, Animals at index 0 of the
        // albums is row 2.
        StartApp.tap(row(landing.binding.recyclerView, 2 + index).findViewById(R.id.textA))
        StartApp.idle()
        return Browse.shown(main) as ListImageFragment
    }

    /** Stored state of one Room image, as the draw screens and the favourite toggles leave it. */
    private fun store(name: String, change: ImageModel.() -> Unit) = runBlocking {
        // Reads the image by name, changes it in place and writes it back. If no image has that
        // name, the !! throws.
        Browse.images.run { updateImage(getImageByName(name)!!.apply(change)) }
    }

    /** An image saved to the Uploaded album, as the pick-image screen saves it. */
    private fun upload(name: String) = runBlocking {
        // Goes through the app's singleton DrawRepository, not a DAO, so that insertNewImage does
        // its own storing.
        val repository = EntryPoints.get(RuntimeEnvironment.getApplication(), SingletonComponent::class.java)
            .drawRepositoryProvider.get() as DrawRepository
        repository.insertNewImage(ImageModel(iconLocal = "file:///sdcard/Pictures/mine.png", imageName = name))
    }

    private fun tab(id: Int): androidx.fragment.app.Fragment {
        // The shown fragment is read only after an idle has let the navigation commit.
        StartApp.tap(main.binding.bottomNav.findViewById(id))
        StartApp.idle()
        return Browse.shown(main)
    }

    @Test
    fun albumListShowsItsImagesAndAnImageOpensItsDetail() {
        val list = animals()
        // The Animals album holds these four names. They are compared as a set, so their order
        // does not matter.
        assertEquals(setOf("Cat", "Dog", "Fox", "Bird"), names(list.viewModel.imagesState.value))
        val adapter = list.binding.rvImages.adapter as ImageListAdapter
        val dog = adapter.items.indexOfFirst { it.imageName == "Dog" }
        // Dog's index in the adapter's items is used as the adapter position of its holder, and
        // that holder's second image view is tapped.
        StartApp.tap((list.binding.rvImages.findViewHolderForAdapterPosition(dog) as ImagePairViewHolder).binding.imageViewTwo)
        StartApp.idle()
        assertEquals(R.id.imageDetailFragment, destination())
    }

    @Test
    fun viewModeButtonAndPopupMenuSwitchGridMasonryAndStaggered() {
        val list = animals()
        val grid = list.binding.rvImages
        fun columns() = (grid.layoutManager as GridLayoutManager).spanCount
        assertEquals(ViewMode.GRID_2, list.viewModel.viewModeState.value)
        assertEquals(2, columns())
        // One tap moves the mode from GRID_2 to GRID_3, and the span count from 2 to 3.
        StartApp.tap(list.binding.ivViewMode)
        StartApp.idle()
        // Its event names the mode the user left.
        val clicked = FirebaseAnalytics.events.last { it.name == "scListImage_ViewMode_CLICK" }
        assertEquals("GRID_2", clicked.params!!.getString("viewMode"))
        assertEquals(ViewMode.GRID_3, list.viewModel.viewModeState.value)
        assertEquals(3, columns())
        // The menu icon opens the popup; its "Staggered" item.
        StartApp.tap(list.binding.ivMenu)
        StartApp.idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The popup's content is either the ListView itself or a view that holds one under
        // android.R.id.list; both cases are handled.
        val items = popup.contentView as? ListView ?: popup.contentView.findViewById<View>(android.R.id.list) as ListView
        val staggered = (0 until items.adapter.count).first { (items.adapter.getItem(it) as MenuItem).title == "Staggered" }
        // performItemClick fires the item as a tap would, with null as the view.
        items.performItemClick(null, staggered, 0)
        StartApp.idle()
        // Staggered maps to ViewMode.LIST, and the span count keeps the 3 from the previous mode.
        assertEquals(ViewMode.LIST, list.viewModel.viewModeState.value)
        assertEquals(3, columns())
        // The back icon leaves the list (through its interstitial).
        StartApp.tap(list.binding.ivBack)
        StartApp.closeAd()
        assertEquals(R.id.searchTagFragment, destination())
    }

    @Test
    fun animeAlbumUnlocksByARewardedAdAndAnImageOpensItsScreen() {
        main = Browse.main()
        val home = Browse.shown(main) as HomeFragment
        // Setting the pager's current item to 1 selects the second tab directly. The idle lets
        // AnimeFragment be created before it is looked up.
        home.binding.pager.currentItem = 1
        StartApp.idle()
        val anime = home.childFragmentManager.fragments.filterIsInstance<AnimeFragment>().first()
        // Calls the handler with the first album of the view model's flow, as a click on that
        // album would.
        AnimeClickHandler(anime, 2).invoke(anime.viewModel.animeAlbumsFlow.value.first())
        StartApp.idle()
        val album = Browse.shown(main) as AnimeAlbumFragment
        val images = album.viewModel.imagesStateFlow.value
        assertEquals(setOf("Anime girl"), names(images))
        assertTrue(album.binding.btnUnlockPremium.isVisible)
        StartApp.tap(album.binding.btnUnlockPremium)
        StartApp.idle()
        // Tapping the confirm dialog's positive button and then closing the ad that follows is
        // what hides the unlock button.
        StartApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        StartApp.closeAd()
        assertFalse(album.binding.btnUnlockPremium.isVisible)
        StartApp.tap(row(album.binding.rcvImages, 0))
        StartApp.closeAd()
        assertEquals(R.id.imageDetailFragment, destination())
    }

    @Test
    fun favouritesShowFavouriteAndInProgressImagesAndAFavouriteOpensItsDetail() {
        main = Browse.main()
        // Cat is only a favourite, while Dog and Fox are only in progress, so the grid and the
        // list must split them this way.
        store("Cat") { isFavorite = true }
        store("Dog") { progress = FilterProgressState.DRAWING }
        store("Fox") { progress = FilterProgressState.DRAWING }
        val favorites = tab(R.id.favorites) as FavoriteFragment
        val favourite = favorites.binding.gridView.adapter as ImageAdapter
        assertEquals(setOf("Cat"), names(favourite.items))
        assertEquals(setOf("Dog", "Fox"), names((favorites.binding.listView.adapter as ImageListAdapter).items))
        // The logger the screen gives its drawing list, for the two rows shown: they go out as the drawing list.
        FavoriteItemsLogger(favorites, 0).invoke(0, 2)
        // The event is found by its item_list_id. Its items array holds one Bundle per row, each
        // carrying an item_name.
        val shown = FirebaseAnalytics.events.last { it.params?.getString("item_list_id") == "Favorite_Drawing" }
        assertEquals(setOf("Dog", "Fox"), shown.params!!.getParcelableArray("items")!!.map { (it as Bundle).getString("item_name") }.toSet())
        // The first favourite cell opens the drawing detail after an interstitial, not the image
        // detail that the album list opens.
        StartApp.tap((favorites.binding.gridView.findViewHolderForAdapterPosition(0) as HolderTwo).binding.imageViewTwo)
        StartApp.closeAd()
        assertEquals(R.id.drawingDetailFragment, destination())
    }

    @Test
    fun completedDrawingsShowTheirAlbumsAndADrawingOpensItsDetail() {
        main = Browse.main()
        store("Fox") { progress = FilterProgressState.DONE }
        // One finished from an image the user uploaded (it has no category).
        upload("Mine")
        store("Mine") { progress = FilterProgressState.DONE }
        val completed = tab(R.id.drawing) as DrawingCompletedFragment
        val albums = completed.viewModel.albums.value
        // Names are gathered across all the albums, so Fox from a category album and the uploaded
        // Mine must both appear.
        assertEquals(setOf("Fox", "Mine"), names(albums.flatMap { it.images }))
        val row = completed.binding.rvAlbum.findViewHolderForAdapterPosition(0) as ToggleImagesViewHolder
        // The first album row holds a horizontal list, and the first image of that list is tapped.
        StartApp.tap((row.binding.listView.findViewHolderForAdapterPosition(0) as ItemViewHolder).binding.leftImage)
        StartApp.idle()
        assertEquals(R.id.imageDetailFragment, destination())
    }

    @Test
    fun myAlbumShowsTheUploadedImagesAndOneOpensOnTheTraceScreen() {
        main = Browse.main()
        upload("Mine")
        // The media read permissions are granted before the tab opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val album = tab(R.id.myWork) as AlbumFragment
        val uploaded = album.binding.rcvImg.adapter as ImageListAdapter
        assertEquals(setOf("Mine"), names(uploaded.items))
        // The uploaded image opens on the trace screen, not on a detail screen.
        StartApp.tap(album.binding.rcvImg.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.image))
        StartApp.idle()
        assertEquals(R.id.jalriLioFragment, destination())
    }

    /** The device's media store, holding one photo and one video the app saved under its folder. */
    class DeviceMedia : ContentProvider() {
        /**
         * Answers every query with one row: the video path when the uri has a video segment, and
         * the photo path otherwise. The display name is the path's last segment, and the bucket
         * name is fixed. Only the columns the caller asks for are filled, in the caller's order,
         * and any column not in the map gets null.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val video = uri.pathSegments.contains("video")
            val row = mapOf(
                MediaStore.MediaColumns._ID to 1L,
                MediaStore.MediaColumns.DATA to if (video) VIDEO else PHOTO,
                MediaStore.MediaColumns.DISPLAY_NAME to (if (video) VIDEO else PHOTO).substringAfterLast('/'),
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to "JalriLio",
            )
            // The projection must not be null: a query without one throws at this !!.
            return MatrixCursor(projection).apply { addRow(projection!!.map { row[it] }) }
        }
        override fun onCreate() = true
        /**
         * The other operations do nothing: they give no type and no insert, and they report zero
         * rows changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun myAlbumPlaysADeviceVideoAndOpensADevicePhotoOnTheTraceScreen() {
        main = Browse.main()
        // Registering under MediaStore.AUTHORITY routes the app's media store queries to
        // DeviceMedia.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, DeviceMedia())
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val album = tab(R.id.myWork) as AlbumFragment
        // Videos show first; a tap hands the video to the device's player.
        val videos = album.binding.rcyImgMedia.adapter as VideoListAdapter
        // The video list shows first, holding only the one video path.
        assertEquals(listOf(VIDEO), videos.items)
        StartApp.tap(row(album.binding.rcyImgMedia, 0))
        StartApp.idle()
        // Drains the started activities until it reaches one with ACTION_VIEW. The sequence ends
        // at the first null, so first throws if no such intent was started.
        val played = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(Uri.parse(VIDEO), played.data)
        StartApp.tap(album.binding.btnPhoto)
        StartApp.idle()
        // btnPhoto switches the same RecyclerView to an AlbumAdapter holding the photo path.
        assertEquals(listOf(PHOTO), (album.binding.rcyImgMedia.adapter as AlbumAdapter).items)
        StartApp.tap(row(album.binding.rcyImgMedia, 0))
        StartApp.idle()
        assertEquals(R.id.jalriLioFragment, destination())
    }

    companion object {
        /**
         * The paths that DeviceMedia returns, which the tests expect back from the adapters.
         */
        const val PHOTO = "/sdcard/DCIM/JalriLio/drawn.jpg"
        const val VIDEO = "/sdcard/DCIM/JalriLio/record.mp4"
        @JvmStatic
        @AfterClass
        fun stopApi() = Browse.api.stop()
    }
}
