/*
 * Inflates layout fragment_image_search_web through the data binding runtime and returns it under
 * this type, so the screen reaches its ad view, icon and WebView through the fields of
 * WebAdBinding.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.databinding.WebAdBinding;
import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * Binding of layout fragment_image_search_web as the screen sees it; WebAdContentBinding is the concrete class the mapper makes.
 */
public abstract class FragmentImageSearchWebBinding extends WebAdBinding {
    /**
     * Adds no fields; the three views pass to the base unchanged.
     */
    protected FragmentImageSearchWebBinding(View root, HakiAdView adView2, ImageView icon2, WebView webView2) {
        super(root, adView2, icon2, webView2);
    }

    /**
     * Inflates with no parent and no attaching, so the caller adds the root to a container itself.
     */
    public static FragmentImageSearchWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentImageSearchWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_search_web, root, attachToRoot, null);
    }
}
