/*
 * Sets up Hilt-style injection for an image-search fragment. On attach it wraps the host context
 * in a component-aware ContextWrapper. It then uses the lazily built component to inject a
 * DrawRepository into the ImageSearchWebFragment subclass, once per instance. getContext, the
 * layout inflater and the default ViewModel factory all go through the same wrapper or component,
 * so views and view models share the injected graph. ensureComponentManager must have run before
 * getContext can return the wrapper.
 */
package com.example.dr1_draw_sketch.screen.imagesearch;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.example.dr1_draw_sketch.ViewModelComponent;
import com.example.dr1_draw_sketch.data.repository.DrawRepository;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ImageSearchFragmentBase<VB extends ViewBinding>
        extends com.example.dr1_draw_sketch.base.BaseFragment<VB> implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentHolder;
    public boolean contextReady;
    public ContextWrapper componentManager;
    public boolean fragmentInjected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectMembers();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity, because the wrapper is created once and
        // stays bound to the first host context.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        injectMembers();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check under componentLock stops two threads from each creating one.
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
        // After detach super.getContext() is null. The old wrapper is still returned only if
        // contextReady was set when the wrapper was created; otherwise the result is null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextReady records whether the Hilt context fix is disabled, and this value
            // decides the null check in getContext.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        // The flag is set before the component lookup, so the two onAttach overloads, or a
        // repeated attach, inject only once.
        if (!fragmentInjected) {
            fragmentInjected = true;
            ImageSearchComponent component = (ImageSearchComponent) generatedComponent();
            ImageSearchWebFragment injectedFragment = (ImageSearchWebFragment) this;
            // Both casts require this instance to be an ImageSearchWebFragment and the component
            // to be the app's ViewModelComponent; otherwise a ClassCastException is thrown during
            // attach.
            injectedFragment.repository = (DrawRepository) ((ViewModelComponent) component).singletonC.drawRepositoryProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware wrapper so that views inflated by this
        // fragment also see the injected context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
