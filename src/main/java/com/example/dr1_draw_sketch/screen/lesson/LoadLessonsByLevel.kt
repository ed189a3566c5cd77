/*
 * Fills LessonLevelVM.lessons with the lessons of one level by fetching the full lesson list from
 * the repository and setting isLoading for each emitted state.
 */
package com.example.dr1_draw_sketch.screen.lesson

import kotlinx.coroutines.flow.collectLatest
import util.Resource

suspend fun LessonLevelVM.loadLessonsByLevel(level: Int) {
    repository.getAllLessons().collectLatest { state ->
        when (state) {
            is Resource.Loading -> {
                isLoading.value = true
            }
            is Resource.Success -> {
                isLoading.value = false
                // Filtering runs on each Success: for level 2, only lessons whose level is 2 are
                // kept, and the result is empty if none match.
                val filteredLessons = state.data.filter { it.level == level }
                lessons.value = filteredLessons
            }
            is Resource.Error -> isLoading.value = false
        }
    }
}
