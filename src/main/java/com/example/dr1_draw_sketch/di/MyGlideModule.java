package com.example.dr1_draw_sketch.di;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.GlideBuilder;

public final class MyGlideModule extends AppGlideModule {
  @Override
  public final void applyOptions(Context context, GlideBuilder builder) {
    // 1 GiB disk cache
    builder.setDiskCache(new InternalCacheDiskCacheFactory(context,1073741824));
    // Takes the smaller of the heap limit and 0.65 GiB, then quarters it. A 512 MiB heap gives
    // 536870912 / 4 = 134217728 bytes.
    int memoryCache= (int) Math.min(Runtime.getRuntime().maxMemory(), 1073741824 * .65) /4;
    builder.setMemoryCache(new LruResourceCache(memoryCache));
  }

}
