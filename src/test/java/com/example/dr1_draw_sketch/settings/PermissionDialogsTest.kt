package com.example.dr1_draw_sketch.settings

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.StartApp
import com.example.dr1_draw_sketch.base.BaseFragment
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.shared.permission.CameraPermission
import com.example.dr1_draw_sketch.shared.permission.DialogAskPermissionFrag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The permission dialog. A class of its own: the permission handlers take their launchers
 * from the first activities of the process (the app's start-up hooks them in once per process).
 */
@RunWith(RobolectricTestRunner::class)
class PermissionDialogsTest {

    @Test
    fun rowRequestsThePermissionAndAfterADenialTheRationaleLeadsToTheAppSettings() {
        // Notifications allowed, so Home's own request is not left open when the camera is asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = StartApp.main()
        val home = StartApp.shown(main) as HomeFragment
        // The dialog a Home screen shows for a missing permission, one row per permission.
        var granted = false
        assertTrue(BaseFragment.requestMissingPermissions(home, listOf(CameraPermission())) { granted = true })
        StartApp.idle()
        val ask = home.childFragmentManager.findFragmentByTag(DialogAskPermissionFrag::class.java.name) as DialogAskPermissionFrag
        val row = ask.requireDialog().findViewById<View>(R.id.container)
        StartApp.tap(row)
        StartApp.idle()
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.CAMERA))
        // Denied once, Android asks for a rationale: the app explains and sends the user to its settings page.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        StartApp.tap(row)
        StartApp.idle()
        val rationale = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(rationale.isShowing)
        StartApp.tap(rationale.getButton(DialogInterface.BUTTON_POSITIVE))
        StartApp.idle()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        // Granted at last: the row's switch turns on, the dialog closes and the action it was given runs.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        @Suppress("DEPRECATION")
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        StartApp.idle()
        assertTrue(granted)
        assertFalse(ask.isAdded)
    }
}
