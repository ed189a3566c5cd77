/*
 * Saves a bitmap through AppUtils.saveBitmapToFile, hands the resulting URI string to drawPaper,
 * then resumes the given continuation so that a caller suspended on it goes on afterwards.
 */
package com.example.dr1_draw_sketch.shared

import android.graphics.Bitmap
import com.example.dr1_draw_sketch.MainApplication
import com.example.dr1_draw_sketch.screen.draw.drawpaper.DrawPaperConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

suspend fun saveDownloadedImage(
    drawPaper: DrawPaperConsumer,
    application: MainApplication,
    bitmap: Bitmap,
    fileName: String,
    continuation: Continuation<Unit>,
){
    val imagePath = AppUtils.saveBitmapToFile(
        application,
        bitmap,
        fileName
    )
    drawPaper(imagePath)
    continuation.resume(Unit)
}
