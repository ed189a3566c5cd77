/*
 * Empty marker interface; DrawingCompletedHiltFragment casts its generated component to it when
 * attaching.
 */
package com.example.dr1_draw_sketch.screen.drawingcompleted;

public interface DrawingCompletedInjector {

}
