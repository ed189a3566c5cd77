/*
 * Loads lesson levels from the repository into LessonVM, setting isLoading for each emitted state;
 * an Error only clears the flag and keeps the previous lessonLevels.
 */
package com.example.dr1_draw_sketch.screen.lesson

import kotlinx.coroutines.flow.collectLatest
import util.Resource

suspend fun LessonVM.loadLessonLevels() {
    // Suspends for as long as the repository flow keeps emitting.
    repository.getLessonLevels().collectLatest { state ->
        when (state) {
            is Resource.Loading -> isLoading.value = true
            is Resource.Success -> {
                isLoading.value = false
                lessonLevels.value = state.data
                println("Lesson levels loaded: ${state.data}")
            }
            is Resource.Error -> isLoading.value = false
        }
    }
}
