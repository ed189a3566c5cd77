package com.example.dr1_draw_sketch;

import androidx.appcompat.app.AppCompatActivity;

import com.example.dr1_draw_sketch.data.repository.DrawRepository;
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl;
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl;
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity;
import com.example.dr1_draw_sketch.screen.splash.SplashActivity;

import java.util.Objects;

import appcompat.ActivityDelegate;
import contextaware.ContextReadyListener;

/**
 * The index picks the activity type and work done when the context becomes available: 0 is
 * MainActivity, 1 is OnBoardingActivity, 2 is SplashActivity. Any other value runs AppCompat
 * delegate setup.
 */
public final class ContextListener implements ContextReadyListener {
  public final int index;


  public ContextListener(AppCompatActivity activity, int index) {
    this.index = index;
    this.activity = activity;

  }
    public final AppCompatActivity activity;


  @Override
  public final void onContextAvailable(androidx.activity.m_2 ctx) {
    switch (index) {
      case 0: {
        // The cast throws ClassCastException if index 0 is paired with an activity that is not a
        // MainActivity. The same applies to each case below.
        InjectableActivity mainActivity = (MainActivity) activity;
        // The injected flag makes each case run at most once per activity instance, even if the
        // listener fires again.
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
          DrawRepository repository = (DrawRepository) ((AppComponent) onBoardingActivity.generatedComponent()).singletonC.drawRepository.get();
        }
        return;
      }
      case 2: {
        SplashActivity splashActivity = (SplashActivity) activity;
        if (!splashActivity.injected) {
          splashActivity.injected = true;
          SingletonComponent singletonC = ((AppComponent) splashActivity.generatedComponent()).singletonC;
          // Both repositories come from the singleton component, so every SplashActivity shares
          // the same instances.
          splashActivity.drawRepository = (DrawRepository) singletonC.drawRepository.get();
          splashActivity.remoteRepository = (RemoteRepositoryImpl) singletonC.remoteRepository.get();
          LocalRepositoryImpl localRepository = (LocalRepositoryImpl) singletonC.localRepository.get();
        }
        return;
      }
      default: {
        final ActivityDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        activity.getSavedStateRegistry().a("androidx:appcompat");
        delegate.onCreate();
        return;
      }
    }
    }
  }
