/*
 * Always throws NullPointerException; the Nothing return type means no call ever returns.
 */
package com.example.dr1_draw_sketch.extension

import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.navigateStep2Inner(): Nothing = throw NullPointerException()
