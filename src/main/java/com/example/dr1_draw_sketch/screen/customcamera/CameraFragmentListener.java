/*
 * Empty type that CameraFragmentBase casts the generated fragment component to before injection.
 */
package com.example.dr1_draw_sketch.screen.customcamera;

public interface CameraFragmentListener {
}
