/*
 * Inflates layout fragment_premium through the data binding runtime and returns it under this
 * type, giving the screen two image views, a linear layout and a VideoView through the fields of
 * VideoLayoutBinding.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import app.databinding.VideoLayoutBinding;
import com.example.dr1_draw_sketch.R;

/**
 * Binding of layout fragment_premium as the screen sees it; VideoScrollBinding is the concrete class the mapper makes.
 */
public abstract class FragmentPremiumBinding extends VideoLayoutBinding {
    /**
     * Declares nothing of its own; the four views go to the base in the order received.
     */
    protected FragmentPremiumBinding(View root, ImageView imageViewOne, ImageView imageViewTwo, LinearLayout linearLayout, VideoView videoView) {
        super(root, imageViewOne, imageViewTwo, linearLayout, videoView);
    }

    /**
     * No parent is given, so the caller adds the returned root to a container itself.
     */
    public static FragmentPremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPremiumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_premium, root, attachToRoot, null);
    }
}
