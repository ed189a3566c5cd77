/*
 * Shows the first update screen. `onCreateView` inflates `fragment_main`, checks that every
 * required child exists, and wraps the root, image, label and secondary views in a
 * `RootViewHolder`. `onViewCreated` then logs the screen and fills the holder with the app's own
 * launcher icon and the update text from `HakiConfig`. A click on the holder's background view
 * replaces this fragment with `HakiAppUpdateSplashFragment` in the activity's container, with
 * custom animations and a back stack entry.
 */
package com.android.haki.update

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.databinding.RootViewHolder
import app.talralix.config.HakiConfig
import com.airbnb.lottie.LottieAnimationView
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class HakiAppUpdateMainFragment : Fragment() {

    /**
     * Set in `onCreateView`, which the framework runs before `onViewCreated`, so the `!!` reads
     * below find it non-null.
     */
    private var binding: RootViewHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_main, container, /* attachToRoot = */ false)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
        // The `primary` animation and the `badge` view are only checked for presence here. They
        // are not stored in the holder.
        ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.primary)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.primary))
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.label))
        ViewBindings.findChildViewById<TextView>(view, R.id.badge)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.badge))
        val secondaryButton = ViewBindings.findChildViewById<TextView>(view, R.id.secondary)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.secondary))
        val root = view as ConstraintLayout

        binding = RootViewHolder(root, imageView, label, secondaryButton, 3)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logScreen("scAppUpdate")
        // If the fragment is no longer attached to an activity, this returns early and leaves the
        // icon, text and click handler unset.
        val context: Context = activity ?: return
        // Reads the icon of this app's own package, so this lookup does not depend on any other
        // installed app.
        val icon = context.packageManager.getApplicationIcon(context.packageName)
        binding!!.rootImg.setImageDrawable(icon)
        val appUpdateContent = HakiConfig.haki_app_update_content
        binding!!.tvCount.text = appUpdateContent
        binding!!.viewBackground.setOnClickListener {
            // Replaces the content of `R.id.fragment`, the container checked in
            // `HakiAppUpdateActivity`. `addToBackStack(null)` lets Back return to this screen, and
            // the pop animations play on that return.
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.nav_app_update_enter,
                    R.anim.nav_app_update_exit,
                    R.anim.nav_app_update_pop_enter,
                    R.anim.nav_app_update_pop_exit
                )
                .replace(R.id.fragment, HakiAppUpdateSplashFragment())
                .addToBackStack(null)
                .commit()
        }
    }
}
