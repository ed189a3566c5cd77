/*
 * Declares the binding type for the bottomsheet_filter layout while QuizCardBindingBase holds all
 * its views; it adds no fields. Both inflate methods funnel into ViewDataBinding.inflateInternal,
 * which inflates the layout and lets the data binding mapper build the concrete binding.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.QuizCardBindingBase;
import com.example.dr1_draw_sketch.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of layout bottomsheet_filter as the screen sees it; QuizCardBinding is the concrete class the mapper makes.
 */
public abstract class BottomsheetFilterBinding extends QuizCardBindingBase {
    /**
     * Protected, so only the mapper's concrete subclass builds it, passing each view in the base
     * constructor's order.
     */
    protected BottomsheetFilterBinding(View view, RoundedImageView posterImage, RoundedImageView backdropImage, ImageView playIcon, ImageView shadowIcon, ImageView lockIcon, RoundedImageView thumbnailImage, RadioButton option1Button, RadioButton option2Button, RadioButton option3Button, RadioButton option4Button, ConstraintLayout questionLayout, ConstraintLayout answerLayout, ConstraintLayout footerLayout, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix) {
        super(view, posterImage, backdropImage, playIcon, shadowIcon, lockIcon, thumbnailImage, option1Button, option2Button, option3Button, option4Button, questionLayout, answerLayout, footerLayout, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
    }

    public static BottomsheetFilterBinding inflate(LayoutInflater inflater) {
        // With a null root and no attach, the inflated tree comes back detached.
        return inflate(inflater, null, false);
    }

    public static BottomsheetFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The null last argument supplies no DataBindingComponent; the mapper's result is returned
        // as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_filter, root, attachToRoot, null);
    }
}
