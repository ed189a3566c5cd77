/*
 * Shows a bottom-sheet feedback form with a row of rating stars, a text field, and submit and
 * dismiss buttons. onCreateView inflates the layout and looks up each required child in order. It
 * builds DialogFeedbackBinding only when every child is found, and otherwise throws with the
 * resource name of the first missing one. onViewCreated then expands the sheet and fills the star
 * list from a RatingStarAdapter seeded with rating. It also attaches FeedbackTextFocusListener and
 * FeedbackClickListener, which read and write binding, submitted and appContext from outside this
 * class. binding is non-null only between onCreateView and onDestroyView, so everything that
 * force-unwraps it must run inside that window.
 */
package com.android.haki.feedback

import adapter.RatingStarAdapter
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LottieLayoutBinding
import com.android.haki.R
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.DialogFeedbackBinding
import androidx.viewbinding.ViewBindings
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class BottomSheetFeedbackDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the listener classes and hideKeyboard all
     * force-unwrap it.
     */
    var binding: DialogFeedbackBinding? = null
    /**
     * Starting star count handed to RatingStarAdapter when the view is set up; it begins at 0.
     */
    var rating = 0
    /**
     * Set to true by the submit branch of FeedbackClickListener.
     */
    var submitted = false
    private lateinit var starAdapter: RatingStarAdapter
    /**
     * The application context is taken here rather than the fragment's own context so the value
     * stays valid for work that outlives the dialog's view.
     */
    lateinit var appContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why it is set in onCreate
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.Base_Theme_App_FeedbackDialogTheme)
        appContext = requireContext().applicationContext
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        val view = inflater.inflate(2131558443, container, false)
        // Id of the view that was looked up last, reported when it is missing
        var missingId = 2131362033
        // Each failed lookup leaves the block through return@run, which falls through to the throw
        // below with missingId naming that view; only the full success path returns from
        // onCreateView.
        run {
            val dismissButton = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton? ?: return@run
            missingId = 2131362043
            val submitButton = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton? ?: return@run
            missingId = 2131362052
            // This child must exist, but it is not kept in the binding.
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = 2131362149
            val divider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = 2131362188
            val feedbackInput = ViewBindings.findChildViewById<View>(view, missingId) as TextInputEditText? ?: return@run
            missingId = 2131362285
            val formGroup = ViewBindings.findChildViewById<View>(view, missingId) as Group? ?: return@run
            missingId = 2131362300
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = 2131362346
            val feedbackLayout = ViewBindings.findChildViewById<View>(view, missingId) as TextInputLayout? ?: return@run
            missingId = 2131362357
            val headerImage = ViewBindings.findChildViewById<View>(view, missingId) as ShapeableImageView? ?: return@run
            missingId = 2131362434
            val loadingRoot = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            // The loading view's own children are checked separately, and a miss there is reported
            // through missingLoadingId and loadingRoot's resources instead of missingId.
            var missingLoadingId = 2131362407
            if (ViewBindings.findChildViewById<View>(loadingRoot, missingLoadingId) != null) {
                missingLoadingId = 2131363004
                if (ViewBindings.findChildViewById<View>(loadingRoot, missingLoadingId) != null) {
                    // The loading root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    val loadingView = LottieLayoutBinding(loadingRoot as LinearLayout, 1)
                    missingId = 2131362717
                    val starList = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView? ?: return@run
                    // The inflated root must be a ConstraintLayout for the binding to be built.
                    val root = view as ConstraintLayout
                    binding = DialogFeedbackBinding(
                        root,
                        dismissButton,
                        submitButton,
                        divider,
                        feedbackInput,
                        formGroup,
                        feedbackLayout,
                        headerImage,
                        loadingView,
                        starList
                    )
                    return root
                }
            }
            // Reached when either child of the loading root is missing.
            throw NullPointerException(
                "Missing required view with ID: " + loadingRoot.resources.getResourceName(missingLoadingId)
            )
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references once the view is gone, so any later
        // binding!! call throws instead of touching dead views.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The dim amount only takes effect while FLAG_DIM_BEHIND is set. Both are applied in
            // onStart because the dialog window exists by then.
            setDimAmount(0.5f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logScreen("scFeedback")
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it
            // instead of stopping at peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isDraggable = true
        }

        // appContext is set in onCreate
        try {
            appContext
        } catch (e: Exception) {
        }

        // The adapter gets the current rating as its initial value.
        starAdapter = RatingStarAdapter(rating, RatingSelectListener(this, 0))

        val binding = binding!!

        binding.starList.apply {
            layoutManager =
                FlexboxLayoutManager(context).apply {
                    // NOWRAP keeps every star on a single row, and SPACE_BETWEEN spreads them
                    // across the full width.
                    flexWrap = FlexWrap.NOWRAP
                    justifyContent = JustifyContent.SPACE_BETWEEN
                }
            adapter = starAdapter
        }

        binding.feedbackInput.setOnFocusChangeListener(FeedbackTextFocusListener(this))

        // One listener class serves both buttons: action 0 submits and action 1 dismisses.
        binding.submitButton.setOnClickListener(FeedbackClickListener(this, 0))
        binding.dismissButton.setOnClickListener(FeedbackClickListener(this, 1))
    }

    /**
     * Uses feedbackInput's window token. A detached fragment gives a null context and makes the
     * call a no-op, but a destroyed view makes binding!! throw.
     */
    fun hideKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(binding!!.feedbackInput.windowToken, 0)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closes the soft keyboard that the text field may have opened, so it does not remain on
        // screen after the sheet goes away.
        hideKeyboard()
    }
}
