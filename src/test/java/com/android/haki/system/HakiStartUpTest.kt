/*
 * Checks two start-up features under Robolectric. The first is the install referrer, read through
 * the store's referrer service and logged once as an analytics event. The second is the debugger
 * activity, with its card titles and device details. storeWithReferrer installs a store package,
 * registers its referrer service for the bind intent and connects that component to a binder that
 * answers with a chosen referrer, so the app's bindService reaches it.
 */
package com.android.haki.system

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.android.haki.debugger.HakiDebuggerActivity
import com.android.haki.plugin.InstallReferrerPlugin
import com.example.dr1_draw_sketch.StartApp
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The install referrer read at start-up, and the debugger screen. */
// androidx.startup runs its initializers for the first Application of the JVM only, so the start-up test (named to sort first) runs first.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class HakiStartUpTest {

    /**
     * Read on each use, because each test runs with its own Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The store's referrer service, as a device with the store has it. */
    private fun storeWithReferrer(referrer: String) {
        val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        // Binding resolves only if the package, its service entry and the intent filter are all
        // registered.
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = component.packageName
            versionCode = 90000000
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        })
        packages.addOrUpdateService(ServiceInfo().apply {
            packageName = component.packageName
            name = component.className
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        })
        packages.addIntentFilterForService(component, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        // Replies to c with a bundle holding install_referrer. attachInterface makes
        // queryLocalInterface return this object for the interface's descriptor, so the call stays
        // in process.
        val service = object : IGetInstallReferrerService {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
            override fun asBinder(): IBinder = binder
            val binder = Binder().also { it.attachInterface(this, IGetInstallReferrerService::class.java.name) }
        }
        // Robolectric gives this binder to any bindService call aimed at the component.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.binder)
    }

    /**
     * The referrer itself is carried in the PAGE_LOCATION param of these events.
     */
    private fun referrerEvents() = FirebaseAnalytics.events.filter { it.name == "hk_install_referrer" }

    @Test
    fun appStartReadsTheInstallReferrerOnce() {
        storeWithReferrer("utm_source=friends")
        StartApp.startProviders()
        StartApp.idle()
        // The reply comes through a service connection, so up to 50 more idle rounds are allowed.
        repeat(50) { if (referrerEvents().isEmpty()) StartApp.idle(1) }
        assertEquals(listOf("utm_source=friends"), referrerEvents().map { it.params!!.getString(FirebaseAnalytics.Param.PAGE_LOCATION) })
        // Read once: a later start asks no more.
        InstallReferrerPlugin().onApplicationAttached(app)
        StartApp.idle()
        assertEquals(1, referrerEvents().size)
    }

    /**
     * Collects the text of every TextView under view, depth first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun debuggerScreenShowsItsCards() {
        StartApp.startProviders()
        val screen = Robolectric.buildActivity(HakiDebuggerActivity::class.java).setup().get()
        StartApp.idle()
        val shown = texts(screen.window.decorView)
        // Each title must equal one whole text on screen; on failure the message lists every text
        // found.
        for (title in listOf("Basic Information", "Debugger Remote Server", "AdMob Ad Units", "AppLovin Ad Units")) {
            assertTrue("$title in $shown", title in shown)
        }
        // The version name from the package manager must appear as one of the screen's texts.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertTrue("$version in $shown", shown.contains(version))
        assertTrue(shown.toString(), shown.contains("00000000-0000-0000-0000-000000000000"))
    }
}
