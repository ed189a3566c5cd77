/*
 * Links the singleton component to per-activity components. It keeps the SingletonComponent that
 * built it and hands out one retained lifecycle, created lazily on first request. It also returns
 * builders that make a new AppComponent for an activity, passing down both the singleton component
 * and itself.
 */
package com.example.dr1_draw_sketch;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityComponentBuilderEntryPoint, GeneratedComponent {
  public final SingletonComponent singletonC;
  public final ActivityRetainedComponent selfComponent = this;
  public final dagger.internal.Provider lifecycleProvider;

  public ActivityRetainedComponent(
      SingletonComponent singletonC) {
    this.singletonC = singletonC;
    // DoubleCheck runs the lifecycle factory at most once, so every call to
    // getActivityRetainedLifecycle on this component returns the same lifecycle object.
    this.lifecycleProvider = dagger.internal.DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) lifecycleProvider.get();
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        return this;
      }

      @Override
      public AppComponent build() {
        // Each build call makes a new AppComponent. ActivityRetainedComponent.this is the
        // enclosing component, not the anonymous builder.
        return new AppComponent(singletonC, ActivityRetainedComponent.this);
      }
    };
  }
}
