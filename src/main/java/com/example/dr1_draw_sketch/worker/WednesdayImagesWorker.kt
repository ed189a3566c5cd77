/*
 * Posts one notification from a WorkManager job. It registers the notification channel, loads the
 * stored images through the DAO, and picks a random image and a random title and body pair. doWork
 * runs all of this on the IO dispatcher. It returns failure when there are no images or when any
 * exception is thrown, including one raised while creating the DAO, because the lazy property is
 * first read inside the try block. The channel is created before anything is posted so the
 * notification has a channel to use.
 */
package com.example.dr1_draw_sketch.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.android.haki.debugger.DebugMenuAction
import com.example.dr1_draw_sketch.data.dao.ImageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WednesdayImagesWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * The DAO is built only on first access. If the invoked result is not an ImageDao, the cast
     * throws ClassCastException, which doWork catches and turns into failure.
     */
    private val imageDao by lazy { DebugMenuAction(context, 2).invoke() as ImageDao }

    /**
     * Each entry is a title paired with a body. Because a run draws one whole pair, a title always
     * appears with its own body. Escaped surrogate pairs in some titles are joined into single
     * characters by the compiler.
     */
    private val messages = listOf(
        "🌟 𝗡𝗲𝘄 𝗪𝗲𝗱𝗻𝗲𝘀𝗱𝗮𝘆 𝗗𝗿𝗮𝘄𝗶𝗻𝗴𝘀 𝗗𝗿𝗼𝗽𝗽𝗲𝗱! ✏️" to
                "Fresh & trending sketches just arrived — come see what’s hot this week 🎨🔥",

        "\ud83d\udd8c\ufe0f \ud835\udce6\ud835\udcee\ud835\udced\ud835\udcf7\ud835\udcee\ud835\udcfc\ud835\udced\ud835\udcea\ud835\udd02 = \ud835\udcdd\ud835\udcee\ud835\udd00 \ud835\udcd0\ud835\udcfb\ud835\udcfd \ud835\udce3\ud835\udcfb\ud835\udcee\ud835\udcf7\ud835\udced\ud835\udcfc \ud83c\udf08" to
                "Discover the latest AR lessons & viral drawing ideas today! ✨",

        "🚀 Midweek Boost! New Art Just Landed 🎨" to
                "Explore this week’s trending sketches & draw what everyone’s loving 💫",

        "🔥 𝗡𝗲𝘄 𝗔𝗿𝘁 𝗔𝗹𝗲𝗿𝘁: 𝗧𝗿𝗲𝗻𝗱𝗶𝗻𝗴 𝗡𝗼𝘄! 🌈" to
                "Fresh content every Wednesday — get inspired & start sketching 🖍️✨",

        "\ud83c\udfa8 \ud835\udca9\ud835\udc52\ud835\udccc \ud835\udcb2\ud835\udc52\ud835\udc52\ud835\udcc0, \ud835\udca9\ud835\udc52\ud835\udccc \ud835\udc9c\ud835\udcc7\ud835\udcc9 \ud83d\udcab" to
                "Check out this week’s trending drawings — only on AR Sketch! 🔥",

        "🌈 Midweek Magic Just Dropped! 💥" to
                "Explore new step-by-step lessons & hot art ideas trending right now ✏️",

        "\u2728 \ud835\uddea\ud835\uddf2\ud835\uddf1\ud835\uddfb\ud835\uddf2\ud835\ude00\ud835\uddf1\ud835\uddee\ud835\ude06 \ud835\uddea\ud835\uddfc\ud835\ude04! \ud835\udde1\ud835\uddf2\ud835\ude04 \ud835\uddd6\ud835\uddfc\ud835\uddfb\ud835\ude01\ud835\uddf2\ud835\uddfb\ud835\ude01 \ud83c\udf89" to
                "New trending sketches are live — tap in & draw something fresh today! 🌸",

        "\ud83e\ude84 \ud835\udd4b\ud835\udd63\ud835\udd56\ud835\udd5f\ud835\udd55\ud835\udd5a\ud835\udd5f\ud835\udd58 \ud835\udd38\ud835\udd63\ud835\udd65 \ud835\udd4c\ud835\udd61\ud835\udd55\ud835\udd52\ud835\udd65\ud835\udd56 \u26a1" to
                "Fresh visuals & hot ideas every Wednesday — don’t miss out! 🎨🔥",

        "🎆 Midweek Creativity Drop 💖" to
                "New AR art lessons & trending content just arrived — get inspired now! 🌈",

        "🌟 𝗡𝗲𝘄 𝗪𝗲𝗱𝗻𝗲𝘀𝗱𝗮𝘆 𝗔𝗿𝘁𝘄𝗼𝗿𝗸𝘀 🎨" to
                "Your weekly dose of inspiration is here — open AR Drawing Sketch now ✏️💫"
    )

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            createNotificationChannel()
            println("WORKER_NOTIFICATION: Notification channel created")

            val images = imageDao.getAllImage()
            // random() throws on an empty list, so this guard returns failure before that call can
            // happen.
            if (images.isEmpty()) return@withContext Result.failure()

            val randomMessagePair = messages.random()
            val randomImage = images.random()

            // The chosen image, a null second argument, the title and the body are passed straight
            // through for display.
            WorkerUtil.showNotification(
                randomImage,
                null,
                randomMessagePair.first,
                randomMessagePair.second
            )
            // Success is reported only if showNotification returns without throwing.
            Result.success()
        } catch (e: Exception) {
            println("WednesdayWorker: Error occurred - ${e.message}")
            Result.failure()
        }
    }

    private fun createNotificationChannel() {
        // Registering a channel whose ID already exists adds no duplicate, so calling this on
        // every run is harmless.
        val channelId = "notification_drawing_channel"

        val channel = android.app.NotificationChannel(
            channelId,
            "AR Drawing",
            android.app.NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableLights(true)
            enableVibration(true)
            setShowBadge(true)
        }

        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
                as android.app.NotificationManager
        manager.createNotificationChannel(channel)
    }
}
