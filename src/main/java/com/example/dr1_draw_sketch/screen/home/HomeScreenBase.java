/*
 * Empty abstract class; declares no fields, methods or constructors.
 */
package com.example.dr1_draw_sketch.screen.home;

public abstract class HomeScreenBase {
}
