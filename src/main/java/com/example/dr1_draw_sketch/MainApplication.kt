/*
 * Stores the running application in a static instance, forces light mode for the whole app and
 * serves Hilt's singleton component through GeneratedComponentManager.
 */
package com.example.dr1_draw_sketch

import androidx.appcompat.app.AppCompatDelegate
import com.android.haki.HakiApplication
import com.example.dr1_draw_sketch.di.AppModule
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

@HiltAndroidApp
class MainApplication : HakiApplication(), GeneratedComponentManager<Any> {

    // No Hilt plugin runs, so the application holds its SingletonComponent itself, built on first use.
    private val componentManager = ApplicationComponentManager { SingletonComponent(AppModule(), ApplicationContextModule(this)) }

    /**
     * Every request returns the same component, held by componentManager.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    companion object {
        // Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
        lateinit var instance: MainApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
