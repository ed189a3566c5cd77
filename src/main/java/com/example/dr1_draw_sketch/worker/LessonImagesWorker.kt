/*
 * Runs as a background coroutine job that makes sure a notification channel exists, then picks a
 * random lesson from the database and a random text pair and passes both to LessonNotifier. All
 * work runs on the IO dispatcher, and the database is opened only on the first doWork call. The
 * result is failure when the lesson table is empty or any exception is thrown, and success
 * otherwise.
 */
package com.example.dr1_draw_sketch.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.camera.core.c_2
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.dr1_draw_sketch.data.AppDatabase
import com.example.dr1_draw_sketch.data.dao.LessonDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LessonImagesWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Lazy, so AppDatabase.getInstance runs only when doWork first reads the value, not when
     * WorkManager constructs the worker.
     */
    private val lessonDao: Lazy<LessonDao> = lazy { AppDatabase.getInstance(context).lessonDao() }


    /**
     * Each pair's first and second elements become the third and fourth arguments of
     * showLessonNotification; with ten pairs, each one has a 1-in-10 chance per run.
     */
    private val messages = listOf(
        "\u2728 \ud835\udc75\ud835\udc86\ud835\udc98! Step-by-Step AR Lessons \ud83c\udfa8" to "Learn to draw like a pro \u2014 follow each guided step in AR and see your art come alive! \ud83c\udf1f",
        "\ud83d\udd8c\ufe0f \ud835\uddd7\ud835\uddff\ud835\uddee\ud835\ude04 \ud835\uddf9\ud835\uddf6\ud835\uddf8\ud835\uddf2 \ud835\uddee \ud835\udde0\ud835\uddee\ud835\ude00\ud835\ude01\ud835\uddf2\ud835\uddff \ud83d\udc69\u200d\ud83c\udfa8" to "Try the *new Lesson Mode*! Follow simple AR steps & turn sketches into masterpieces \ud83d\udcab",
        "\ud83d\ude80 \ud835\udd4a\ud835\udd65\ud835\udd56\ud835\udd61 \ud835\udd53\ud835\udd6a \ud835\udd4a\ud835\udd65\ud835\udd56\ud835\udd61 \u2013 \ud835\udd43\ud835\udd56\ud835\udd65\u2019\ud835\udd64 \ud835\udd3b\ud835\udd63\ud835\udd52\ud835\udd68! \u270f\ufe0f" to "Experience our fresh AR tutorial mode \u2014 perfect for beginners & dreamers \ud83c\udf08",
        "\ud83c\udfa8 New AR Lesson is here! \ud83d\udca5" to "Practice your strokes \u270d\ufe0f one step at a time. It\u2019s fun, easy & magical with AR Sketch!",
        "\u270f\ufe0f \ud835\udcd3\ud835\udcfb\ud835\udcea\ud835\udd00 \ud835\udcd8\ud835\udcfd, \ud835\udce2\ud835\udcfd\ud835\udcee\ud835\udcf9 \ud835\udceb\ud835\udd02 \ud835\udce2\ud835\udcfd\ud835\udcee\ud835\udcf9 \ud83d\udcab" to "Follow AR lessons that guide your hand in every move \u2014 perfect your drawing now! \ud83c\udf38",
        "\ud83d\udca1 Learn to Draw \u2013 \ud835\udc12\ud835\udc2d\ud835\udc1e\ud835\udc29 \ud835\udc1b\ud835\udc32 \ud835\udc12\ud835\udc2d\ud835\udc1e\ud835\udc29 \ud83e\ude84" to "New AR lessons unlocked! From sketch to art, every step feels easier and more fun \ud83c\udf86",
        "\ud83c\udf1f AR Lesson Mode Unlocked! \ud83d\udd13" to "Follow guided AR drawing steps \u2014 your creativity just leveled up! \ud83d\udd8d\ufe0f\u2728",
        "\ud83c\udfaf Master Drawing in 3D AR \ud83d\udd8a\ufe0f" to "Step-by-step lessons now available \u2014 draw smarter, not harder \ud83d\udca5",
        "\ud83e\udde0 \ud835\ude7b\ud835\ude8e\ud835\ude8a\ud835\ude9b\ud835\ude97. \ud835\ude75\ud835\ude98\ud835\ude95\ud835\ude95\ud835\ude98\ud835\udea0. \ud835\ude73\ud835\ude9b\ud835\ude8a\ud835\udea0. \u2728" to "Explore the *Lesson Step-by-Step* feature \u2014 your virtual art coach is waiting \ud83c\udfa8",
        "\ud83c\udfa8 \u2728 New AR Tutorial Journey Awaits!" to "Take your first steps with *Step-by-Step Drawing Lessons* \u2014 let your imagination flow \ud83c\udf08")

    /**
     * The DAO read and system-service lookup run on Dispatchers.IO instead of the worker's default
     * context.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext try {
            val channelId = "notification_drawing_channel"
            val channelName = "AR Drawing"
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            // Channel creation happens on every run; for an id that already exists, Android keeps
            // the existing channel and its user-changed settings instead of resetting them.
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                enableLights(true)
                enableVibration(true)
                setShowBadge(true)
            }

            val notificationManager = c_2.l()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            println("WORKER_NOTIFICATION: Notification channel created")

            val dao = lessonDao.value
            val templates = dao.getAllLessons()

            // Without this check, templates.random() would throw NoSuchElementException on an
            // empty list; that would also end in failure through the catch, but here it ends
            // without an exception.
            if (templates.isEmpty()) {
                return@withContext Result.failure()
            }
            val randomMessage = messages.random()
            val randomTemplate = templates.random()



            // A null first argument is passed with the chosen lesson and both halves of the chosen
            // message pair.
            LessonNotifier.showLessonNotification(
                null,
                randomTemplate,
                randomMessage.first,
                randomMessage.second
            )
            return@withContext Result.success()
        } catch (e: Exception) {
            println("LessonImageWork: Error occurred - ${e.message}")
            return@withContext Result.failure()
        }
    }
}
