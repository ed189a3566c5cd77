package com.example.dr1_draw_sketch.screen.album;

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
 * Subclasses must be AlbumFragment. Otherwise the one-time cast in onAttach throws
 * ClassCastException.
 */
public abstract class AlbumHiltFragment<VB extends G2.a_2, VM extends SharedViewModel, MVM extends BaseViewModel> extends BaseViewModelFragment<VB, VM, MVM> implements j7.b_2 {
   public final Object componentLock = new Object();
   public h7.h_2 componentContext;
   public volatile h7.f_2 componentManager;
   public boolean contextReady;
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      // The flag is set before the casts, so a second attach through either overload skips them.
      if (!this.injected) {
         this.injected = true;
         // The entry point declares no members, so injection reduces to these casts.
         AlbumEntryPoint entryPoint = (AlbumEntryPoint)this.a();
         AlbumFragment fragment = (AlbumFragment)this;
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      h7.h_2 componentContext = this.componentContext;
      // Passes only when no component context exists yet, or when h7.f_2.c of the existing one is
      // this same activity.
      android.support.v4.media.session.b_2.j(componentContext == null || h7.f_2.c(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         // The entry point declares no members, so injection reduces to these casts.
         AlbumEntryPoint entryPoint = (AlbumEntryPoint)this.a();
         AlbumFragment fragment = (AlbumFragment)this;
      }

   }

   @Override
   public final Object a() {
      // Double-checked creation. The volatile field lets readers skip the lock once it is set, and
      // the lock keeps two threads from building two managers.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new h7.f_2(this);
            }
         }
      }

      return this.componentManager.a();
   }

   @Override
   public final Context getContext() {
      // Returns null only when the framework context is null and contextReady is false. Otherwise
      // it returns the wrapped context, creating it on first use.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return com.google.common.util.concurrent.e_2.m(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initComponentContext() {
      // Built only once, and later calls keep the first instance even if super.getContext()
      // changes.
      if (this.componentContext == null) {
         this.componentContext = new h7.h_2(super.getContext(), this);
         this.contextReady = u0_2.u(super.getContext());
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater gives views inflated by this fragment an h7.h_2 as their context.
      return inflater.cloneInContext(new h7.h_2(inflater, this));
   }
}
