/*
 * Robolectric tests that the app posts its scheduled reminder notifications and turns pushed
 * messages into local notifications. Before each test, start() starts an ApiStandInServer, puts
 * its base URL in a system property, installs a synchronous test WorkManager, starts the app's
 * providers and grants notification permission; stop() shuts the server down afterwards. The
 * scheduled-worker tests launch MainActivity and look up the unique work it enqueued. They then
 * force that work's delay and constraints to count as met, and poll the shadow NotificationManager
 * for the worker's notification id. The favourite and drawing tests first seed rows through the
 * ImageDao, while the push tests hand RemoteMessages built from string bundles to messaging
 * services and read the notification posted under id 0.
 */
package com.example.dr1_draw_sketch.worker

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.android.haki.debugger.DebugMenuAction
import com.android.haki.system.HakiNotificationService
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.StartApp
import com.example.dr1_draw_sketch.data.dao.ImageDao
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.retrofit.ApiBaseUrl
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiStandInServer

/** The reminder workers that Home schedules, and pushed messages, post notifications. */
@RunWith(RobolectricTestRunner::class)
class ReminderWorkersTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var api: ApiStandInServer
    /**
     * Lazy, so the DAO is first fetched inside a test body, after start() has set up the server
     * URL, WorkManager and providers; the cast throws ClassCastException if the action returns
     * anything else.
     */
    private val dao by lazy { DebugMenuAction(app, 2).invoke() as ImageDao }

    @Before
    fun start() {
        api = ApiStandInServer.start(0)
        System.setProperty(ApiBaseUrl.PROPERTY, api.baseUrl())
        // WorkManager's test support in place of the one the start-up initializer makes.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        StartApp.startProviders()
        // Granted so posting is not refused on SDK levels where POST_NOTIFICATIONS is a runtime
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() = api.stop()

    /**
     * Reads what the shadow NotificationManager holds under this id with no tag; null while
     * nothing has been posted under it.
     */
    private fun posted(id: Int): Notification? = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)

    /** Main from the start: Home schedules the workers; the one of this unique name runs as its time comes. */
    private fun runScheduled(name: String, notificationId: Int): Notification? {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        StartApp.idle()
        // single() throws unless the activity enqueued exactly one work under this unique name, so
        // a missing or doubled schedule fails the test here.
        val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single()
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        // With both marked met, the test driver runs the work now instead of waiting for its delay
        // or its constraints.
        driver.setAllConstraintsMet(info.id)
        driver.setInitialDelayMet(info.id)
        // Polls at most 100 rounds and returns the first notification seen under the id; a null
        // return makes the callers' !! fail the test with a NullPointerException.
        repeat(100) { posted(notificationId)?.let { return it }; StartApp.idle(1) }
        return null
    }

    /**
     * Notification.Builder records the applied style's class name under EXTRA_TEMPLATE, so this
     * holds only for a BigPictureStyle notification.
     */
    private fun Notification.hasPicture() = extras.getString(Notification.EXTRA_TEMPLATE) == Notification.BigPictureStyle::class.java.name

    private fun insert(vararg images: ImageModel) = runBlocking { images.forEach { dao.insertImage(it) } }

    @Test
    fun trendingWorkerPostsTheImageOfTheWeek() {
        val notification = runScheduled("TRENDING_IMAGE_WEEKLY_WORK_NAME", 1001)!!
        assertEquals("Paint of the Week!", notification.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(notification.hasPicture())
    }

    @Test
    fun favouriteWorkerPicksAFavourite() {
        // Only the favourite's picture can be loaded: the other one points at no file.
        insert(
            ImageModel(id = 1, iconRemote = api.baseUrl() + "images/cat.png", isFavorite = true),
            ImageModel(id = 2, iconRemote = api.baseUrl() + "images/none.png", isFavorite = false)
        )
        val notification = runScheduled("FAVOURITE_IMAGE_WORK_NAME", 1002)!!
        assertEquals("Favorite Wallpaper", notification.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(notification.hasPicture())
    }

    @Test
    fun favouriteWorkerPostsNothingWithoutFavourites() {
        insert(ImageModel(id = 1, iconRemote = api.baseUrl() + "images/cat.png", isFavorite = false))
        val worker = TestListenableWorkerBuilder<FavoriteImagesWorker>(app).build()
        // The worker is run directly, with no scheduling, and must return exactly
        // Result.failure().
        assertEquals(ListenableWorker.Result.failure(), runBlocking { worker.doWork() })
        assertNull(posted(1002))
    }

    @Test
    fun drawingsWorkerCountsTheDoneDrawings() {
        insert(
            ImageModel(id = 1, iconRemote = api.baseUrl() + "images/cat.png", progress = FilterProgressState.DONE),
            ImageModel(id = 2, iconRemote = api.baseUrl() + "images/dog.png", progress = FilterProgressState.DONE),
            ImageModel(id = 3, iconRemote = api.baseUrl() + "images/fox.png", progress = FilterProgressState.DONE),
            ImageModel(id = 4, iconRemote = api.baseUrl() + "images/cat.png", progress = FilterProgressState.DRAWING)
        )
        val notification = runScheduled("DRAWING_IMAGE_WORK_NAME", 1003)!!
        val title = notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString()
        // The title doubles as the failure message; with three DONE rows and one DRAWING row,
        // containing "3" but not "4" means only the DONE rows are counted.
        assertTrue(title, title.contains("3") && !title.contains("4"))
        assertTrue(notification.hasPicture())
    }

    /**
     * Each pair becomes a string extra of the Bundle that the RemoteMessage wraps.
     */
    private fun pushed(vararg values: Pair<String, String>) = RemoteMessage(Bundle().apply { values.forEach { putString(it.first, it.second) } })

    @Test
    fun pushedMessageBecomesALocalNotification() {
        // The service the manifest names for pushed messages.
        val info = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)!!
        // The class the manifest names is loaded by reflection; asSubclass throws
        // ClassCastException if it does not extend FirebaseMessagingService.
        val cls = Class.forName(info.serviceInfo.name).asSubclass(FirebaseMessagingService::class.java)
        val service = Robolectric.setupService(cls)
        service.onMessageReceived(pushed("gcm.n.e" to "1", "gcm.n.title" to "New pictures", "gcm.n.body" to "Come and trace them"))
        val notification = posted(0)!!
        assertEquals(R.layout.custom_notification, notification.contentView.layoutId)
        assertEquals("Come and trace them", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun libraryServiceShowsADataOnlyMessageWithItsFallbackText() {
        Robolectric.setupService(HakiNotificationService::class.java).onMessageReceived(pushed("kind" to "news"))
        val notification = posted(0)!!
        assertEquals("New Notification", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The message's "kind" value, "news", is expected back as the id of a notification channel
        // that now exists.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("news"))
    }
}
