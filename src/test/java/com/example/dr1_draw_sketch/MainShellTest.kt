package com.example.dr1_draw_sketch

import android.content.Intent
import android.net.Uri
import com.example.dr1_draw_sketch.data.model.ImageModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Issues 6 and 7 (jobs 4 and 5): the main shell's bottom navigation, and an image shared into the app. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    @Test
    fun bottomNavigationOpensEachScreen() {
        val main = StartApp.main()
        val menu = main.binding.bottomNav.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            StartApp.tap(main.binding.bottomNav.findViewById(item.itemId))
            StartApp.idle()
            assertEquals(item.title.toString(), item.itemId, main.navController.currentDestination!!.id)
            val shown = StartApp.shown(main)
            assertEquals(item.title.toString(), main.navController.graph.findNode(item.itemId)!!.let {
                (it as androidx.navigation.fragment.FragmentNavigator.Destination).className
            }, shown.javaClass.name)
        }
    }

    @Test
    fun sharedImageOpensTheTraceScreenWithIt() {
        StartApp.startProviders()
        val app = RuntimeEnvironment.getApplication()
        val shared = Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/Pictures/cat.png")).setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, shared).setup().get()
        StartApp.idle()
        assertEquals(R.id.jalriLioFragment, main.navController.currentDestination!!.id)
        @Suppress("DEPRECATION")
        val image = main.navController.currentBackStackEntry!!.arguments!!.get("IMAGE_NAVIGATE") as ImageModel
        assertEquals("file:///sdcard/Pictures/cat.png", image.iconLocal)
    }
}
