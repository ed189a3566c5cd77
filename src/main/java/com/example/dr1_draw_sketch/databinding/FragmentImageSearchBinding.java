/*
 * Inflates layout fragment_image_search through the data binding runtime and returns the result
 * under this type, so the screen reads the ad view, container, search field, icon and list through
 * the fields of AdListBinding.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AdListBinding;
import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * Binding of layout fragment_image_search as the screen sees it; AdSearchBinding is the concrete class the mapper makes.
 */
public abstract class FragmentImageSearchBinding extends AdListBinding {
    /**
     * Adds no state of its own; each view goes to the base constructor in the order received.
     */
    protected FragmentImageSearchBinding(View root, HakiAdView adView2, ConstraintLayout container2, AppCompatEditText searchInput2, ImageView icon2, RecyclerView list2) {
        super(root, adView2, container2, searchInput2, icon2, list2);
    }

    public static FragmentImageSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a null root, as the one-argument form passes, the layout's root layout parameters are
     * not applied until the caller adds the view to a container.
     */
    public static FragmentImageSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_search, root, attachToRoot, null);
    }
}
