package com.example.dr1_draw_sketch.screen.draw.jalrilio;

/** Component type that {@link JalriLioFragment} is injected through; it declares no members. */
public interface JalriLioEntryPoint {
}
