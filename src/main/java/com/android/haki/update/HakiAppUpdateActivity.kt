/*
 * Hosts the update flow: it inflates the update layout, checks that the fragment container
 * `R.id.fragment` is present, and makes it the content view. The fragments in this package swap
 * screens inside that container. Because the activity draws edge-to-edge, an insets listener pads
 * the root by the system bar sizes so content stays clear of the status and navigation bars.
 */
package com.android.haki.update

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.android.haki.view.FullscreenFrameLayout

class HakiAppUpdateActivity : AppCompatActivity() {

    private val binding by lazy { ActivityRootBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge lets content draw under the system bars, so the insets listener below is
        // needed to keep it out from under them.
        enableEdgeToEdge()

        val view = layoutInflater.inflate(R.layout.activity_haki_app_update, null, false)
        val root = view as FullscreenFrameLayout
        // Fails fast, naming the resource, when the layout lacks `R.id.fragment`;
        // `HakiAppUpdateMainFragment` later replaces into this container.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(root)
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
    }

}
