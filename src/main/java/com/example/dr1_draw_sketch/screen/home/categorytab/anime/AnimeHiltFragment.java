/*
 * Adds Hilt support to a fragment base class. A FragmentComponentManager is built lazily, the host
 * context and layout inflater are wrapped in component-aware contexts, and an entry-point lookup
 * runs once on first attach. The injected flag is shared by both onAttach overloads, so only the
 * first to run does the lookup. initComponentContext builds the wrapper once. Afterwards
 * getContext returns that same wrapper, or null while there is no host context and the flag is
 * false.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.anime;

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

public abstract class AnimeHiltFragment<VB extends ViewBinding, VM extends SharedViewModel, MVM extends BaseViewModel> extends BaseViewModelFragment<VB, VM, MVM> implements GeneratedComponentManager<Object> {
   /**
    * Volatile so that the lock-free null check in generatedComponent does not see a partly built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Taken from the host context's get-context flag; when true, getContext still returns the
    * wrapper after the host context becomes null.
    */
   public boolean hasInjectedContext;
   public boolean injected = false;
   public ContextWrapper componentContext;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // An existing wrapper must come from this same activity; a second attach to another activity
      // fails the check with this message.
      dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         // The cast needs the generated component to implement AnimeEntryPoint, or it throws
         // ClassCastException.
         AnimeEntryPoint entryPoint = (AnimeEntryPoint) this.generatedComponent();
         AnimeFragment fragment = (AnimeFragment) this;
         entryPoint.getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         AnimeEntryPoint entryPoint = (AnimeEntryPoint) this.generatedComponent();
         AnimeFragment fragment = (AnimeFragment) this;
         entryPoint.getClass();
      }
   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.hasInjectedContext) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflating through a clone keeps the views it creates on the component-aware context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initComponentContext() {
      if (this.componentContext == null) {
         // super.getContext is used because the overridden getContext calls back into this method.
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
