package com.example.dr1_draw_sketch.screen.home.categorytab.total;

import util.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.BaseViewModelFragment;
import com.example.dr1_draw_sketch.base.SharedViewModel;

import G2.a_2;

import component.ComponentManager;
import component.HiltContextWrapper;

import j7.b_2;

/**
 * Base of TotalFragment that supplies a component-scoped context, layout inflater and view-model
 * factory, all built from one ComponentManager.
 */
public abstract class TotalBaseFragment<VB extends a_2, VM extends SharedViewModel, MVM extends BaseViewModel>
    extends BaseViewModelFragment<VB, VM, MVM>
    implements b_2 {

  public volatile ComponentManager componentManager;
  public HiltContextWrapper componentContext;
  public boolean isHiltContext;
  public final Object componentLock = new Object();
  public boolean injectionDone = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    initComponentContext();

    // Resolve the injection entry point once per instance
    if (!injectionDone) {
      // The flag is set before the lookup, so a later attach through either overload skips it,
      // even if this lookup throws.
      injectionDone = true;
      TotalFragmentEntryPoint entryPoint = (TotalFragmentEntryPoint) a();

      TotalFragment fragment = (TotalFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    HiltContextWrapper hiltContext = componentContext;

    // The condition holds only when no wrapper exists yet or the existing one wraps this same
    // activity, because the wrapper is built once and kept.
    android.support.v4.media.session.b_2.j(
        hiltContext == null || ComponentManager.findActivity(hiltContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initComponentContext();

    // Resolve the injection entry point once per instance
    if (!injectionDone) {
      injectionDone = true;
      TotalFragmentEntryPoint entryPoint = (TotalFragmentEntryPoint) a();

      TotalFragment fragment = (TotalFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final Object a() {
    // The volatile field makes the built manager visible to other threads, and the re-check under
    // the lock ensures only one is ever built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }

    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null only while the base context is null and no Hilt context was recorded; otherwise the
    // wrapper is built on demand.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }

    initComponentContext();

    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.google.common.util.concurrent.e_2.m(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      Context baseContext = super.getContext();
      componentContext = new HiltContextWrapper(baseContext, this);
      // Recorded from the base context at the moment the wrapper is first built, and not
      // recomputed later.
      isHiltContext = ContextUtils.isHiltContext(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(new HiltContextWrapper(baseLayoutInflater, this));
  }
}
