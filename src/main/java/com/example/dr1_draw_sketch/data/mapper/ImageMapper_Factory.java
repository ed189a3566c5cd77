/*
 * Works like the category filter factory: create() returns one shared factory from InstanceHolder,
 * and each get() or newInstance() call builds a fresh ImageMapper.
 */
package com.example.dr1_draw_sketch.data.mapper;

import dagger.internal.Factory;

public final class ImageMapper_Factory implements Factory<ImageMapper> {
  @Override
  public ImageMapper get() {
    return newInstance();
  }

  public static ImageMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ImageMapper newInstance() {
    return new ImageMapper();
  }

  public static final class InstanceHolder {
    private static final ImageMapper_Factory INSTANCE = new ImageMapper_Factory();

    private InstanceHolder() {}

    public static ImageMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
