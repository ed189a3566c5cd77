package com.example.dr1_draw_sketch.screen.drawingcompleted;

import context.ContextUtils;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import generated.GeneratedComponentManager;
import viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0_2;

import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.BaseViewModelFragment;
import com.example.dr1_draw_sketch.base.SharedViewModel;

/**
 * Base class that attaches the Hilt component and context wrapper to the drawing completed fragment.
 */
public abstract class DrawingCompletedHiltFragment<VB extends ViewBinding,VM extends SharedViewModel,MVM extends BaseViewModel>
        extends BaseViewModelFragment<VB,VM,MVM> implements GeneratedComponentManager {
    public boolean injected;
    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully
     * built ComponentManager.
     */
    public volatile ComponentManager generatedComponent;
    public HiltContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so injection runs once even if both are called for one
     * attach.
     */
    public boolean injectedOnAttach = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectedOnAttach) {
            injectedOnAttach = true;

            // The cast throws ClassCastException if the component lacks this injector; getClass()
            // throws if it is null.
            DrawingCompletedInjector injector = (DrawingCompletedInjector) generatedComponent();
            DrawingCompletedFragment fragment = (DrawingCompletedFragment) this;
            injector.getClass();

        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds on first attach, or when reattaching to the same activity, because the wrapper
        // keeps the first context it was given.
        android.support.v4.media.session.b_2.j(componentManager == null || ComponentManager.getActivity(componentManager) == activity,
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
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and no Hilt context recorded, callers get null instead of a
        // wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final d0_2 getDefaultViewModelProviderFactory() {
        return com.google.common.util.concurrent.e_2.m(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        // Built once from the first base context; later attaches reuse it.
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            injected = ContextUtils.hasHiltContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {


        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so views inflated for this fragment get the Hilt wrapper as their
        // context.
        return inflater.cloneInContext(
                new HiltContextWrapper(inflater, this));
    }


}
