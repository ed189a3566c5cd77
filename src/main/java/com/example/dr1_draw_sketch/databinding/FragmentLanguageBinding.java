package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AdRecyclerBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * Binding of layout fragment_language as the screen sees it; LottieListBinding is the concrete class the mapper makes.
 * The screen reads some views under its own names; those fields hold the same views as the base fields.
 */
public abstract class FragmentLanguageBinding extends AdRecyclerBinding {
    public final FrameLayout ivBack;
    public final FrameLayout tvSave;
    public final LinearLayout llLoadingLanguage;

    protected FragmentLanguageBinding(View root, HakiAdView adView2, FrameLayout header2, LinearLayout content2, LottieAnimationView animation2, RecyclerView list2, FrameLayout footer2) {
        super(root, adView2, header2, content2, animation2, list2, footer2);
        this.ivBack = this.header;
        this.tvSave = this.footer;
        this.llLoadingLanguage = this.content;
    }

    public static FragmentLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, null);
    }
}
