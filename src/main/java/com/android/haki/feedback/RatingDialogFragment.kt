/*
 * Shows a five-star rating dialog at 80% of the screen width on a transparent window, and fails
 * fast in onCreateView if any required view is absent. onViewCreated wires the star adapter and
 * the underlined maybe-later link, then starts a coroutine that lights the stars one by one while
 * starStep is not positive. Once starStep is positive, refreshStars cancels that animation and
 * redraws every star from starStep. Dismissing while submitted is false reports a zero rating
 * through ratingStore, and onDestroyView drops the binding and the animation job together.
 */
package com.android.haki.feedback

import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.android.haki.HakiAdManager
import com.example.dr1_draw_sketch.screen.animealbum.AlbumAdapter as AnimeAlbumAdapter
import app.databinding.RootViewBinding
import rating.StarItem
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class RatingDialogFragment : DialogFragment() {
    /**
     * Called on dismiss with zero, an empty string and false when no rating was submitted.
     */
    val ratingStore: (Int, String, Boolean) -> Unit = RatingChangeListener()
    var submitted = false
    var binding: RootViewBinding? = null

    var starAdapter: AnimeAlbumAdapter? = null
    /**
     * Selected star count: -1 means nothing has been chosen yet, and any value above zero stops
     * the idle animation and decides which stars are drawn.
     */
    var starStep = -1

    /**
     * Kept so that refreshStars and onDestroyView can cancel the idle animation.
     */
    var animationJob: Job? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Title removal has to be requested before the dialog gets its content, which is why it is
        // done here on the freshly created dialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558476, container, false)
        // Every view below is required; the first missing one is reported by its resource name
        var missingId = 2131362339
        // Each lookup sets missingId first, so leaving the block early names exactly the view that
        // was not found; only the star list and the maybe-later text go into the binding, and the
        // others are just checked.
        run {
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362339) == null) return@run
            missingId = 2131362469
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362469) == null) return@run
            missingId = 2131362718
            val rv = ViewBindings.findChildViewById<RecyclerView>(view, 2131362718) ?: return@run
            missingId = 2131362940
            val tvMaybeLater = ViewBindings.findChildViewById<TextView>(view, 2131362940) ?: return@run
            missingId = 2131362968
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362968) == null) return@run
            missingId = 2131363013
            if (ViewBindings.findChildViewById<TextView>(view, 2131363013) == null) return@run
            val root = view as ConstraintLayout
            binding = RootViewBinding(root, rv, tvMaybeLater, 7)
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Cancelling here stops the fragment-scoped coroutine from updating the adapter after the
        // view is gone.
        animationJob?.cancel(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!submitted) {
            ratingStore(0, "", false)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val displayMetrics = DisplayMetrics()

            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            // A 1080-pixel-wide display, for example, gives a dialog width of 864, while the
            // height follows the content.
            val width = (displayMetrics.widthPixels * 0.8).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT )
        }

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        HakiAdManager.let {
            AnalyticsLogger.logScreen("scRating")
        }

        starAdapter = AnimeAlbumAdapter(requireContext(), RatingSelectListener(this, 1))

        binding!!.run {
            rv.adapter = starAdapter


            val bottomAnimator: RecyclerView.ItemAnimator? = rv.itemAnimator
            // With a zero change duration, each rebind of the stars shows the new state at once
            // instead of fading between states.
            bottomAnimator?.changeDuration = 0L


            tvMaybeLater.run {
                // OR-ing keeps the existing paint flags while adding the underline.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener(FeedbackClickListener(this@RatingDialogFragment, 2))
            }
        }

        // The animation runs only while no star is chosen, as on first open with starStep still at
        // -1.
        if (starStep <= 0){
            animationJob = lifecycleScope.launch(Dispatchers.Main) {
                // Idle animation: light the stars up one after another
                for (step in 1..5) {
                    // At step 3, all five items carry initialStep 3; five steps 300 ms apart take
                    // about 1.5 seconds, and the last frame then stays on screen.
                    starAdapter?.items = (1..5).map { StarItem(it, initialStep = step) }
                    starAdapter?.notifyDataSetChanged()
                    delay(300L)
                }
            }
        }

        // This runs before the first animation frame, because launching on Dispatchers.Main posts
        // the coroutine instead of running it inline.
        refreshStars()
    }

    fun refreshStars() {
        val prevStep = starStep
        // Once a star is picked the idle animation stops
        if (prevStep > 0) animationJob?.cancel(null)
        // Every star gets the same step, so with starStep 2 all five items carry initialStep 2 and
        // the adapter decides how each one looks.
        starAdapter?.items = (1..5).map { StarItem(it, initialStep = prevStep) }
        starAdapter?.notifyDataSetChanged()

    }


}

/** The star list and the maybe-later text, as the dialog hands them to RootViewBinding. */
private val RootViewBinding.rv: RecyclerView
    get() = contentView as RecyclerView

private val RootViewBinding.tvMaybeLater: TextView
    get() = footerView as TextView
