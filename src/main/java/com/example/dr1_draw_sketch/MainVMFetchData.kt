/*
 * Suspending MainViewModel extension that always throws a NullPointerException when called.
 */
package com.example.dr1_draw_sketch

suspend fun MainViewModel.fetchData() {
    throw NullPointerException()
}
