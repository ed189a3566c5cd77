/*
 * Empty marker interface; ContextListener casts MainActivity's component to it as a type check.
 */
package com.example.dr1_draw_sketch;

public interface MainComponentMarker {
    
}
