package com.example.dr1_draw_sketch.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pop back to previous screen on the main thread.
 */
internal suspend fun BaseFragment<*>.pop() {
    withContext(Dispatchers.Main) {
        navController?.navigateUp()
    }
}
