/*
 * Declares the suspend-only storage contract for LessonModel records: lookups by level, id or
 * progress-state string, a count, single and bulk inserts, an update and a full delete.
 */
package com.example.dr1_draw_sketch.data.dao

import com.example.dr1_draw_sketch.data.model.LessonModel

interface LessonDao {
    suspend fun getAllLessons(): List<LessonModel>

    suspend fun getLessonsByLevel(level: Int): List<LessonModel>

    /**
     * Returns null when no lesson has that id.
     */
    suspend fun getLessonById(lessonId: Int): LessonModel?

    suspend fun getLessonsByProgress(progressState: String): List<LessonModel>

    suspend fun countAllLessons(): Int


    suspend fun insertLessons(lessons: List<LessonModel>)

    suspend fun insertLesson(lesson: LessonModel)

    suspend fun updateLesson(lesson: LessonModel)

    suspend fun deleteAllLessons()
}
