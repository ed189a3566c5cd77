/*
 * Gives the draw-option screen a typed entry point for layout fragment_draw_option. inflate
 * delegates to ViewDataBinding.inflateInternal, which inflates the layout and returns the binding
 * the data-binding mapper creates for it. The five views come from AdRecyclerBaseBinding, and this
 * class adds no fields of its own.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AdRecyclerBaseBinding;
import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * Binding of layout fragment_draw_option as the screen sees it; AdRecyclerBinding2 is the concrete class the mapper makes.
 */
public abstract class FragmentDrawOptionBinding extends AdRecyclerBaseBinding {
    /**
     * Only subclasses call this; it passes the root, ad view, two images and the list to the base
     * class in the same order.
     */
    protected FragmentDrawOptionBinding(View root, HakiAdView adView, ImageView imageA, ImageView imageB, RecyclerView recycler) {
        super(root, adView, imageA, imageB, recycler);
    }

    public static FragmentDrawOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDrawOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The null component makes inflateInternal use the default binding component; the generic
        // result is cast to this type, so a mapper that returns another class for this layout
        // would throw ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_draw_option, root, attachToRoot, null);
    }
}
