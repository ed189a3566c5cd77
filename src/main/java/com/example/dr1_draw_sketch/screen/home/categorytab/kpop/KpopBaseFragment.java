/*
 * Gives KpopFragment its Hilt dependency component. It creates a FragmentComponentManager lazily,
 * wraps the fragment's context and layout inflater so code reached through them sees that
 * component, and supplies Hilt's view-model factory. Both onAttach overloads build the wrapped
 * context and resolve the entry point, and injectionDone ensures that happens only once.
 * getContext, initComponentContext and onGetLayoutInflater share componentContext, which is built
 * on first need and never cleared, so the wrapper outlives a detach.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.example.dr1_draw_sketch.base.BaseViewModel;
import com.example.dr1_draw_sketch.base.BaseViewModelFragment;
import com.example.dr1_draw_sketch.base.SharedViewModel;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class KpopBaseFragment<VB extends ViewBinding, VM extends SharedViewModel, MVM extends BaseViewModel>
    extends BaseViewModelFragment<VB, VM, MVM>
    implements GeneratedComponentManager<Object> {

  /**
   * volatile so the double-checked locking in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;
  public ContextWrapper componentContext;
  /**
   * Taken from FragmentGetContextFix. When true, getContext keeps returning the wrapper even after
   * the base context is gone.
   */
  public boolean isHiltContext;
  public final Object componentLock = new Object();
  public boolean injectionDone = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    initComponentContext();

    // Resolve the injection entry point once per instance
    if (!injectionDone) {
      injectionDone = true;
      // Both casts throw ClassCastException if the component does not implement
      // KpopFragmentEntryPoint or this subclass is not KpopFragment.
      KpopFragmentEntryPoint entryPoint = (KpopFragmentEntryPoint) generatedComponent();

      KpopFragment fragment = (KpopFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper hiltContext = componentContext;

    // Reattaching to a different activity fails here with IllegalStateException, because
    // componentContext still wraps the first one.
    dagger.hilt.internal.Preconditions.checkState(
        hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initComponentContext();

    // Resolve the injection entry point once per instance
    if (!injectionDone) {
      injectionDone = true;
      KpopFragmentEntryPoint entryPoint = (KpopFragmentEntryPoint) generatedComponent();

      KpopFragment fragment = (KpopFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first check skips the lock on the common path; the second, under componentLock, stops
    // two threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null after a detach unless the flag keeps the wrapper available.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }

    initComponentContext();

    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models can be built, while other view models fall
    // back to the base factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      Context baseContext = super.getContext();
      // Runs only while componentContext is null, so the wrapper keeps whatever context was
      // present at the first call.
      componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater in a wrapper context lets views inflated for this fragment reach its
    // component, not only the activity's.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }
}
