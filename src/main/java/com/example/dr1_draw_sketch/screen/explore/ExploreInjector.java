/*
 * Empty marker interface that ExploreHiltFragment casts its component to on attach.
 */
package com.example.dr1_draw_sketch.screen.explore;

public interface ExploreInjector {

}
