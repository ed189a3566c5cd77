/*
 * Checks the three ways an image enters the app: the pick-image grid reached from Home or from the
 * album tab, the camera screen that writes a photo through MediaRows, and the web search page
 * whose JavaScript bridge downloads an image. Each test grants camera and media permissions,
 * starts MainActivity through StartApp, then taps views or calls the screens' own handlers and
 * advances the looper with StartApp.idle. It then reads the NavController's destination,
 * back-stack arguments, a fragment result or rows from the Room database named local_database.
 */
package com.example.dr1_draw_sketch.draw

import android.Manifest
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.provider.MediaStore
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.room.Room
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.StartApp
import com.example.dr1_draw_sketch.data.LocalDatabase
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.album.AlbumFragment
import com.example.dr1_draw_sketch.screen.customcamera.CameraFragment
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.imagesearch.ImageClickBridge
import com.example.dr1_draw_sketch.screen.imagesearch.ImageSearchWebFragment
import com.example.dr1_draw_sketch.screen.pickimage.PickImageClickHandler
import com.example.dr1_draw_sketch.screen.pickimage.PickImageFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.ApiStandInServer

/** A device image picked from Home, the camera screen, the image web search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImportScreensTest {

    /**
     * Set by start(). Every test must reach start(), directly or through pickFromHome, before
     * reading it, or lateinit throws.
     */
    private lateinit var main: MainActivity
    /**
     * A getter rather than a stored value, so it returns the application of the running test's
     * Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Handed to the pick handler as if the user chose it in the grid; the tests compare the stored
     * iconLocal with this exact string.
     */
    private val picked = "/sdcard/DCIM/Camera/cat.jpg"

    private fun start() {
        // Granted before the activity starts, so screens that check permissions when created find
        // them granted; the camera tile needs CAMERA.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        main = StartApp.main()
    }

    private fun shown(): Fragment = StartApp.shown(main)

    /**
     * Builds a MotionEvent at (10, 10) with down time and event time both now, and dispatches it
     * straight to the view, so DOWN and UP can be delivered as separate steps.
     */
    private fun touch(view: android.view.View, action: Int) =
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10f, 10f, 0))

    /**
     * Builds a new Room handle on the name local_database on each call; the tests call it only
     * after the app has acted, inside runBlocking.
     */
    private fun database() = Room.databaseBuilder(app, LocalDatabase::class.java, "local_database").build()

    /** Home's "import image" icon, as the user taps it. */
    private fun pickFromHome(): PickImageFragment {
        start()
        // The cast after idle throws ClassCastException unless Home is shown, and the next cast
        // fails unless the tap opened the picker.
        StartApp.tap((shown() as HomeFragment).binding.icon)
        StartApp.idle()
        return shown() as PickImageFragment
    }

    @Test
    fun homeImportOpensAPickedDeviceImageForTracing() {
        val pick = pickFromHome()
        // The handler the screen gives its image grid.
        PickImageClickHandler(pick, 2).invoke(picked)
        // The destination is read only after StartApp.closeAd has run.
        StartApp.closeAd()
        assertEquals(R.id.navigation_template, main.navController.currentDestination!!.id)
        @Suppress("DEPRECATION")
        val image = main.navController.currentBackStackEntry!!.arguments!!.get("IMAGE_NAVIGATE") as ImageModel
        assertEquals(picked, image.iconLocal)
    }

    @Test
    fun myAlbumsPickIsSavedInRoomsUploadedAlbumAndGoesBack() {
        start()
        // Setting selectedItemId performs the same selection as tapping the bottom item.
        main.binding.bottomNav.selectedItemId = R.id.myWork
        StartApp.idle()
        StartApp.tap((shown() as AlbumFragment).binding.btnCreateImage)
        StartApp.idle()
        PickImageClickHandler(shown() as PickImageFragment, 2).invoke(picked)
        StartApp.closeAd()
        // After the pick the destination is myWork again, so the picker has been left.
        assertEquals(R.id.myWork, main.navController.currentDestination!!.id)
        // Reads the rows of album 9999; the assertion message prints the whole list when no row
        // matches.
        val uploaded = runBlocking { database().imageDao().getImageByAlbum(9999) }
        assertTrue(uploaded.toString(), uploaded.any { it.iconLocal == picked })
    }

    @Test
    fun aCameraPhotoIsWrittenAndHandedBackToTheCaller() {
        val pick = pickFromHome()
        var handed: Bundle? = null
        // Registered before the camera opens, with main as lifecycle owner, so the result under
        // data_camera is caught. If none is set, handed stays null and handed!! below throws.
        pick.parentFragmentManager.setFragmentResultListener("data_camera", main) { _, bundle -> handed = bundle }
        // The camera tile, camera permission granted.
        StartApp.tap(pick.binding.layoutChooseFolder)
        StartApp.idle()
        val camera = shown() as CameraFragment
        // The camera screen's destination id is eDrawImage.
        assertEquals(R.id.eDrawImage, main.navController.currentDestination!!.id)
        // Registers MediaRows under the authority media, which is MediaStore's, so the camera's
        // inserts go to MediaRows; this must happen before the capture.
        Robolectric.setupContentProvider(MediaRows::class.java, "media")
        // The capture button takes the photo when the finger lifts.
        StartApp.tap(camera.binding.captureButton)
        // DOWN then UP, in that order, both inside the button's bounds at (10, 10).
        touch(camera.binding.captureButton, MotionEvent.ACTION_DOWN)
        touch(camera.binding.captureButton, MotionEvent.ACTION_UP)
        StartApp.idle()
        // image_path holds a content URI string, not a file path, as the prefix check shows.
        val path = handed!!.getString("image_path")!!
        assertTrue(path, path.startsWith(MediaStore.Images.Media.getContentUri("external_primary").toString()))
        assertEquals(R.id.pickImageFragment, main.navController.currentDestination!!.id)
        // A JPEG under the app's folder of DCIM.
        val file = MediaRows.file(path)
        // MediaRows roots RELATIVE_PATH under filesDir, so this parent shows the relative path the
        // app inserted.
        assertEquals(File(app.filesDir, "DCIM/JalriLio").absolutePath, file.parent)
        // isJpeg requires more than 100 bytes and checks the first two.
        assertTrue(MediaRows.isJpeg(file))
    }

    @Test
    fun theCameraReopensAfterItsPhotoTab() {
        val pick = pickFromHome()
        StartApp.tap(pick.binding.layoutChooseFolder)
        StartApp.idle()
        val camera = shown() as CameraFragment
        // Photo mode is chosen before closing, so the reopened screen has a mode to restore.
        StartApp.tap(camera.binding.photoTab)
        // Close, then the camera tile again: the new screen restores the photo mode with no photo taken.
        StartApp.tap(camera.binding.flashButton)
        StartApp.idle()
        StartApp.tap((shown() as PickImageFragment).binding.layoutChooseFolder)
        StartApp.idle()
        // No assertion follows: the test passes if every cast holds and no tap throws.
        StartApp.tap((shown() as CameraFragment).binding.captureButton)
    }

    @Test
    fun aWebImageTappedInTheSearchPageIsDownloadedSavedInRoomAndPreviewed() {
        // Port 0 lets the system pick a free port; the finally block stops the server even when an
        // assertion fails.
        val server = ApiStandInServer.start(0)
        try {
            start()
            // Navigates straight to the search screen with the key cat, without going through
            // Home's UI.
            main.navController.navigate(R.id.web_search, bundleOf("key" to "cat"))
            StartApp.idle()
            val web = shown() as ImageSearchWebFragment
            val webView = web.binding.webView as WebView
            assertTrue(shadowOf(webView).lastLoadedUrl.contains("cat"))
            // The page's script calls the bridge the screen adds as "Android".
            val bridge = shadowOf(webView).getJavascriptInterface("Android") as ImageClickBridge
            // baseUrl() is joined to a relative path without a separator, so it is expected to end
            // with a slash.
            bridge.handleImageClick(server.baseUrl() + "images/album_animals.png")
            val end = System.currentTimeMillis() + 10_000
            // Polls up to ten seconds of wall-clock time, one idle step at a time, because the
            // download finishes asynchronously; the loop ends as soon as the preview is shown, and
            // the assertion after it reports a timeout.
            while (main.navController.currentDestination!!.id != R.id.screen_preview && System.currentTimeMillis() < end) StartApp.idle(1)
            assertEquals(R.id.screen_preview, main.navController.currentDestination!!.id)
            val saved = runBlocking { database().imageDao().getAllImage() }
            // The expected name comes from the fragment's startTime; a startTime of 123 gives
            // Download/image_123.png.
            val file = File(app.filesDir, "Download/image_${web.startTime}.png")
            assertTrue(file.length() > 0)
            // The Room row must point at the downloaded file's absolute path.
            assertTrue(saved.toString(), saved.any { it.iconLocal == file.absolutePath })
        } finally {
            server.stop()
        }
    }
}
