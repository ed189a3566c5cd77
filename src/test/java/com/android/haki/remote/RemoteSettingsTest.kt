package com.android.haki.remote

import app.settings.RemoteSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Remote values are read with their defaults, a stored copy is read back, and a fetched value wins. */
// A plain Application, so that no start-up work (ads, consent, sync) runs beside what these check.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteSettingsTest {

    @Before
    fun holdContext() {
        // What HakiApplication.onCreate does before any remote value is read.
        core.AppContextHolder.context = RuntimeEnvironment.getApplication()
    }

    @After
    fun clearRemoteValues() {
        FirebaseRemoteConfig.setRemoteValues(emptyMap())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    private fun storedLong(key: String): Long? {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("haki-remote-config", 0)
        val end = System.currentTimeMillis() + 5_000
        while (!prefs.contains(key) && System.currentTimeMillis() < end) Thread.sleep(20)
        return if (prefs.contains(key)) prefs.getLong(key, -1) else null
    }

    @Test
    fun defaultThenStoredCopyThenFetchedValue() {
        assertEquals(38L, RemoteSettings.countAllCategories)

        RemoteSettings.countAllCategories = 40
        assertEquals(40L, storedLong("countAllCategories"))
        assertEquals(40L, RemoteSettings.countAllCategories)

        FirebaseRemoteConfig.setRemoteValues(mapOf("countAllCategories" to 55))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        assertEquals(55L, RemoteSettings.countAllCategories)
    }

    @Test
    fun booleanValuesReadTheirType() {
        assertEquals(false, RemoteSettings.feat_CheckInternet_enable)
        FirebaseRemoteConfig.setRemoteValues(mapOf("feat_CheckInternet_enable" to true))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        assertEquals(true, RemoteSettings.feat_CheckInternet_enable)
    }
}
