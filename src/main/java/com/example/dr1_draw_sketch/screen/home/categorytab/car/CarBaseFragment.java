/*
 * Base for CarFragment that connects the fragment to a Hilt FragmentComponentManager. On attach it
 * wraps the host context in a component context wrapper and does a one-time entry-point lookup.
 * getContext, the layout inflater and the default ViewModel factory all go through the wrapper or
 * Hilt's factory. The component manager is created lazily and shared by every caller of
 * generatedComponent.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.BaseViewModelFragment;
import com.example.dr1_draw_sketch.base.SharedViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class CarBaseFragment<VB extends ViewBinding, VM extends SharedViewModel, MVM extends BaseViewModel> extends BaseViewModelFragment<VB, VM, MVM> implements GeneratedComponentManager<Object> {
    /**
     * Copied from the FragmentGetContextFix flag. When true, getContext still returns the wrapper
     * after the base context is gone.
     */
    public boolean contextInjected;
    /**
     * Shared by both onAttach overloads, so the entry-point lookup runs at most once per instance
     * even if both are called.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        if (!injected) {
            injected = true;
            // Entry point lookup, done once per fragment instance
            CarEntryPoint cont = ((CarEntryPoint) this.generatedComponent());
            CarFragment fragment = (CarFragment) this;
            cont.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper already exists and this attach is to a
        // different activity.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;

            CarEntryPoint cont = ((CarEntryPoint) this.generatedComponent());
            CarFragment fragment = (CarFragment) this;
            cont.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null for a detached fragment unless the flag lets the existing wrapper be
        // returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initializeContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the normal factory so Hilt can supply this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        // The wrapper is built only on the first call, so later attaches and getContext calls
        // reuse the same one.
        if (componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context tied to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates exactly one manager even when threads race; the field is
        // volatile for this reason.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }


    public volatile FragmentComponentManager componentManager;
}
