/*
 * Empty marker interface implemented by SingletonComponent; it declares no members.
 */
package com.example.dr1_draw_sketch;

public interface  SingletonMarker {
    
}
