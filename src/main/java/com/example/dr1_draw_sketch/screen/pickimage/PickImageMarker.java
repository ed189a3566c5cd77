/*
 * Member-free interface that the pick-image base fragment casts its generated component to on
 * first attach.
 */
package com.example.dr1_draw_sketch.screen.pickimage;

public abstract interface PickImageMarker {
}
