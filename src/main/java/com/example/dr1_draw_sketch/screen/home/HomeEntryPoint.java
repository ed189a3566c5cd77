/*
 * Empty marker interface; HomeHiltFragment casts its generated component to it.
 */
package com.example.dr1_draw_sketch.screen.home;

public interface HomeEntryPoint {
}
