package com.example.dr1_draw_sketch.browse

import androidx.fragment.app.Fragment
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.SingletonComponent
import com.example.dr1_draw_sketch.StartApp
import com.example.dr1_draw_sketch.data.LocalDatabase
import com.example.dr1_draw_sketch.data.dao.ImageDao
import com.example.dr1_draw_sketch.data.retrofit.ApiBaseUrl
import com.example.dr1_draw_sketch.screen.splash.SplashActivity
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import server.ApiStandInServer

/** The browse screens' tests start as the app does: Splash fills Room from the API stand-in, then Main opens. */
object Browse {

    /** One stand-in server for the whole test class (the app's Retrofit keeps the first address). */
    val api: ApiStandInServer by lazy { ApiStandInServer.start(0).also { System.setProperty(ApiBaseUrl.PROPERTY, it.baseUrl()) } }

    /** The app's Room images (the graph's remoteSourceProvider holds its LocalDatabase). */
    val images: ImageDao
        get() = (EntryPoints.get(RuntimeEnvironment.getApplication(), SingletonComponent::class.java)
            .remoteSourceProvider.get() as LocalDatabase).imageDao()

    /** Splash's sync, then Main with Home. */
    fun main(): MainActivity {
        api
        StartApp.startProviders()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val end = System.currentTimeMillis() + 20_000
        while (runBlocking { images.countAllImage() } < 8 && System.currentTimeMillis() < end) StartApp.idle(1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.idle()
        return main
    }

    /** The screen the navigation host shows. */
    fun shown(main: MainActivity): Fragment = StartApp.shown(main)
}
