/*
 * Empty marker that CarBaseFragment casts its generated component to on attach.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car;

public interface CarEntryPoint {
}
