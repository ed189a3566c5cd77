/*
 * Base class that gives an album fragment subclass its Hilt component, a context wrapped around
 * that component, and the Hilt ViewModel factory. Either onAttach overload first wraps the host
 * context through initComponentContext. On the first attach only, it then casts the component to
 * AlbumEntryPoint and this to AlbumFragment. generatedComponent creates its
 * FragmentComponentManager on first use. getContext and onGetLayoutInflater hand out wrappers, so
 * context lookups and inflated views reach the component.
 */
package com.example.dr1_draw_sketch.screen.album;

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

public abstract class AlbumHiltFragment<VB extends ViewBinding, VM extends SharedViewModel, MVM extends BaseViewModel> extends BaseViewModelFragment<VB, VM, MVM> implements GeneratedComponentManager<Object> {
   /**
    * Lock taken only while componentManager is still null; since that field is volatile, the lock
    * is skipped once it is set.
    */
   public final Object componentLock = new Object();
   public ContextWrapper componentContext;
   public volatile FragmentComponentManager componentManager;
   /**
    * True when the Hilt getContext fix is disabled, in which case getContext still returns the
    * wrapper after the fragment loses its base context.
    */
   public boolean contextReady;
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      if (!this.injected) {
         // Flipping the flag first keeps the casts to one run even if both onAttach overloads or a
         // reattach reach this point.
         this.injected = true;
         // The entry point declares no members, so injection reduces to these casts.
         AlbumEntryPoint entryPoint = (AlbumEntryPoint)this.generatedComponent();
         AlbumFragment fragment = (AlbumFragment)this;
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // Fails with IllegalStateException if the existing wrapper belongs to another activity,
      // meaning the same fragment object was attached to a new host.
      dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         // The entry point declares no members, so injection reduces to these casts.
         AlbumEntryPoint entryPoint = (AlbumEntryPoint)this.generatedComponent();
         AlbumFragment fragment = (AlbumFragment)this;
      }

   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // With the fix enabled, a detached fragment gets null here; with it disabled, it gets the
      // wrapper created at attach.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned over a wrapper of itself, so views inflated for this fragment get a
      // context that carries the component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
