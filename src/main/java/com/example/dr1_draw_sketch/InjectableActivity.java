/*
 * Base activity for screens that get a Hilt activity component. The constructor registers a
 * ContextListener chosen by componentId. onCreate takes the saved-state holder from the lazily
 * built component manager, and onDestroy clears it. generatedComponent and the component manager
 * share one lazily created ActivityComponentManager per activity.
 */
package com.example.dr1_draw_sketch;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.example.dr1_draw_sketch.base.BaseActivity;
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity;

import java.util.Objects;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Only 1 selects OnBoardingActivity; every other value makes the constructor treat this object
   * as a MainActivity.
   */
  public final int componentId;
  /**
   * ContextListener sets this on its first run for indexes 0 and 1, so later context callbacks
   * skip injection.
   */
  public boolean injected = false;
  public InjectableActivity(int componentId) {
    this.componentId = componentId;
    switch (componentId) {
      case 1:
        // The cast needs this object to be an OnBoardingActivity; the default branch likewise
        // needs a MainActivity, or construction throws ClassCastException.
        addOnContextAvailableListener(new ContextListener((OnBoardingActivity) this, 1));
        break;
      default:
        addOnContextAvailableListener(new ContextListener((MainActivity) this, 0));
        break;
    }
  }
  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it before clearing.
   */
  public SavedStateHandleHolder savedStateHandleHolder;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
      this.savedStateHandleHolder= savedStateHandleHolder;
      // Extras are passed to the holder only while it reports itself invalid; otherwise the holder
      // is left as it is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
}
@Override
public final void onDestroy() {
  super.onDestroy();
  SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
  if (savedStateHandleHolder != null)
    savedStateHandleHolder.clear();
}

@Override
public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  // Hilt wraps this default factory and falls back to it for view models whose names are not in
  // AppComponent's key set.
  ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
  Objects.requireNonNull(defaultViewModelProviderFactory);
  // Hilt's factory: keys and view-model component come from AppComponent.viewModelComponentBuilder.
  return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
}

/**
 * Double-checked locking. The volatile field lets the unlocked read skip the lock once the manager
 * exists, and the second null check inside the lock stops two threads from each creating one.
 */
public final ActivityComponentManager getComponentManager() {
    if  (this.componentManager == null) {
      final Object lock = this.componentLock;
      synchronized (lock) {
        if (this.componentManager == null) {
          this.componentManager= new ActivityComponentManager(this);
        }
      }
    }
  return this.componentManager;
}

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }
}
