/*
 * Builds a RemoteRepositoryImpl from an ApiRepositoryImpl and a CategoryFilterMapper. Both
 * providers are kept until get(), which resolves each once per call and forwards the results to
 * newInstance, the plain constructor path.
 */
package com.example.dr1_draw_sketch.data.repository;

import com.example.dr1_draw_sketch.data.mapper.CategoryFilterMapper;
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRepositoryImpl_Factory implements Factory<RemoteRepositoryImpl> {
  private final Provider<ApiRepositoryImpl> apiRepositoryProvider;

  private final Provider<CategoryFilterMapper> categoryFilterMapperProvider;

  public RemoteRepositoryImpl_Factory(Provider<ApiRepositoryImpl> apiRepositoryProvider,
      Provider<CategoryFilterMapper> categoryFilterMapperProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.categoryFilterMapperProvider = categoryFilterMapperProvider;
  }

  @Override
  public RemoteRepositoryImpl get() {
    // When the mapper provider is the shared factory from CategoryFilterMapper_Factory.create(),
    // each get() here still receives a newly built mapper.
    return newInstance(apiRepositoryProvider.get(), categoryFilterMapperProvider.get());
  }

  public static RemoteRepositoryImpl_Factory create(
      Provider<ApiRepositoryImpl> apiRepositoryProvider,
      Provider<CategoryFilterMapper> categoryFilterMapperProvider) {
    return new RemoteRepositoryImpl_Factory(apiRepositoryProvider, categoryFilterMapperProvider);
  }

  public static RemoteRepositoryImpl newInstance(ApiRepositoryImpl apiRepository,
      CategoryFilterMapper categoryFilterMapper) {
    return new RemoteRepositoryImpl(apiRepository, categoryFilterMapper);
  }
}
