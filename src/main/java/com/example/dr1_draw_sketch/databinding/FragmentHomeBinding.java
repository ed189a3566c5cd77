/*
 * Gives the home screen a typed inflate for layout fragment_home. ViewDataBinding.inflateInternal
 * inflates the layout and returns the binding the mapper creates. The icon, header, content, tab,
 * badge and pager views are held by TabPagerBinding, which receives them from the protected
 * constructor.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.TabPagerBinding;
import com.example.dr1_draw_sketch.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout fragment_home as the screen sees it; HomeTabsBinding is the concrete class the mapper makes.
 */
public abstract class FragmentHomeBinding extends TabPagerBinding {
    /**
     * Only subclasses call this; it adds no fields, so the TabLayout, ViewPager2 and other views
     * are read through TabPagerBinding.
     */
    protected FragmentHomeBinding(View root, ImageView icon2, RelativeLayout header2, ConstraintLayout content2, TabLayout tabs2, ImageView badge2, ViewPager2 pager2) {
        super(root, icon2, header2, content2, tabs2, badge2, pager2);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The null component selects the default binding component, and the generic result is cast
        // to FragmentHomeBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, null);
    }
}
