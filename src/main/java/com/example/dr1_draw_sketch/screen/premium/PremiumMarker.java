/*
 * Member-free interface that the premium base fragment casts its generated component to on first
 * attach.
 */
package com.example.dr1_draw_sketch.screen.premium;

public abstract interface PremiumMarker {
}
