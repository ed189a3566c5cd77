package com.example.dr1_draw_sketch.screen.home.search_tag;

import Z5.u0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.BaseViewModelFragment;
import com.example.dr1_draw_sketch.base.SharedViewModel;

public abstract class SearchTagBaseFragment<VB extends G2.a_2, VM extends SharedViewModel, MVM extends BaseViewModel>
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
        if (!injected) {
            injected = true;
            SearchTagHost host = (SearchTagHost) a();
            SearchTagFragment fragment = (SearchTagFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h7.h_2 wrapper = this.contextWrapper;
        android.support.v4.media.session.b_2.j(wrapper == null || h7.f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SearchTagHost host = (SearchTagHost) a();
            SearchTagFragment fragment = (SearchTagFragment) this;
        }
    }

    @Override
    public final Object a() {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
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
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new h7.h_2(context, this);
            getContextFixDisabled = u0_2.u(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new h7.h_2(inflater, this));
    }
}
