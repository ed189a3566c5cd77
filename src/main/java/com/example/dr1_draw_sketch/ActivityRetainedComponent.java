package com.example.dr1_draw_sketch;

import components.RetainedComponentMarker;
import components.RetainedEntryPointMarker;
import generated.ComponentMarker;
import retained.RetainedLifecycleProvider;

public final class ActivityRetainedComponent implements RetainedComponentMarker, RetainedEntryPointMarker, ComponentMarker {
  public final SingletonComponent singletonC;
  public final ActivityRetainedComponent selfComponent = this;
  /**
   * Created once per retained component, in the constructor.
   */
  public final dagger.internal.c_2 lifecycleProvider;

  public ActivityRetainedComponent(
      SingletonComponent singletonC) {
    this.singletonC = singletonC;
    this.lifecycleProvider = dagger.internal.a_2.a(new RetainedLifecycleProvider());
  }

}
