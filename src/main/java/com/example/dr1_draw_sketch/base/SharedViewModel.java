/*
 * Empty abstract ViewModel base that adds nothing to the androidx lifecycle.
 */
package com.example.dr1_draw_sketch.base;

import androidx.lifecycle.ViewModel;

public abstract class SharedViewModel extends ViewModel {
}
