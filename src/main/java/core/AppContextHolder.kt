package core

import android.app.Application
import android.content.Context

/**
 * Holds the application context for code that has no Context of its own. HakiApplication (and the
 * start-up initializer) set it before anything reads it.
 */
object AppContextHolder {
    lateinit var context: Context

    fun getApplication(): Application = context.applicationContext as Application
}
