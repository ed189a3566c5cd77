/*
 * Runs one-time setup when an activity's context becomes available, with the work chosen by the
 * index given at construction. Index 0 expects MainActivity, 1 OnBoardingActivity and 2
 * SplashActivity; the casts throw ClassCastException on any other pairing. Any other index
 * installs the AppCompat view factory and restores the delegate's state. Cases 0 and 1 keep their
 * run-once flag on the InjectableActivity, while case 2 keeps it on this listener, so a listener
 * must stay with the activity it was made for.
 */
package com.example.dr1_draw_sketch;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.example.dr1_draw_sketch.data.repository.DrawRepository;
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl;
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl;
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity;
import com.example.dr1_draw_sketch.screen.splash.SplashActivity;

import java.util.Objects;

import dagger.hilt.EntryPoints;

public final class ContextListener implements OnContextAvailableListener {
  public final int index;
  /** Set once index 2 has injected its SplashActivity, which has no Hilt base holding the flag. */
  public boolean injected = false;


  public ContextListener(AppCompatActivity activity, int index) {
    this.index = index;
    this.activity = activity;

  }
    public final AppCompatActivity activity;


  @Override
  public final void onContextAvailable(Context ctx) {
    switch (index) {
      case 0: {
        // Asking for generatedComponent creates the activity component on first use, through
        // InjectableActivity.getComponentManager.
        InjectableActivity mainActivity = (MainActivity) activity;
        if (!mainActivity.injected) {
          mainActivity.injected = true;
          // The injector has nothing to inject; only the component's type is checked.
          Objects.requireNonNull((MainComponentMarker) mainActivity.generatedComponent());
        }
        return;
      }
      case 1: {
        InjectableActivity onBoardingActivity = (OnBoardingActivity) activity;
        if (!onBoardingActivity.injected) {
          onBoardingActivity.injected = true;
          // Calling get creates the singleton DrawRepository now if it does not exist yet. The
          // returned reference is not stored anywhere.
          DrawRepository repository = (DrawRepository) ((AppComponent) onBoardingActivity.generatedComponent()).singletonC.drawRepositoryProvider.get();
        }
        return;
      }
      case 2: {
        SplashActivity splashActivity = (SplashActivity) activity;
        if (!injected) {
          injected = true;
          // SplashActivity has no activity component, so its dependencies come straight from the
          // application's singleton component through EntryPoints.
          SingletonComponent singletonC = EntryPoints.get(splashActivity.getApplication(), SingletonComponent.class);
          splashActivity.drawRepository = (DrawRepository) singletonC.drawRepositoryProvider.get();
          splashActivity.remoteRepository = (RemoteRepositoryImpl) singletonC.remoteRepositoryProvider.get();
          // Fetched only so the singleton LocalRepositoryImpl gets created. The local variable is
          // discarded.
          LocalRepositoryImpl localRepository = (LocalRepositoryImpl) singletonC.localRepositoryProvider.get();
        }
        return;
      }
      default: {
        final AppCompatDelegate delegate = activity.getDelegate();
        // The view factory must be installed before delegate.onCreate. The saved state is read
        // under the same "androidx:appcompat" key the AppCompat library uses, and consuming it
        // removes it from the registry.
        delegate.installViewFactory();
        Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate(state);
        return;
      }
    }
    }
  }
