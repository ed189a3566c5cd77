/*
 * Supplies the Hilt plumbing for the search fragment: it lazily builds one
 * FragmentComponentManager, wraps the fragment's context and layout inflater around it, and routes
 * default view model creation through Hilt's factory. Both onAttach overloads build the context
 * wrapper first, then do the component lookup once, guarded by the injected flag.
 */
package com.example.dr1_draw_sketch.screen.home.search;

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

public abstract class SearchBaseFragment<VB extends ViewBinding, VM extends SharedViewModel, MVM extends BaseViewModel>
        extends BaseViewModelFragment<VB, VM, MVM> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    /**
     * Read from the base context when the wrapper is built; when true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    public boolean getContextFixDisabled;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Makes the component lookup in onAttach happen only on the first attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SearchHost host = (SearchHost) generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails with this message when the fragment is attached to a different activity than the
        // one its existing wrapper was built for, because the wrapper is built only once.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SearchHost host = (SearchHost) generatedComponent();
            SearchFragment fragment = (SearchFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
            // The lock lets only one thread create the manager on concurrent first calls, and
            // volatile makes the finished manager visible to threads that skip the lock.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null once the host context is gone, unless the fix flag is disabled, in which
        // case the existing wrapper is still returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper and reads the flag only on the first call, so both stay tied to the first
     * attached context.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a component-aware wrapper gives views inflated by this
        // fragment that wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
