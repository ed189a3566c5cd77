/*
 * Supplies dependency-injection plumbing for the drawing-completed screen on top of
 * BaseViewModelFragment. It lazily builds a FragmentComponentManager and a context wrapper, which
 * getContext and the layout inflater hand out, and routes view models through Hilt's default
 * factory. Both onAttach overloads first call initComponentManager and then fetch the component,
 * which injectedOnAttach limits to once. Each overload casts this to DrawingCompletedFragment, so
 * that is the only subclass these methods accept.
 */
package com.example.dr1_draw_sketch.screen.drawingcompleted;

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

/**
 * Base class that attaches the Hilt component and context wrapper to the drawing completed fragment.
 */
public abstract class DrawingCompletedHiltFragment<VB extends ViewBinding,VM extends SharedViewModel,MVM extends BaseViewModel>
        extends BaseViewModelFragment<VB,VM,MVM> implements GeneratedComponentManager<Object> {
    /**
     * Read from the get-context-fix flag. When true, getContext returns the wrapper even after the
     * base fragment's own context has become null.
     */
    public boolean injected;
    /**
     * Created lazily by generatedComponent while holding componentLock. It is volatile so that the
     * unlocked first check sees a fully built instance.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Wraps the base context on first need; once set, initComponentManager leaves both it and the
     * injected flag unchanged.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Both attach overloads check this flag, so only the first attach call of the pair fetches the
     * component.
     */
    public boolean injectedOnAttach = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectedOnAttach) {
            injectedOnAttach = true;

            // The cast throws ClassCastException if the component does not implement
            // DrawingCompletedInjector.
            DrawingCompletedInjector injector = (DrawingCompletedInjector) generatedComponent();
            DrawingCompletedFragment fragment = (DrawingCompletedFragment) this;
            injector.getClass();

        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, its activity must be the one passed in. Otherwise
        // checkState throws with the message below, so a second attach to a different activity
        // fails.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injectedOnAttach) {
            injectedOnAttach = true;

            DrawingCompletedInjector injector = (DrawingCompletedInjector) generatedComponent();
            DrawingCompletedFragment fragment = (DrawingCompletedFragment) this;
            injector.getClass();

        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock once the manager is built, and
        // the inner test stops two threads from each creating one.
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
        // Returns null as a detached fragment normally would; when the flag is set, the wrapper is
        // returned instead.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed in as the delegate that Hilt's factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // The flag is read together with the wrapper, so both reflect the context present at
            // that first call.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {


        // The clone carries a context wrapper built around the base inflater, so views inflated
        // for this fragment get the fragment-scoped context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }


}
