/*
 * Builds a LocalRepositoryImpl from three DAOs, for images, albums and anime albums. The providers
 * are stored on construction and resolved only inside get(), once each per call, in image, album,
 * anime order. newInstance skips the providers and calls the constructor directly.
 */
package com.example.dr1_draw_sketch.data.repository;

import com.example.dr1_draw_sketch.data.dao.AlbumDao;
import com.example.dr1_draw_sketch.data.dao.AnimeAlbumDao;
import com.example.dr1_draw_sketch.data.dao.ImageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalRepositoryImpl_Factory implements Factory<LocalRepositoryImpl> {
  private final Provider<ImageDao> imageDaoProvider;

  private final Provider<AlbumDao> albumDaoProvider;

  private final Provider<AnimeAlbumDao> animeDaoProvider;

  public LocalRepositoryImpl_Factory(Provider<ImageDao> imageDaoProvider,
      Provider<AlbumDao> albumDaoProvider, Provider<AnimeAlbumDao> animeDaoProvider) {
    this.imageDaoProvider = imageDaoProvider;
    this.albumDaoProvider = albumDaoProvider;
    this.animeDaoProvider = animeDaoProvider;
  }

  @Override
  public LocalRepositoryImpl get() {
    // A new LocalRepositoryImpl is built on every call; whether the DAOs behind it are shared
    // depends on how their providers are scoped.
    return newInstance(imageDaoProvider.get(), albumDaoProvider.get(), animeDaoProvider.get());
  }

  public static LocalRepositoryImpl_Factory create(Provider<ImageDao> imageDaoProvider,
      Provider<AlbumDao> albumDaoProvider, Provider<AnimeAlbumDao> animeDaoProvider) {
    return new LocalRepositoryImpl_Factory(imageDaoProvider, albumDaoProvider, animeDaoProvider);
  }

  public static LocalRepositoryImpl newInstance(ImageDao imageDao, AlbumDao albumDao,
      AnimeAlbumDao animeDao) {
    return new LocalRepositoryImpl(imageDao, albumDao, animeDao);
  }
}
