package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog;

/** Component type that {@link CategoryFilterDialogFragment} is injected through; it declares no members. */
public interface CategoryFilterEntryPoint {
}
