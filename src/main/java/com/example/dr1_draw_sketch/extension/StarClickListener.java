package com.example.dr1_draw_sketch.extension;

import app.databinding.RootViewBinding;

import dispatchers.DefaultDispatcher;

import hilt.HiltContextWrapper;

import functions.AdAction;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.H_2;
import androidx.lifecycle.p_2;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;
import kotlinx.coroutines.internal.m_2;

/**
 * Click handler for one rating star. The index tells which star was tapped and is handed to the
 * coroutine together with the binding.
 */
public final class StarClickListener implements View.OnClickListener {

    public final RootViewBinding binding;
    public final int index;
    public final HiltContextWrapper context;
    public final p_2 lifecycleOwner;
    public final AlertDialog dialog;
    public final AdAction callback;
    public final H_2 fragmentManager;

    public StarClickListener(RootViewBinding binding, int index, HiltContextWrapper context, p_2 lifecycleOwner, AlertDialog dialog, AdAction callback, H_2 fragmentManager) {
        this.binding = binding;
        this.index = index;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.dialog = dialog;
        this.callback = callback;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onClick(View view) {
        RootViewBinding binding = this.binding;
        int index = this.index;
        HiltContextWrapper context = this.context;
        p_2 lifecycleOwner = this.lifecycleOwner;
        AlertDialog dialog = this.dialog;
        AdAction callback = this.callback;
        H_2 fragmentManager = this.fragmentManager;
        // A new RatingClickHandler is built on every click and captures the context, lifecycle
        // owner, dialog, callback and fragment manager. The click work then runs in a launched
        // coroutine, so onClick returns before it finishes.
        RatingClickHandler ratingClickHandler = new RatingClickHandler(context, lifecycleOwner, dialog, callback, fragmentManager);
        DefaultDispatcher defaultDispatcher = L_2.a;
        // Launches the star click handling in a new coroutine scope
        C_2.A(C_2.c(m_2.a), null, null, new ContextExtKt$handleViewClickStar$1(binding, index, ratingClickHandler, null), 3);
    }
}
