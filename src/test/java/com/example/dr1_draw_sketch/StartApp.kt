package com.example.dr1_draw_sketch

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.example.dr1_draw_sketch.data.LocalDatabase
import com.example.dr1_draw_sketch.data.model.AlbumImageCrossRef
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.retrofit.ApiBaseUrl
import dagger.hilt.EntryPoints
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.ApiStandInServer

/**
 * Starts the app under Robolectric as Android would: the Application named in the manifest, then the launcher
 * activity; lets start-up run, follows each activity that the code starts, prints each activity and fragment
 * that shows and saves a PNG of the last screen as target/start.png. The app's web API is the stand-in server
 * of stubs/server on this machine. README: the start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val shown = launch(seconds = System.getProperty("start.seconds", "20").toLong())
        shown.forEach { println("shown: $it") }
    }

    companion object {
        /** Runs the launcher and every activity it hands on to; returns what showed, in order. */
        fun launch(seconds: Long, png: File? = File("target/start.png")): List<String> {
            // -Dstart.log=true prints the app's log (logcat) too.
            if (System.getProperty("start.log") == "true") org.robolectric.shadows.ShadowLog.stream = System.out
            val api = ApiStandInServer.start(0)
            System.setProperty(ApiBaseUrl.PROPERTY, api.baseUrl())
            try {
                return follow(seconds, png)
            } finally {
                api.stop()
            }
        }

        /**
         * Creates the content providers that the manifest declares (androidx.startup's and the ad library's
         * initializers), as Android does when the app's process starts; Robolectric leaves that to the test.
         */
        fun startProviders() {
            // Frames run as the clock advances: the draw option row's divider blinks without end, which a free-running choreographer never leaves.
            org.robolectric.shadows.ShadowChoreographer.setPaused(true)
            val app = RuntimeEnvironment.getApplication()
            // Android refuses to bind a service that the manifest does not declare; Robolectric would bind it with no binder.
            shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
            val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            for (info in providers.orEmpty()) {
                // On Android a provider of the app's own package gets the Application as its context; attachInfo runs onCreate.
                val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
                provider.attachInfo(app, info)
            }
        }

        /** MainActivity as a later start opens it (the manifest's providers first), once start-up work has run. */
        fun main(turns: Int = 20): MainActivity {
            startProviders()
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            idle(turns)
            return main
        }

        /** The screen that Main's navigation host shows. */
        fun shown(main: FragmentActivity): Fragment =
            (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment!!

        /** An album of the category parentId holding one image, in the app's Room database. */
        fun albumInRoom(id: Int, name: String, parentId: Int) {
            val db = EntryPoints.get(RuntimeEnvironment.getApplication(), SingletonComponent::class.java).remoteSourceProvider.get() as LocalDatabase
            runBlocking {
                db.imageDao().insertImage(ImageModel(id = id, imageName = name, iconLocal = "file:///sdcard/Pictures/cat.png"))
                db.albumDao().insertAlbumImageCrossRef(AlbumImageCrossRef(imageId = id, albumId = id))
                db.albumDao().insertAlbum(AlbumModel(id = id, name = name, parentId = parentId))
            }
        }

        /** Lets the main looper run, in small steps of real and looper time. */
        fun idle(turns: Int = 20) {
            repeat(turns) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
            }
        }

        /** Taps a view as a user would: fails unless it shows on screen with a width and a height. */
        fun tap(view: View) {
            org.junit.Assert.assertTrue(
                "not shown with a size: $view (${view.width}x${view.height})",
                view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(android.graphics.Rect()),
            )
            view.performClick()
        }

        private fun hasText(view: View, text: String): Boolean =
            (view is TextView && view.text.toString() == text) ||
                (view is ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it), text) })

        /** The interstitial stand-in shows a placeholder screen; the user closes it and the app goes on. */
        fun closeAd() {
            repeat(150) {
                idle(1)
                val ad = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && hasText(it.window!!.decorView, "Close") }
                if (ad != null) {
                    ad.dismiss()
                    idle(10)
                    return
                }
            }
        }

        private fun follow(seconds: Long, png: File?): List<String> {
            val shown = mutableListOf<String>()
            startProviders()
            // The launcher activity as the manifest declares it.
            val app = RuntimeEnvironment.getApplication()
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
            val launcher = main.setClassName(app, info.name)
            val first = Class.forName(info.name).asSubclass(Activity::class.java)
            var activity: Activity = Robolectric.buildActivity(first, launcher).setup().get()
            shown += "activity ${activity.javaClass.simpleName}"
            val shadowApp = shadowOf(app)
            val end = System.currentTimeMillis() + seconds * 1000
            while (System.currentTimeMillis() < end) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
                val next = shadowApp.nextStartedActivity ?: continue
                if (next.component == null) {
                    shown += "intent ${next.action} ${next.data ?: ""}".trim()
                    continue
                }
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, next).setup().get()
                shown += "activity ${activity.javaClass.simpleName}"
            }
            if (activity is FragmentActivity) fragments(activity.supportFragmentManager.fragments, shown)
            png?.let { save(activity, it) }
            return shown
        }

        private fun fragments(list: List<Fragment>, shown: MutableList<String>) {
            for (f in list) {
                shown += "fragment ${f.javaClass.simpleName}"
                fragments(f.childFragmentManager.fragments, shown)
            }
        }

        /** Saves a PNG of what the activity shows. */
        fun save(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
