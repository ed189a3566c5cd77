/*
 * Hilt base for DrawOptionFragment with the same context-wrapping, lazy component manager and
 * inflater setup as the camera base, but injection assigns nothing to the fragment. On first
 * attach it only fetches the generated component, casts it to DrawOptionListener and casts this to
 * DrawOptionFragment. getContext and onGetLayoutInflater hand out the wrapped context created on
 * first attach, and ViewModels come from Hilt's fragment factory.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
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

public abstract class DrawOptionFragmentBase<VB extends ViewBinding, VM extends SharedViewModel, MVM extends BaseViewModel> extends BaseViewModelFragment<VB, VM, MVM> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean contextChecked;
    public boolean injected = false;

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's getContext fix is disabled; getContext reads this to decide
            // whether it may return the wrapper after detach.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment is re-attached to a different activity than
        // the one its wrapper was built for.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        // Both onAttach overloads can run for the same attach, so the flag keeps this block to a
        // single run.
        if (!injected) {
            injected = true;
            DrawOptionListener drawOptionListener = ((DrawOptionListener) generatedComponent());
            DrawOptionFragment fragment = ((DrawOptionFragment) this);
            // Dereferencing the component makes a null component fail here with a
            // NullPointerException; nothing else is done with it.
            drawOptionListener.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            DrawOptionListener drawOptionListener = ((DrawOptionListener) generatedComponent());
            DrawOptionFragment fragment = ((DrawOptionFragment) this);
            // Duplicates the block in the Activity overload, so both overloads must be changed
            // together.
            drawOptionListener.getClass();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock with a volatile field, so concurrent first calls
        // share a single FragmentComponentManager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapped context, so views inflated here see the fragment's
        // Hilt component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
