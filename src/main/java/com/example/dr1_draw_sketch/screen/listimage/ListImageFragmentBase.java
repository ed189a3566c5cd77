/*
 * Sets up Hilt-style components for the ViewModel-based list image fragment. On attach it wraps
 * the host context in a component-aware ContextWrapper. Once per instance it fetches the generated
 * component and casts it, and this instance, to the list-image types. The component comes from a
 * lazily created FragmentComponentManager. getContext, the layout inflater and the default
 * ViewModel factory reuse the wrapper or component, so inflated views and view models resolve
 * through it.
 */
package com.example.dr1_draw_sketch.screen.listimage;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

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

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ListImageFragmentBase<VB extends ViewBinding,
        VM extends SharedViewModel, MVM extends BaseViewModel>
        extends BaseViewModelFragment<VB, VM, MVM> implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentHolder;
    public boolean contextReady;
    public ContextWrapper componentManager;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both onAttach overloads share this flag, so the component lookup and casts run only on
        // the first attach.
        if (!injected) {
            injected = true;
            // ListImageFragment has no members to inject
            ListImageComponent component = (ListImageComponent) generatedComponent();
            ListImageFragment fragment = (ListImageFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity, because
        // componentManager stays bound to the first context.
        dagger.hilt.internal.Preconditions.checkState(
                this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ListImageComponent component = (ListImageComponent) generatedComponent();
            ListImageFragment fragment = (ListImageFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip componentLock, and the
        // recheck inside the lock prevents a second manager from being created.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null after detach unless contextReady was set when the wrapper was created; in
        // that case the old wrapper is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's factory, built for this fragment, handle default ViewModel creation, with
        // the superclass factory passed in as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the Hilt context fix is disabled; getContext reads this value when
            // the base context is gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive the component-aware wrapper as their
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
