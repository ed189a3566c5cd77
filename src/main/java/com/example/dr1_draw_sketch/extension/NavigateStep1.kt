/*
 * Inline suspend wrapper that calls navigateStep1Inner, so it never returns normally.
 */
package com.example.dr1_draw_sketch.extension

import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.navigateStep1() {
    navigateStep1Inner()
}
