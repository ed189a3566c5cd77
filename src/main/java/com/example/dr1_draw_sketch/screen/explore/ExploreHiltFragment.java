/*
 * Gives the explore screen its dependency-injection setup over BaseViewModelFragment. A
 * FragmentComponentManager is built once on demand, and a context wrapper is created on the first
 * attach and reused by getContext. On attach, the component is fetched and cast to
 * ExploreInjector, with injectedOnAttach ensuring this runs once across both overloads. The
 * inflater and the default view-model factory are also replaced by Hilt-aware versions.
 */
package com.example.dr1_draw_sketch.screen.explore;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.BaseViewModelFragment;
import com.example.dr1_draw_sketch.base.SharedViewModel;

public abstract class ExploreHiltFragment<VB extends ViewBinding,VM extends SharedViewModel,MVM extends BaseViewModel>
        extends BaseViewModelFragment<VB,VM,MVM> implements GeneratedComponentManager<Object> {

    /**
     * Copied from the get-context-fix flag. If true, getContext keeps returning the wrapper after
     * the base context is gone.
     */
    public boolean injected;
    /**
     * Volatile so the null check outside the lock in generatedComponent reads a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Context wrapper set by initComponentManager, which creates it only while it is still null.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so that whichever runs first fetches the component and
     * the other skips it.
     */
    public boolean injectedOnAttach = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectedOnAttach) {
            injectedOnAttach = true;

            // The cast fails with ClassCastException unless the component implements
            // ExploreInjector.
            ExploreInjector injector = (ExploreInjector) generatedComponent();
            ExploreFragment fragment = (ExploreFragment) this;
            injector.getClass();

        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // checkState throws if an existing wrapper belongs to an activity other than this one,
        // which catches a fragment re-attached to a new activity.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injectedOnAttach) {
            injectedOnAttach = true;

            ExploreInjector injector = (ExploreInjector) generatedComponent();
            ExploreFragment fragment = (ExploreFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists; the second, inside the lock,
        // prevents two threads from each building one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The null result matches ordinary detached behaviour unless the flag is set.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // The flag is taken from the same context at the same moment the wrapper is first
            // built.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The cloned inflater uses a fragment-bound wrapper of its own context for every view
        // inflated here.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }



}
