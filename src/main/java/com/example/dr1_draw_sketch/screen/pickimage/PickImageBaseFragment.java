/*
 * Adds Hilt component wiring to a view-model fragment base for the pick-image screen. Each attach
 * builds a context wrapper through ensureComponentManager if none exists yet. The first attach
 * also fetches the generated component, which is created lazily once behind componentLock.
 * getContext and onGetLayoutInflater then hand out that wrapped context instead of the raw host
 * context, and view models come through Hilt's default fragment factory. Subclasses must be
 * PickImageFragment, because the attach path casts this to it.
 */
package com.example.dr1_draw_sketch.screen.pickimage;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.BaseViewModelFragment;
import com.example.dr1_draw_sketch.base.SharedViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class PickImageBaseFragment<VB extends ViewBinding, VM extends SharedViewModel, MVM extends BaseViewModel> extends BaseViewModelFragment<VB, VM, MVM> implements GeneratedComponentManager<Object> {
    /**
     * Wrapped host context, created once by ensureComponentManager and never reset by this class.
     */
    public ContextWrapper componentManager;
    /**
     * Result of the get-context-fix flag lookup. When true, getContext returns the wrapper even
     * after the host context has become null.
     */
    public boolean componentManagerInjected;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component lookup runs only on the first attach,
     * whichever overload comes first.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            PickImageMarker marker = (PickImageMarker) generatedComponent();
            PickImageFragment fragment = (PickImageFragment) this;
            marker.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // Rejects a second attach to a different activity. If a wrapper already exists, it must
        // resolve to the activity now attaching, or checkState throws with this message.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            PickImageMarker marker = (PickImageMarker) generatedComponent();
            PickImageFragment fragment = (PickImageFragment) this;
            marker.getClass();
        }
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // The volatile field lets the unsynchronized first check see a fully built manager. The
        // result is the manager's own component, not the manager.
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null like a detached fragment.
        // Otherwise it returns the wrapper, creating it if needed, so a fragment with the flag set
        // keeps returning its first wrapper.
        if (super.getContext() == null && !componentManagerInjected) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models for this fragment, with the superclass factory as the
        // fallback it wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // super.getContext gives the unwrapped host context. The wrapper is built only while
            // componentManager is null, so every later call keeps the first wrapper.
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, from the same host context, and decides getContext's null
            // behaviour for the rest of the fragment's life.
            componentManagerInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the parent inflater into a Hilt wrapper lets views inflated for this fragment
        // see the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
