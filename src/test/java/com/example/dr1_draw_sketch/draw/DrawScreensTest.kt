/*
 * Robolectric tests, run with native graphics so that bitmaps, matrices and drawables are real,
 * cover the path from a chosen image through the draw options, the camera trace screen and drawing
 * on paper to the result screen. image() writes a 40 by 30 PNG and its Room row with id 4242.
 * open() sets two remote config values to false, grants the camera and notification permissions,
 * starts Main through StartApp, and navigates to a destination with the image under
 * "IMAGE_NAVIGATE". The tests then tap views, close ads with StartApp.closeAd, and check the
 * destination, view-model state, Room rows, files written, started intents, dialogs and
 * notifications.
 */
package com.example.dr1_draw_sketch.draw

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.room.Room
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.StartApp
import com.example.dr1_draw_sketch.data.LocalDatabase
import com.example.dr1_draw_sketch.data.model.AlbumImageCrossRef
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.draw.drawoption.DrawOptionFragment
import com.example.dr1_draw_sketch.screen.draw.drawpaper.DrawPaperFragment
import com.example.dr1_draw_sketch.screen.draw.jalrilio.JalriLioActionCallback
import com.example.dr1_draw_sketch.screen.draw.jalrilio.JalriLioChangeListener
import com.example.dr1_draw_sketch.screen.draw.jalrilio.JalriLioFragment
import com.example.dr1_draw_sketch.screen.draw.success.SuccessFragment
import com.example.dr1_draw_sketch.screen.pickimage.PickImageClickHandler
import com.example.dr1_draw_sketch.screen.pickimage.PickImageFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** An image chosen on Home, its draw options, the trace over the camera, draw on paper, the result. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawScreensTest {

    private lateinit var main: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()

    /** A picture on the device and its row in Room, as an image chosen on Home. */
    private fun image(premium: Boolean = false): ImageModel {
        // The id 4242 is fixed, because later lookups and the album cross-references in several
        // tests refer to it.
        val file = File(app.filesDir, "cat.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = ImageModel(id = 4242, iconLocal = file.absolutePath, imageName = "cat", isPremium = premium)
        runBlocking { database().imageDao().insertImage(image) }
        return image
    }

    /**
     * Each call opens a new Room handle, using the file name that DataSyncTest builds the app's
     * database with, so rows written here are the ones the screens read.
     */
    private fun database() = Room.databaseBuilder(app, LocalDatabase::class.java, "local_database").build()

    /** Main from the start with the camera allowed, then [destination] opened with [image] as Home opens it. */
    private inline fun <reified F : Fragment> open(destination: Int, image: ImageModel, vararg more: Pair<String, Any>): F {
        // These values are set and activated before Main starts, so the screens read them as false
        // from the start.
        FirebaseRemoteConfig.setRemoteValues(mapOf("isFirstTimeUsJalriLio" to false, "isFirstTimeUsDrawPaper" to false))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        main = StartApp.main()
        // The extra pairs are spread into the same bundle, beside the image.
        main.navController.navigate(destination, bundleOf("IMAGE_NAVIGATE" to image, *more))
        StartApp.idle()
        // The cast is unchecked, so a different screen fails only where its result is used as F.
        return shown() as F
    }

    private fun shown(): Fragment = StartApp.shown(main)

    /** The draw option screen's row of options, at the top of its list. */
    private fun optionRow(option: DrawOptionFragment) =
        (option.binding.recycler.findViewHolderForAdapterPosition(0) as app.gallery.PaintOptionViewHolder).binding

    /**
     * A single-pointer event at (10, 10). The returned value is whether the view consumed it, and
     * the lock checks rely on that.
     */
    private fun touch(view: android.view.View, action: Int) =
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10f, 10f, 0))

    @Test
    fun drawOptionSketchOpensTheTraceScreenAfterItsAd() {
        // The option screen is the detail_image destination.
        val option = open<DrawOptionFragment>(R.id.detail_image, image())
        // The option row's "trace with camera".
        StartApp.tap(optionRow(option).linearLayoutThree)
        StartApp.closeAd()
        assertEquals(R.id.jalriLioFragment, main.navController.currentDestination!!.id)
        assertEquals("cat", (shown() as JalriLioFragment).viewModel.image.value.imageName)
    }

    @Test
    fun traceShowsTheImageOverTheCameraPreview() {
        val cat = image()
        // Another image of the cat's album in Room: the trace screen suggests it.
        runBlocking {
            database().imageDao().insertImage(ImageModel(id = 4244, iconLocal = cat.iconLocal, imageName = "dog"))
            // Album 77 holds both images, which is what makes the dog a suggestion for the cat.
            database().albumDao().insertAlbumImageCrossRefList(listOf(AlbumImageCrossRef(4242, 77), AlbumImageCrossRef(4244, 77)))
        }
        val trace = open<JalriLioFragment>(R.id.jalriLioFragment, cat)
        assertNotNull(trace.viewModel.cameraUseCase.boundCamera)
        assertNotNull(trace.binding.previewImage.drawable)
        // A tap on a suggestion traces it.
        val suggestions = trace.binding.vg
        // The index is -1 if the dog is missing, and the scroll and holder lookup below then fail
        // the test.
        val dogAt = ((suggestions.adapter as app.gallery2.ImageGridAdapter).data as List<*>).indexOfFirst { (it as ImageModel).imageName == "dog" }
        suggestions.scrollToPosition(dogAt)
        StartApp.idle(2)
        StartApp.tap((suggestions.findViewHolderForAdapterPosition(dogAt) as app.gallery2.ImageViewHolder).binding.imageViewTwo)
        StartApp.idle(2)
        assertEquals("dog", trace.viewModel.image.value.imageName)
    }

    @Test
    fun traceFinishCapturesAFileMarksTheImageDoneAndOpensTheResult() {
        val trace = open<JalriLioFragment>(R.id.jalriLioFragment, image())
        // MediaStore's authority is "media", so registering MediaRows under it captures the insert
        // that the finish step makes.
        Robolectric.setupContentProvider(MediaRows::class.java, "media")
        StartApp.tap(trace.binding.ivFinish)
        StartApp.idle()
        StartApp.closeAd()
        assertEquals(R.id.captureImageFragment, main.navController.currentDestination!!.id)
        // The result screen receives the captured image's URI as a string argument.
        val capture = main.navController.currentBackStackEntry!!.arguments!!.getString("IMAGE_CAPTURE_NAVIGATE")
        // A JPEG under the app's DCIM folder.
        val file = MediaRows.file(capture!!)
        assertEquals(File(app.filesDir, "DCIM").absolutePath, file.parent)
        assertTrue(MediaRows.isJpeg(file))
        // Finishing marks the traced image's row as DONE in Room.
        val stored = runBlocking { database().imageDao().getAllImage() }.first { it.id == 4242 }
        assertEquals(FilterProgressState.DONE, stored.progress)
    }

    @Test
    fun traceLockFlipFlashAndOpacityActOnTheImage() {
        val trace = open<JalriLioFragment>(R.id.jalriLioFragment, image())
        val preview = trace.binding.previewImage
        // Lock (ivGalary): the image no longer takes touches.
        StartApp.tap(trace.binding.ivGalary)
        StartApp.idle(2)
        // flag holds the locked state, and while it is true the image consumes no touch.
        assertTrue(trace.viewModel.flag.value)
        assertFalse(touch(preview, MotionEvent.ACTION_DOWN))
        StartApp.tap(trace.binding.ivGalary)
        StartApp.idle(2)
        assertTrue(touch(preview, MotionEvent.ACTION_DOWN))
        // Flip (ivMore) mirrors the image.
        val before = FloatArray(9).also { preview.imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        StartApp.tap(trace.binding.ivMore)
        val after = FloatArray(9).also { preview.imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        // Flipping only negates the horizontal scale: a before value of 1 becomes -1.
        assertEquals(-before, after, 0.0001f)
        // Flash (ivTutorial): the torch's label lights up.
        StartApp.tap(trace.binding.ivTutorial)
        StartApp.idle(2)
        assertEquals(ContextCompat.getColor(app, R.color.color_default_bg), trace.binding.hintText.currentTextColor)
        // Opacity: its tool shows the slider; the user's value maps 0..1 to an alpha of 0.2..1.
        StartApp.tap(trace.binding.ivCamera)
        StartApp.idle(2)
        assertTrue(trace.binding.sb.isShown && trace.binding.sb.width > 0)
        // The listener is called directly, as the slider would call it.
        JalriLioChangeListener(trace).onValueChange(trace.binding.sb, 0.25f, true)
        StartApp.idle(2)
        // Worked number: 0.2 + 0.25 × (1 − 0.2) = 0.4.
        assertEquals(0.4f, preview.alpha, 0.0001f)
    }

    @Test
    fun premiumImageUnlocksByARewardedAd() {
        val trace = open<JalriLioFragment>(R.id.jalriLioFragment, image())
        val premium = ImageModel(id = 4243, iconLocal = trace.viewModel.image.value.iconLocal, imageName = "dog", isPremium = true)
        runBlocking { database().imageDao().insertImage(premium) }
        // The handler the screen gives its suggestion list for an image click.
        JalriLioActionCallback(trace, 1).invoke(premium)
        StartApp.idle(2)
        assertEquals("cat", trace.viewModel.image.value.imageName)
        // The positive button accepts the rewarded ad, and closing it switches the image and
        // clears isPremium on the stored row.
        StartApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        StartApp.closeAd()
        assertEquals("dog", trace.viewModel.image.value.imageName)
        val stored = runBlocking { database().imageDao().getAllImage() }.first { it.id == 4243 }
        assertEquals(false, stored.isPremium)
    }

    @Test
    fun aDeclinedPremiumImageLeadsToTheImportAndThePickedPhotoIsTraced() {
        val trace = open<JalriLioFragment>(R.id.jalriLioFragment, image())
        val premium = ImageModel(id = 4243, iconLocal = trace.viewModel.image.value.iconLocal, imageName = "dog", isPremium = true)
        // The premium row is not inserted here, because this path only needs the dialog.
        JalriLioActionCallback(trace, 1).invoke(premium)
        StartApp.idle(2)
        // Declining opens the pick screen, and the next step hands it a device photo path.
        StartApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE))
        StartApp.idle()
        // The handler the pick screen gives its image grid.
        PickImageClickHandler(shown() as PickImageFragment, 2).invoke("/sdcard/DCIM/Camera/own.jpg")
        StartApp.closeAd()
        // The picked photo is traced on the aicartoonFragment destination, which shows the trace
        // screen.
        assertEquals(R.id.aicartoonFragment, main.navController.currentDestination!!.id)
        assertEquals("/sdcard/DCIM/Camera/own.jpg", (shown() as JalriLioFragment).viewModel.image.value.iconLocal)
    }

    @Test
    fun drawPaperFromTheDrawOptionFlipsLocksSharesAndFinishesToThePreview() {
        val cat = image()
        // Another image of the cat's album in Room: the paper suggests it next.
        runBlocking {
            database().imageDao().insertImage(ImageModel(id = 4244, iconLocal = cat.iconLocal, imageName = "dog"))
            database().albumDao().insertAlbumImageCrossRefList(listOf(AlbumImageCrossRef(4242, 77), AlbumImageCrossRef(4244, 77)))
        }
        val option = open<DrawOptionFragment>(R.id.detail_image, cat)
        // The option row's "draw on paper".
        StartApp.tap(optionRow(option).linearLayoutOne)
        StartApp.closeAd()
        val paper = shown() as DrawPaperFragment
        // The paper screen shows the image it was opened with, and next and previous step through
        // the album's images.
        assertEquals("cat", paper.viewModel.imageStateFlow.value.imageName)
        StartApp.tap(paper.binding.nextImage)
        assertEquals("dog", paper.viewModel.imageStateFlow.value.imageName)
        StartApp.tap(paper.binding.prevImage)
        assertEquals("cat", paper.viewModel.imageStateFlow.value.imageName)
        // More images: the suggestions list, a tap on the dog draws it; "add photos" opens the photo picker.
        StartApp.tap(paper.binding.moreImage)
        StartApp.idle(2)
        val suggestions = paper.binding.listView
        val dogAt = ((suggestions.adapter as app.gallery2.ImageGridAdapter).data as List<*>).indexOfFirst { (it as ImageModel).imageName == "dog" }
        suggestions.scrollToPosition(dogAt)
        StartApp.idle(2)
        StartApp.tap((suggestions.findViewHolderForAdapterPosition(dogAt) as app.gallery2.ImageViewHolder).binding.imageViewTwo)
        assertEquals("dog", paper.viewModel.imageStateFlow.value.imageName)
        StartApp.tap(paper.binding.llChooseImageGallery)
        // "Add photos" starts the system photo picker, read from the next activity the application
        // started.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(app).nextStartedActivity.action)
        StartApp.tap(paper.binding.flipImage)
        // Flipping sets the image view's scaleX to -1.
        assertEquals(-1f, paper.binding.ivImage.scaleX)
        StartApp.tap(paper.binding.lockImage)
        StartApp.idle(2)
        // Once locked, the image consumes no touch.
        assertFalse(touch(paper.binding.ivImage, MotionEvent.ACTION_DOWN))
        StartApp.tap(paper.binding.shareImage)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        StartApp.tap(paper.binding.ivFinish)
        StartApp.closeAd()
        StartApp.idle()
        // After the finish ad, the paper screen leads to the preview.
        assertEquals(R.id.previewFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun resultSharesTheCaptureThroughTheChooser() {
        // The capture's URI is passed as the result screen's argument, and sharing must pass it on
        // unchanged.
        val success = open<SuccessFragment>(R.id.captureImageFragment, image(), "IMAGE_CAPTURE_NAVIGATE" to "content://media/external/images/media/77")
        StartApp.tap(success.binding.btnShare)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated from API 33, and this line
        // suppresses that warning.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The send intent carries the same URI in EXTRA_STREAM.
        assertEquals("content://media/external/images/media/77", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
    }

    @Test
    fun aPhotoHandedBackByTheCameraShowsOnTheResult() {
        val success = open<SuccessFragment>(R.id.captureImageFragment, image())
        // What the camera screen hands back when it closes.
        success.parentFragmentManager.setFragmentResult("data_camera", bundleOf("image_path" to "content://media/external_primary/images/media/31"))
        StartApp.idle(2)
        // The result screen's icon path becomes the returned URI.
        assertEquals("content://media/external_primary/images/media/31", success.viewModel.iconPath.value)
    }

    @Test
    fun aSharedImageShowsOnTheTraceScreen() {
        // A VIEW intent with the image's file URI, sent explicitly to MainActivity as when another
        // app shares an image.
        val shared = Intent(Intent.ACTION_VIEW, Uri.fromFile(File(image().iconLocal!!))).setClass(app, MainActivity::class.java)
        StartApp.startProviders()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Main is launched here with the shared intent instead of through StartApp.main, so the
        // intent decides the first screen.
        main = Robolectric.buildActivity(MainActivity::class.java, shared).setup().get()
        StartApp.idle()
        assertNotNull((shown() as JalriLioFragment).binding.previewImage.drawable)
    }

    @Test
    fun leavingAnUnfinishedTraceRemindsTheUserThenGoesBackAfterTheAd() {
        open<JalriLioFragment>(R.id.jalriLioFragment, image())
        // Going back from an unfinished trace passes through an ad and ends on Home.
        main.onBackPressedDispatcher.onBackPressed()
        StartApp.closeAd()
        assertEquals(R.id.home, main.navController.currentDestination!!.id)
        // The reminder is found by its notification text.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(notifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "You have an unfinished sketch. Complete it right away!" })
    }

    @Test
    fun recordWritesAVideoFileAndOffersItOnceStopped() {
        val trace = open<JalriLioFragment>(R.id.jalriLioFragment, image())
        // The record tab shows the record button: it starts, the timer counts the seconds, a second tap stops.
        StartApp.tap(trace.binding.ivReset)
        StartApp.idle(2)
        StartApp.tap(trace.binding.ivNextAlert)
        StartApp.idle()
        assertTrue(trace.viewModel.drawState.value.isRecording)
        // The check requires at least 3 seconds counted while idle, so the timer advanced while
        // recording.
        assertTrue(trace.viewModel.drawState.value.secondElapsed >= 3)
        StartApp.tap(trace.binding.ivNextAlert)
        StartApp.idle(5)
        assertFalse(trace.viewModel.drawState.value.isRecording)
        // Exactly one file must be written to the DCIM JalriLio/Video folder. listFiles returns
        // null if the folder is missing, and the !! then fails the test.
        val videos = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "JalriLio/Video").listFiles()!!
        assertEquals(1, videos.size)
        // Once recording stops, a dialog is left showing to offer the video.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }
}
