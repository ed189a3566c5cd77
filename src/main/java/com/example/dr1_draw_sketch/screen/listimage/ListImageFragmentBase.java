package com.example.dr1_draw_sketch.screen.listimage;

import utils.ContextUtils;

import viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.BaseViewModelFragment;
import com.example.dr1_draw_sketch.base.SharedViewModel;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import component.GeneratedComponentManager;

/**
 * Base for ListImageFragment. It builds its component lazily, hands out a wrapped context, and
 * runs a one-time injection step on attach.
 */
public abstract class ListImageFragmentBase<VB extends ViewBinding,
        VM extends SharedViewModel, MVM extends BaseViewModel>
        extends BaseViewModelFragment<VB, VM, MVM> implements GeneratedComponentManager {

    public final Object componentLock = new Object();
    public volatile ComponentManager componentHolder;
    public boolean contextReady;
    public HiltContextWrapper componentManager;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag stops whichever onAttach overload runs second from repeating this block.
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
        // The condition holds on the first attach, when there is no wrapper yet, or on a re-attach
        // to the same activity.
        android.support.v4.media.session.b_2.j(
                this.componentManager == null || ComponentManager.findActivity(this.componentManager) == activity,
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
        // componentHolder is volatile, so a holder published under the lock is seen by the second
        // check. Only one ComponentManager is created.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach this returns null rather than wrapping a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.google.common.util.concurrent.e_2.m(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // The wrapper is built once and reused, so later attaches must be to the same activity.
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            contextReady = ContextUtils.isContextReady(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the wrapped context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
