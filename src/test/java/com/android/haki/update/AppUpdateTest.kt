package com.android.haki.update

import android.Manifest
import android.app.NotificationManager
import android.content.pm.ApplicationInfo
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.android.haki.HakiAdManager
import com.android.haki.R
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.showAd
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.StartApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The daily update check and its notification, and the update mode from remote config. */
// Start-up hooks the activity callbacks into the first Application of the JVM only, so the dialog test (named to sort first) runs first.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AppUpdateTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun start() {
        // No store answers here: a debuggable build counts as having an update.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    @Test
    fun updateNotificationAtMostOnceInItsInterval() {
        StartApp.startProviders()
        // The daily check that start-up schedules (androidx.startup runs an initializer once a JVM, so again here).
        HakiAppUpdateInitializer().create(app)
        val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("HakiAppUpdateWorker").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(info.id)
        repeat(100) { if (notifications.getNotification(1001) == null) StartApp.idle(1) }
        val notification = notifications.getNotification(1001)!!
        assertEquals(R.layout.haki_notif_update, notification.contentView.layoutId)
        assertEquals(HakiAppUpdateActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // Its tap opens the update screen with the app's icon and the changes of the update.
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(0))
        val screen = Robolectric.buildActivity(HakiAppUpdateActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragment) is HakiAppUpdateMainFragment)
        assertTrue(screen.findViewById<TextView>(R.id.label).text.contains("Fix crash issues"))
        app.getSystemService(NotificationManager::class.java).cancelAll()
        // The next day's check, still inside the 7 days.
        val worker = TestListenableWorkerBuilder<HakiAppUpdateWorker>(app).build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertNull(notifications.getNotification(1001))
    }

    private fun mode(mode: String) {
        FirebaseRemoteConfig.setRemoteValues(mapOf("haki_app_update_type" to "real", "haki_app_update_mode" to mode))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        StartApp.idle(2)
    }

    /** An app-open ad shows and is closed, and the user is back on the screen. */
    private fun appOpenThenBack(controller: ActivityController<MainActivity>) {
        HakiAdManager.createAd("scAppOpen_Return", AdType.APP_OPEN).showAd(controller.get())
        StartApp.closeAd()
        controller.pause().resume()
        StartApp.idle()
    }

    @Test
    fun dialogModeAloneShowsTheUpdateDialogAfterAnAppOpenAd() {
        mode("emergency")
        StartApp.startProviders()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        StartApp.idle()
        appOpenThenBack(controller)
        assertFalse(ShadowDialog.getShownDialogs().any { it is AppUpdateDialog })
        mode("dialog")
        appOpenThenBack(controller)
        val dialog = ShadowDialog.getShownDialogs().last { it is AppUpdateDialog }
        assertTrue(dialog.isShowing)
        // Update opens the store; back from there, the next app-open ad is skipped.
        StartApp.tap(dialog.findViewById<View>(R.id.footerView))
        assertFalse(dialog.isShowing)
        controller.pause().stop()
        StartApp.idle()
        controller.start().resume()
        StartApp.idle()
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && "Stand-in app-open ad" in texts(it.window!!.decorView) })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
