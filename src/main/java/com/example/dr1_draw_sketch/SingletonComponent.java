package com.example.dr1_draw_sketch;

import com.android.haki.view.Wrapper;

import components.SingletonComponentMarker;
import entrypoints.AppEntryPoint;
import generated.ComponentMarker;
import modules.AppModule;

public final class SingletonComponent implements SingletonMarker, AppEntryPoint, SingletonComponentMarker, ComponentMarker {

  public final AppModule appModule;

  public final Wrapper viewModule;

  public final SingletonComponent selfComponent = this;

  public final dagger.internal.c_2 network;

  public final dagger.internal.c_2 localRepository;

  public final dagger.internal.c_2 com_example_dr1_draw_sketch_data_source_local_LocalDatabase;

  public final dagger.internal.c_2 preference;

  public final dagger.internal.c_2 com_example_dr1_draw_sketch_data_source_local_StorageDataSource;

  public final dagger.internal.c_2 remoteRepository;

  public final dagger.internal.c_2 drawRepository;

  public final dagger.internal.c_2 connectivity;

  /**
   * All eight providers are wrapped once here, so each field is fixed for the lifetime of this
   * component.
   */
  public SingletonComponent(
      AppModule appModule,
      Wrapper viewModule) {
    this.appModule = appModule;
    this.viewModule = viewModule;
    // Each provider gets a distinct second argument from 0 to 7. The third argument is 0 for all
    // of them. A new binding needs an unused value for the second argument.
    network = dagger.internal.a_2.a(new SwitchingProvider(this, 2, 0));
    localRepository = dagger.internal.a_2.a(new SwitchingProvider(this, 1, 0));
    com_example_dr1_draw_sketch_data_source_local_LocalDatabase = dagger.internal.a_2.a(new SwitchingProvider(this, 6, 0));
    preference = dagger.internal.a_2.a(new SwitchingProvider(this, 5, 0));
    com_example_dr1_draw_sketch_data_source_local_StorageDataSource = dagger.internal.a_2.a(new SwitchingProvider(this, 4, 0));
    remoteRepository = dagger.internal.a_2.a(new SwitchingProvider(this, 3, 0));
    drawRepository = dagger.internal.a_2.a(new SwitchingProvider(this, 0, 0));
    connectivity = dagger.internal.a_2.a(new SwitchingProvider(this, 7, 0));
  }
}
