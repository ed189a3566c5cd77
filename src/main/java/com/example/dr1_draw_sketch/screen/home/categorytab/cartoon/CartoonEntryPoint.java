package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon;

/**
 * Empty marker that CartoonBaseFragment casts its generated component to on attach.
 */
public interface CartoonEntryPoint {
}
