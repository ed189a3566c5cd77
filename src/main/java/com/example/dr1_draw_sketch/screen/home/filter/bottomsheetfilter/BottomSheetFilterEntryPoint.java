package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter;

/** Component type that {@link BottomSheetFilterDialogFragment} is injected through; it declares no members. */
public interface BottomSheetFilterEntryPoint {
}
