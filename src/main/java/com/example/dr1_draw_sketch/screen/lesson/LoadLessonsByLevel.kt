package com.example.dr1_draw_sketch.screen.lesson

import kotlinx.coroutines.flow.collectLatest
import resource.ExceptionResult
import resource.Loading
import resource.Success

suspend fun LessonLevelVM.loadLessonsByLevel(level: Int) {
    // Suspends until the repository flow completes; on Error the previously shown lessons stay,
    // and no matching level yields an empty list.
    repository.getAllLessons().collectLatest { state ->
        when (state) {
            is Loading -> {
                isLoading.value = true
            }
            is Success -> {
                isLoading.value = false
                val filteredLessons = state.data.filter { it.level == level }
                lessons.value = filteredLessons
            }
            is ExceptionResult -> isLoading.value = false
        }
    }
}
