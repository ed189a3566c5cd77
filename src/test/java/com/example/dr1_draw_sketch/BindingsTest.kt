package com.example.dr1_draw_sketch

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.EightImageBinding
import app.databinding.IconTitleBindingBase
import app.databinding.ImageTextBinding
import app.databinding.ListItemBinding2
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The layouts of Home inflate through their bindings, and each field is a view of that layout. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    private fun isIn(root: View, view: View): Boolean =
        view === root || (root is ViewGroup && (0 until root.childCount).any { isIn(root.getChildAt(it), view) })

    /** Every view field of the binding is set and stands in the binding's own layout. */
    private fun assertMapped(binding: ViewBinding) {
        val fields = binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }
        assertTrue(fields.isNotEmpty())
        for (field in fields) {
            val view = field.get(binding) as View?
            assertTrue("${binding.javaClass.simpleName}.${field.name}", view != null && isIn(binding.root, view))
        }
    }

    @Test
    fun dataBindingLayoutsOfTheHomeFeedInflateThroughTheMapper() {
        val inflater = StartApp.main().layoutInflater
        // The album cards hold their image under the id image, as the other cards do.
        val card = ImageTextBinding.inflate(inflater, null, false)
        val specialCard = IconTitleBindingBase.inflate(inflater, null, false)
        assertEquals(R.id.image, card.image.id)
        assertEquals(R.id.image, specialCard.iconView.id)
        for (binding in listOf(card, specialCard, EightImageBinding.inflate(inflater, null, false), ListItemBinding2.inflate(inflater, null))) {
            assertMapped(binding)
            binding.executePendingBindings()
            assertFalse(binding.hasPendingBindings())
        }
    }

    @Test
    fun viewBindingOfHomeFindsItsViews() {
        assertMapped((StartApp.shown(StartApp.main()) as HomeFragment).binding)
    }
}
