/*
 * Supplies CategoryFilterMapper objects, which take no dependencies. create() always returns one
 * shared factory kept in InstanceHolder, but get() still constructs a new mapper on every call.
 */
package com.example.dr1_draw_sketch.data.mapper;

import dagger.internal.Factory;

public final class CategoryFilterMapper_Factory implements Factory<CategoryFilterMapper> {
  @Override
  public CategoryFilterMapper get() {
    return newInstance();
  }

  public static CategoryFilterMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CategoryFilterMapper newInstance() {
    return new CategoryFilterMapper();
  }

  /**
   * The nested holder class is loaded only on first use, so the shared factory is built lazily and
   * only once.
   */
  public static final class InstanceHolder {
    private static final CategoryFilterMapper_Factory INSTANCE = new CategoryFilterMapper_Factory();

    private InstanceHolder() {}

    public static CategoryFilterMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
