/*
 * Unlocks a lesson through the updater, then shows the change in lessons.
 */
package com.example.dr1_draw_sketch.screen.lesson

import com.example.dr1_draw_sketch.data.model.LessonModel

suspend fun LessonLevelVM.unlockLesson(lesson: LessonModel) {
    val updatedLesson = lesson.copy(isLocked = false)

    updater.updateLesson(updatedLesson)

    // update UI
    lessons.value = lessons.value.map {
        // Entries are matched by id, so an older copy of the lesson is still replaced.
        if (it.id == lesson.id) updatedLesson else it
    }
}
