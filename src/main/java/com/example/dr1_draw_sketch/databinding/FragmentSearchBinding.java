/*
 * Inflates layout fragment_search through the data binding runtime and returns it under this type.
 * The constructor copies each view SearchAdBinding holds into a second final field under the name
 * the screen uses, so both names reach the same view object.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchAdBinding;
import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * Binding of layout fragment_search as the screen sees it; ListAdBinding is the concrete class the mapper makes.
 * The screen reads some views under its own names; those fields hold the same views as the base fields.
 */
public abstract class FragmentSearchBinding extends SearchAdBinding {
    /**
     * Each of these seven fields is set once in the constructor from the matching base field and
     * refers to that same view, not a copy.
     */
    public final HakiAdView bannerAd;
    public final ImageView btnBack;
    public final AppCompatImageView btnAction;
    public final AppCompatEditText edtSearch;
    public final RecyclerView rcvImages;
    public final RecyclerView rcvAlbums;
    public final RecyclerView rcvTags;

    protected FragmentSearchBinding(View root, HakiAdView adView, AppCompatEditText editText, ImageView imageView, AppCompatImageView iconView, RecyclerView listView, RecyclerView secondListView, RecyclerView thirdListView) {
        super(root, adView, editText, imageView, iconView, listView, secondListView, thirdListView);
        // Must stay after the super call, which fills the base fields these copies read.
        this.bannerAd = this.adView;
        this.btnBack = this.imageView;
        this.btnAction = this.iconView;
        this.edtSearch = this.editText;
        this.rcvImages = this.listView;
        this.rcvAlbums = this.secondListView;
        this.rcvTags = this.thirdListView;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, null);
    }
}
