/*
 * Taps every item of the bottom navigation in menu order. For each item it checks that the
 * destination carries the item's id and that the fragment shown is of the class that the graph
 * names for it. Menu item ids must therefore equal destination ids.
 */
package com.example.dr1_draw_sketch

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main shell's bottom navigation (an image shared into the app: DrawScreensTest). */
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
}
