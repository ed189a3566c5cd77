package com.example.dr1_draw_sketch.screen.lesson

import kotlinx.coroutines.flow.collectLatest
import resource.ExceptionResult
import resource.Loading
import resource.Success

suspend fun LessonVM.loadLessonLevels() {
    // Suspends until the flow completes; on Error, lessonLevels keeps its previous value and only
    // loading stops.
    repository.getLessonLevels().collectLatest { state ->
        when (state) {
            is Loading -> isLoading.value = true
            is Success -> {
                isLoading.value = false
                lessonLevels.value = state.data
                println("Lesson levels loaded: ${state.data}")
            }
            is ExceptionResult -> isLoading.value = false
        }
    }
}
