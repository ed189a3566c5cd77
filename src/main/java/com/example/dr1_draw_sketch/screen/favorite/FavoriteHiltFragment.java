/*
 * Adds dependency-injection support for the favorite screen over BaseViewModelFragment. A
 * component manager is created lazily under a lock, and a context wrapper is created once and
 * served by getContext. Whichever onAttach overload runs first fetches the component as a
 * FavoriteInjector, and injectedOnAttach skips that step afterwards. Layout inflation and default
 * view-model creation both go through Hilt wrappers.
 */
package com.example.dr1_draw_sketch.screen.favorite;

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

public abstract class FavoriteHiltFragment<VB extends ViewBinding, VM extends SharedViewModel,MVM extends BaseViewModel>
        extends BaseViewModelFragment<VB,VM,MVM> implements GeneratedComponentManager<Object> {

    /**
     * Holds the get-context-fix flag. When set, getContext hands back the wrapper instead of null
     * once the base context is gone.
     */
    public boolean injected;
    /**
     * Volatile, so a thread that skips the lock still reads a fully initialised manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Set only while null, so the first attach decides the wrapper that is kept.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Stops the second of the two attach callbacks from fetching the component again.
     */
    public boolean injectedOnAttach = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectedOnAttach) {
            injectedOnAttach = true;

            // Throws ClassCastException if the component is not a FavoriteInjector.
            FavoriteInjector injector = (FavoriteInjector) generatedComponent();
            FavoriteFragment fragment = (FavoriteFragment) this;
            injector.getClass();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must point to the activity now being attached; otherwise checkState
        // throws with the message below.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injectedOnAttach) {
            injectedOnAttach = true;

            FavoriteInjector injector = (FavoriteInjector) generatedComponent();
            FavoriteFragment fragment = (FavoriteFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so that racing threads do not both create a manager.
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
        // A detached fragment yields null here only while the flag is false.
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
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, alongside the wrapper, from the context of the first call.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each inflater is cloned with a fragment-bound wrapper, so inflated views see the scoped
        // context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
