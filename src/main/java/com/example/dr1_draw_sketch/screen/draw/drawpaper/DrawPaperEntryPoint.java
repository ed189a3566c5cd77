package com.example.dr1_draw_sketch.screen.draw.drawpaper;

/** Component type that {@link DrawPaperFragment} is injected through; it declares no members. */
public interface DrawPaperEntryPoint {
}
