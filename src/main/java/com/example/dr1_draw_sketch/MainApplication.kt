package com.example.dr1_draw_sketch

import androidx.appcompat.app.AppCompatDelegate
import com.android.haki.HakiApplication
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MainApplication : HakiApplication(){

    companion object {
        lateinit var instance: MainApplication
    }

    override fun onCreate() {
        super.onCreate()
        // Accessing instance before this line throws UninitializedPropertyAccessException.
        instance = this
        // Forces the light theme whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
