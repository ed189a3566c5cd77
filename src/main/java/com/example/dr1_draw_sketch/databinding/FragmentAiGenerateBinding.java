package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.InputAdBindingBase;
import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * Binding of layout fragment_ai_generate as the screen sees it; HakiAdContentBinding is the concrete class the mapper makes.
 * The screen reads some views under its own names; those fields hold the same views as the base fields.
 */
public abstract class FragmentAiGenerateBinding extends InputAdBindingBase {
    public final LinearLayout llTips;
    public final ConstraintLayout btSketch;

    protected FragmentAiGenerateBinding(View view, HakiAdView adView, ConstraintLayout container, AppCompatEditText inputField, ImageView clearButton, LinearLayout actionLayout, View divider, TextView messageText) {
        super(view, adView, container, inputField, clearButton, actionLayout, divider, messageText);
        this.llTips = this.actionLayout;
        this.btSketch = this.container;
    }

    public static FragmentAiGenerateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAiGenerateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ai_generate, root, attachToRoot, null);
    }
}
