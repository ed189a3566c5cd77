/*
 * Shows the debug screen. It inflates the menu layout, checks that every required child view
 * exists, builds the view binding, and then turns each entry of DebugItems.items into a card. Each
 * card becomes a MaterialCardView holding a vertical layout: a title TextView followed by the
 * views its items produce through inflate2. The toolbar serves as the action bar with an up arrow,
 * and tapping that arrow finishes the activity.
 */
package com.android.haki.debugger

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import app.databinding.RootViewBinding

class HakiDebuggerActivity : AppCompatActivity() {

    lateinit var binding: RootViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Inflated with no parent; setContentView attaches it below.
        val view = layoutInflater.inflate(R.layout.activity_debugger_menu, null, false)

        // Every view the layout must contain, checked in layout order
        val requiredIds =
                intArrayOf(
                        2131362127, 2131362189, 2131362817, 2131362859, 2131362870,
                        2131362887, 2131362888, 2131362889, 2131362890, 2131362891,
                        2131362892, 2131362893, 2131362894, 2131362900, 2131362901,
                        2131362902, 2131362903, 2131362904, 2131362905, 2131362906,
                        2131362907, 2131362908, 2131362910, 2131362948, 2131362949,
                        2131362954, 2131362958, 2131363009, 2131363010
                )
        // Throws a NullPointerException naming the first missing resource before any cast or
        // binding below can run on an incomplete layout.
        for (id in requiredIds) {
            if (ViewBindings.findChildViewById<View>(view, id) == null) {
                throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
        }

        // The layout root must be a CoordinatorLayout, or this cast throws.
        val root = view as CoordinatorLayout
        // Both lookups use IDs checked in the loop above, so the !! cannot fail here.
        val content = ViewBindings.findChildViewById<LinearLayout>(view, 2131362127)!!
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131362870)!!
        binding = RootViewBinding(root, content, toolbar, 5)
        setContentView(root)

        // Pads the root by the system bar insets, which is needed because edge-to-edge drawing was
        // enabled above.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root as CoordinatorLayout, InsetsListener())
        setSupportActionBar(binding.footerView as MaterialToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        // Clear any existing static views from layout
        val contentView = binding.contentView as LinearLayout
        contentView.removeAllViews()

        // Each entry is called with this activity as its context and must return a DebugCard;
        // cards appear in list order.
        DebugItems.items
                .map { it(this) }
                .forEach { card ->
                    // Create MaterialCardView
                    val cardView =
                            com.google.android.material.card.MaterialCardView(
                                    this,
                                    null
                            )
                    val cardParams =
                            LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                    // Leaves 16 pixels above each card, with zero side and bottom margins.
                    cardParams.setMargins(0, 16, 0, 0)
                    cardView.layoutParams = cardParams

                    val innerLayout =
                            LinearLayout(this).apply {
                                orientation = LinearLayout.VERTICAL
                                setPadding(16, 16, 16, 16)
                            }

                    val header =
                            TextView(this).apply {
                                text = card.title
                                textSize = 18f
                                setPadding(0, 0, 0, 16)
                            }
                    innerLayout.addView(header)

                    // addView throws for a view that already has a parent, so each item must
                    // return an unattached view; innerLayout is passed only for layout params.
                    card.items.forEach { item -> innerLayout.addView(item.inflate2(this, innerLayout)) }

                    cardView.addView(innerLayout)
                    contentView.addView(cardView)
                }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen;
            // other items get the default handling.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
