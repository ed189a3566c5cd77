/*
 * A WorkManager coroutine worker that posts one notification pairing a random saved image with a
 * random title and body. It runs on the IO dispatcher, ensures the notification channel exists,
 * then loads images through the lazily obtained DAO. It orders them with ImageOrderComparator,
 * keeps the first 50 and passes one random pick to WorkerUtil.showNotification. An empty image
 * list or any exception ends the run with failure.
 */
package com.example.dr1_draw_sketch.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.android.haki.debugger.DebugMenuAction
import com.example.dr1_draw_sketch.data.dao.ImageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Top50ImagesWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Resolved on first use inside the try block of doWork, so a failed cast or invoke error is
     * caught there and reported as failure.
     */
    private val imageDao: ImageDao by lazy {
        DebugMenuAction(context, 2).invoke() as ImageDao
    }

    /**
     * Each Pair holds a notification title first and its body second, and one pair is chosen
     * uniformly per run.
     */
    private val messages = listOf(

        Pair(
            "🎉 𝗛𝗮𝗽𝗽𝘆 𝗪𝗲𝗲𝗸𝗲𝗻𝗱, 𝗔𝗿𝘁𝗶𝘀𝘁! 🌈",
            "Relax, grab your pen ✏️ and let’s draw something amazing today 🎨💫"
        ),

        Pair(
            "🌟 𝓦𝓮𝓮𝓴𝓮𝓷𝓭 𝓥𝓲𝓫𝓮𝓼 = 𝓓𝓻𝓪𝔀𝓲𝓷𝓰 𝓣𝓲𝓶𝓮 ✨",
            "Take a break, open AR Sketch & let creativity flow 🌸"
        ),


        Pair(
            "🖌️ Weekend Challenge! 🎯",
            "Try a new drawing lesson and unlock your next masterpiece 💥"
        ),


        Pair(
            "☀️ 𝗪𝗲𝗲𝗸𝗲𝗻𝗱 𝗠𝗼𝗼𝗱: 𝗔𝗿𝘁 + 𝗖𝗼𝗳𝗳𝗲𝗲 ☕",
            "Start your day with creativity — open AR Drawing Sketch 🎨💖"
        ),


        Pair(
            "🎨 ✨ Let’s Draw This Weekend!",
            "New ideas, new lessons, endless imagination — start sketching now 🌈"
        ),


        Pair(
            "💫 𝕎𝕖𝕖𝕜𝕖𝕟𝕕 𝔸𝕣𝕥 𝕄𝕠𝕕𝕖: 𝕆ℕ 🎨",
            "It’s time to relax & create — your next masterpiece awaits! 💕"
        ),


        Pair(
            "🌻 Hello Weekend, Hello Inspiration! ✏️",
            "Draw something that makes you smile today 😊✨"
        ),

        Pair(
            "🎆 Weekend’s here! Let’s make it colorful 🌈",
            "Bring your ideas to life with AR Drawing Sketch 🎨💥"
        ),



        Pair(
            "🪄 𝗖𝗿𝗲𝗮𝘁𝗶𝘃𝗶𝘁𝘆 𝗗𝗮𝘆 𝗜𝘀 𝗛𝗲𝗿𝗲! ✨",
            "Spend your weekend sketching — magic happens when you draw 💫"
        ),


        Pair(
            "🎉 𝒲𝑒𝑒𝓀𝑒𝓃𝒹 𝒮𝓉𝒶𝓇𝓉𝓈 𝓌𝒾𝓉𝒽 𝒜𝓇𝓉 💖",
            "Take a creative moment for yourself — open AR Sketch now 🌟"
        )


    )
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        try {
            // The channel is created on every run because Android keeps an existing channel's user
            // settings when the same id is registered again.
            val channel = NotificationChannel(
                "notification_drawing_channel",
                "AR Drawing",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableLights(true)
                enableVibration(true)
                setShowBadge(true)
            }

            val notificationManager = applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            println("WORKER_NOTIFICATION: Notification channel created")
            // get up to 50 images
            val doneDrawings = imageDao.getAllImage().sortedWith(ImageOrderComparator()).take(50)

            // With no images there is nothing to show, so the run ends with failure and no
            // notification.
            if (doneDrawings.isEmpty()) {
                return@withContext Result.failure()
            }

            // Random message

            val message = messages.random()
            val model = doneDrawings.random()

            WorkerUtil.showNotification(
                model,
                null,
                message.first,
                message.second
            )

            Result.success()
        } catch (e: Exception) {
            println("Top50ImageWorker: Error occurred - ${e.message}")
            Result.failure()
        }
    }
}
