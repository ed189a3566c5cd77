package com.example.dr1_draw_sketch.di;

import app.image.CacheDirectoryFactory;
import app.image.DiskCacheFactory;
import app.image.MemoryCache;

import android.content.Context;

import androidx.camera.core.impl.utils.executor.g_2;

import com.bumptech.glide.d_2;

public final class MyGlideModule extends g_2 {
  @Override
  public final void c(Context context, d_2 builder) {
    // 1 GiB disk cache
    builder.i=new DiskCacheFactory(new CacheDirectoryFactory(context,false,0),1073741824);
    // Takes the larger of the heap limit and 0.65 GiB, then quarters it. A 512 MiB heap gives
    // 697932185 / 4 = 174483046 bytes.
    int memoryCache= (int) Math.max((int) Runtime.getRuntime().maxMemory(), 1073741824 * .65) /4;
    builder.f=new MemoryCache(memoryCache);
  }

}
