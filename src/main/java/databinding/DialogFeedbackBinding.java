package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.LottieLayoutBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for the feedback bottom sheet (layout dialog_feedback). The dialog looks its views up itself
 * and hands them to the constructor.
 */
public final class DialogFeedbackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton dismissButton;

  public final MaterialButton submitButton;

  public final View divider;

  public final TextInputEditText feedbackInput;

  public final Group formGroup;

  public final TextInputLayout feedbackLayout;

  public final ShapeableImageView headerImage;

  public final LottieLayoutBinding loading;

  public final RecyclerView starList;

  public DialogFeedbackBinding(ConstraintLayout rootView, MaterialButton dismissButton, MaterialButton submitButton,
      View divider, TextInputEditText feedbackInput, Group formGroup, TextInputLayout feedbackLayout,
      ShapeableImageView headerImage, LottieLayoutBinding loading, RecyclerView starList) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.submitButton = submitButton;
    this.divider = divider;
    this.feedbackInput = feedbackInput;
    this.formGroup = formGroup;
    this.feedbackLayout = feedbackLayout;
    this.headerImage = headerImage;
    this.loading = loading;
    this.starList = starList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
