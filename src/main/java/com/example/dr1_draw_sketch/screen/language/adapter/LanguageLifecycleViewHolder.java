/*
 * Row holder for the language list that is also a LifecycleOwner, backed by its own
 * LifecycleRegistry. The state starts at INITIALIZED and nothing here advances it, so
 * lifecycle-aware observers bound to this owner stay inactive until other code moves the state
 * forward.
 */
package com.example.dr1_draw_sketch.screen.language.adapter;

import app.databinding.OptionItemBindingBase;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class LanguageLifecycleViewHolder extends RecyclerView.ViewHolder implements LifecycleOwner {

    /**
     * The registry is created in the field initializer, so it already exists when the constructor
     * sets its initial state.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final OptionItemBindingBase binding;
    public final LanguageAdapter adapter;
    public final ArrayList<LanguageAdapter> items = new ArrayList<>();

    public LanguageLifecycleViewHolder(LanguageAdapter adapter, OptionItemBindingBase binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
        this.binding = binding;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
