/*
 * Builds a DrawRepository from four dependencies: the local repository, the remote repository, and
 * the image and album mappers. The constructor and create() only store the providers, and nothing
 * is resolved until get(). Each get() call asks every provider once, in that order, and passes the
 * results to newInstance. newInstance is the direct constructor path for callers that already hold
 * the four objects.
 */
package com.example.dr1_draw_sketch.data.repository;

import com.example.dr1_draw_sketch.data.mapper.AlbumMapper;
import com.example.dr1_draw_sketch.data.mapper.ImageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawRepository_Factory implements Factory<DrawRepository> {
  private final Provider<LocalRepositoryImpl> localRepositoryProvider;

  private final Provider<RemoteRepositoryImpl> remoteRepositoryProvider;

  private final Provider<ImageMapper> imageMapperProvider;

  private final Provider<AlbumMapper> albumMapperProvider;

  public DrawRepository_Factory(Provider<LocalRepositoryImpl> localRepositoryProvider,
      Provider<RemoteRepositoryImpl> remoteRepositoryProvider,
      Provider<ImageMapper> imageMapperProvider, Provider<AlbumMapper> albumMapperProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.imageMapperProvider = imageMapperProvider;
    this.albumMapperProvider = albumMapperProvider;
  }

  @Override
  public DrawRepository get() {
    // Each call resolves all four providers again, so whether repositories and mappers are shared
    // depends on how those providers are scoped, not on this factory.
    return newInstance(localRepositoryProvider.get(), remoteRepositoryProvider.get(), imageMapperProvider.get(), albumMapperProvider.get());
  }

  public static DrawRepository_Factory create(
      Provider<LocalRepositoryImpl> localRepositoryProvider,
      Provider<RemoteRepositoryImpl> remoteRepositoryProvider,
      Provider<ImageMapper> imageMapperProvider, Provider<AlbumMapper> albumMapperProvider) {
    return new DrawRepository_Factory(localRepositoryProvider, remoteRepositoryProvider, imageMapperProvider, albumMapperProvider);
  }

  public static DrawRepository newInstance(LocalRepositoryImpl localRepository,
      RemoteRepositoryImpl remoteRepository, ImageMapper imageMapper, AlbumMapper albumMapper) {
    return new DrawRepository(localRepository, remoteRepository, imageMapper, albumMapper);
  }
}
