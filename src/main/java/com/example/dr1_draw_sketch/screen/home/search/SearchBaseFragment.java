package com.example.dr1_draw_sketch.screen.home.search;

import Z5.u0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.BaseViewModelFragment;
import com.example.dr1_draw_sketch.base.SharedViewModel;

/**
 * This fragment base wraps its context and layout inflater, and builds one component manager per
 * instance on first use.
 */
public abstract class SearchBaseFragment<VB extends G2.a_2, VM extends SharedViewModel, MVM extends BaseViewModel>
        extends BaseViewModelFragment<VB, VM, MVM> implements j7.b_2 {

    public h7.h_2 contextWrapper;

    public boolean getContextFixDisabled;

    public volatile h7.f_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag keeps the host lookup to one run, even when both onAttach overloads
        // fire for one attach.
        if (!injected) {
            injected = true;
            SearchHost host = (SearchHost) a();
            SearchFragment fragment = (SearchFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h7.h_2 wrapper = this.contextWrapper;
        // This fails if the same instance is attached again to a different activity, because the
        // wrapper keeps the first context.
        android.support.v4.media.session.b_2.j(wrapper == null || h7.f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SearchHost host = (SearchHost) a();
            SearchFragment fragment = (SearchFragment) this;
        }
    }

    @Override
    public final Object a() {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
            // The field is volatile, so the second check sees a fully built manager. The lock
            // stops two threads from each creating one.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new h7.f_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final Context getContext() {
        // This returns null once the base context is gone, unless getContextFixDisabled was set.
        // In that case the stored wrapper is still returned after detach.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.google.common.util.concurrent.e_2.m(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and reused across later attaches. getContextFixDisabled is
        // fixed at that same moment.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new h7.h_2(context, this);
            getContextFixDisabled = u0_2.u(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning ties inflated views to the wrapped context rather than the plain one.
        return inflater.cloneInContext(new h7.h_2(inflater, this));
    }
}
