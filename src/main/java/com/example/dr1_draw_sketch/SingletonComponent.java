/*
 * Application-wide component holding the app module, the application context module and eight
 * singleton providers. Each provider is a SwitchingProvider with group 0, wrapped in DoubleCheck
 * so its object is created on the first get and then reused. Retained, activity, view-model and
 * fragment components all keep a reference to this one instance, and ContextListener reaches it
 * directly for SplashActivity.
 */
package com.example.dr1_draw_sketch;

import com.example.dr1_draw_sketch.di.AppModule;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;

public final class SingletonComponent implements SingletonMarker, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFixEntryPoint, dagger.hilt.components.SingletonComponent, GeneratedComponent {

  public final AppModule appModule;

  public final ApplicationContextModule viewModule;

  public final SingletonComponent selfComponent = this;

  public final dagger.internal.Provider remoteSourceProvider;

  public final dagger.internal.Provider localRepositoryProvider;

  public final dagger.internal.Provider databaseProvider;

  public final dagger.internal.Provider networkProvider;

  public final dagger.internal.Provider preferenceProvider;

  public final dagger.internal.Provider remoteRepositoryProvider;

  public final dagger.internal.Provider drawRepositoryProvider;

  public final dagger.internal.Provider analyticsProvider;

  public SingletonComponent(
      AppModule appModule,
      ApplicationContextModule viewModule) {
    this.appModule = appModule;
    this.viewModule = viewModule;
    // Ids in group 0 are not assigned in ascending order; drawRepositoryProvider is id 0 yet is
    // set near the end. The order is harmless because DoubleCheck.provider does not call get, so
    // no object is built until after the constructor has set every field.
    remoteSourceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 2, 0));
    localRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 1, 0));
    databaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 6, 0));
    networkProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 5, 0));
    preferenceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 4, 0));
    remoteRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 3, 0));
    drawRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 0, 0));
    analyticsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider(this, 7, 0));
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        return new ActivityRetainedComponent(SingletonComponent.this);
      }
    };
  }

  /** No module disables the fragment getContext() fix. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }
}
