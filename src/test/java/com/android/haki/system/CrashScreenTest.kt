package com.android.haki.system

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.widget.TextView
import app.talralix.config.CrashHandler
import com.android.haki.R
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.StartApp
import com.example.dr1_draw_sketch.screen.splash.SplashActivity
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An uncaught exception opens the crash screen; its details and restart. */
// Start-up installs the crash handler for the first Application of the JVM only, so that test (named to sort first) runs first.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CrashScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun anUncaughtExceptionOpensTheCrashScreenWithItsDetails() {
        // The handler is installed in debuggable builds.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        StartApp.startProviders()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        StartApp.idle()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertSame(CrashHandler, handler)
        // What the system's handler does next (end the process) is left out here.
        var handedOn: Throwable? = null
        CrashHandler.defaultHandler = Thread.UncaughtExceptionHandler { _, e -> handedOn = e }
        val crash = IllegalStateException("boom")
        handler.uncaughtException(Thread.currentThread(), crash)
        // Handed on before the main looper turns again: after a crash on the main thread it never does.
        assertSame(crash, handedOn)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HakiCrashHandlerActivity::class.java.name, intent.component!!.className)
        StartApp.idle(5)
        val screen = Robolectric.buildActivity(HakiCrashHandlerActivity::class.java, intent).setup().get()
        StartApp.idle(1)
        StartApp.tap(screen.findViewById<TextView>(R.id.link))
        val details = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(details, details.contains("java.lang.IllegalStateException: boom"))
    }

    @Test
    fun restartOpensTheLauncherAgain() {
        val intent = Intent(app, HakiCrashHandlerActivity::class.java).putExtra("com.android.haki.EXTRA_STACK_TRACE", "trace")
        val screen = Robolectric.buildActivity(HakiCrashHandlerActivity::class.java, intent).setup().get()
        // Restart ends the process after starting the launcher; here the exit is stopped and recorded.
        var exitStatus: Int? = null
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit $status")
            }
        })
        try {
            StartApp.tap(screen.findViewById<TextView>(R.id.confirmBtn))
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(10, exitStatus)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(screen.isFinishing)
    }
}
