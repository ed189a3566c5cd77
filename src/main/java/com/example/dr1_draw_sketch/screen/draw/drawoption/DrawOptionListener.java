/*
 * Empty type that DrawOptionFragmentBase casts the generated fragment component to.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption;

public interface DrawOptionListener {
}
