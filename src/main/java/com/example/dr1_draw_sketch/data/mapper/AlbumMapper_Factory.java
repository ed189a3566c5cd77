/*
 * Supplies AlbumMapper objects to Dagger. get() asks the stored ImageMapper provider for a mapper
 * and hands it to newInstance, so every call builds a new AlbumMapper around whatever ImageMapper
 * that provider returns.
 */
package com.example.dr1_draw_sketch.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumMapper_Factory implements Factory<AlbumMapper> {
  private final Provider<ImageMapper> imageMapperProvider;

  public AlbumMapper_Factory(Provider<ImageMapper> imageMapperProvider) {
    this.imageMapperProvider = imageMapperProvider;
  }

  @Override
  public AlbumMapper get() {
    return newInstance(imageMapperProvider.get());
  }

  public static AlbumMapper_Factory create(Provider<ImageMapper> imageMapperProvider) {
    return new AlbumMapper_Factory(imageMapperProvider);
  }

  public static AlbumMapper newInstance(ImageMapper imageMapper) {
    return new AlbumMapper(imageMapper);
  }
}
