package com.example.dr1_draw_sketch;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.example.dr1_draw_sketch.base.BaseActivity;
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity;

import java.util.Objects;

import app.comparators.MultiTypeAdapter;
import components.ActivityComponentHolder;
import extras.Extras;
import factories.FactoryBundle;
import generated.ComponentHolder;
import lookup.EntryPointLookup;
import state.SavedStateHolder;
import viewmodels.ActivityFactoryEntryPoint;
import viewmodels.ViewModelFactory;

public abstract class InjectableActivity extends BaseActivity implements ComponentHolder {

  /**
   * Volatile so that the unlocked null check in getComponentManager never sees a partly built
   * holder.
   */
  public volatile ActivityComponentHolder componentManager;

  public final Object componentLock = new Object();

  public final int componentId;
  public boolean injected = false;
  /**
   * A componentId of 1 expects an OnBoardingActivity subclass. Any other id expects a
   * MainActivity, and a mismatch throws ClassCastException here.
   */
  public InjectableActivity(int componentId) {
    this.componentId = componentId;
    switch (componentId) {
      case 1:
        // Registered in the constructor so the listener is in place before onCreate makes the
        // context available.
        addOnContextAvailableListener(new ContextListener((OnBoardingActivity) this, 1));
        break;
      default:
        addOnContextAvailableListener(new ContextListener((MainActivity) this, 0));
        break;
    }
  }
  public SavedStateHolder savedStateHandleHolder;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Skipped entirely when the application is not a ComponentHolder. In that case
    // savedStateHandleHolder stays null, which onDestroy allows for.
    if (getApplication() instanceof ComponentHolder) {
      SavedStateHolder savedStateHandleHolder = this.getComponentManager().getSavedStateHolder();
      this.savedStateHandleHolder= savedStateHandleHolder;
      final Extras defaultViewModelCreationExtras = savedStateHandleHolder.extras;
      // Creation extras are filled only once and are never overwritten while set.
      if (defaultViewModelCreationExtras == null) {
        savedStateHandleHolder.extras = this.getDefaultViewModelCreationExtras();
      }
    }
}
@Override
public final void onDestroy() {
  super.onDestroy();
  SavedStateHolder savedStateHandleHolder = this.savedStateHandleHolder;
  // Clears the extras so the holder keeps no reference to this activity's extras after destroy.
  if (savedStateHandleHolder != null)
    savedStateHandleHolder.extras = null;
}

@Override
public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
  FactoryBundle factoryBundle = ((AppComponent) EntryPointLookup.get(this, ActivityFactoryEntryPoint.class)).viewModelComponentBuilder();
  // Fails fast with NullPointerException if the base factory is null.
  Objects.requireNonNull(defaultViewModelProviderFactory);
  MultiTypeAdapter componentBuilder = (MultiTypeAdapter) factoryBundle.componentBuilder;
  dagger.internal.b_2 keys = (dagger.internal.b_2) factoryBundle.keys;
  return new ViewModelFactory(keys, defaultViewModelProviderFactory, componentBuilder);
}

/**
 * Double-checked locking: the holder is created at most once even if several threads call this at
 * the same time.
 */
public final ActivityComponentHolder getComponentManager() {
    if  (this.componentManager == null) {
      final Object lock = this.componentLock;
      synchronized (lock) {
        if (this.componentManager == null) {
          this.componentManager= new ActivityComponentHolder(this);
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
