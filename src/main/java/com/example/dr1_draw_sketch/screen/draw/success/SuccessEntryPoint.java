package com.example.dr1_draw_sketch.screen.draw.success;

/** Component type that {@link SuccessFragment} is injected through; it declares no members. */
public interface SuccessEntryPoint {
}
