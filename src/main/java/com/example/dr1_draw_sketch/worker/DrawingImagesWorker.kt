package com.example.dr1_draw_sketch.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.android.haki.debugger.DebugMenuAction
import com.example.dr1_draw_sketch.data.dao.ImageDao
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts one notification celebrating how many drawings are in the DONE state, using a random done
 * drawing and a random message.
 */
class DrawingImagesWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Resolved on first use inside doWork, so the lookup runs on the IO dispatcher.
     */
    private val imageDao: ImageDao by lazy {
        DebugMenuAction(context, 2).invoke() as ImageDao
    }

    /**
     * Each pair is title then body, and every "{x}" in either is replaced with the count of done
     * drawings.
     */
    private val messages = listOf(

        Pair(
            "🏆 𝗔𝗿𝘁 𝗔𝗰𝗵𝗶𝗲𝘃𝗲𝗱! You’ve drawn ✨ {x} masterpieces!",
            "Keep your creative energy flowing — next sketch might be your best one yet 🎨💫"
        ),



        Pair(
            "🎉 𝙒𝙤𝙬! {x} 𝙙𝙧𝙖𝙬𝙞𝙣𝙜𝙨 𝙘𝙤𝙢𝙥𝙡𝙚𝙩𝙚𝙙! 🖌️",
            "That’s pure dedication 👏 Let’s make your next artwork even more amazing! 🌈"
        ),


        Pair(
            "✨ You did it! {x} sketches done 🖍️",
            "Your art journey is shining bright 🌟 Keep going — greatness is building!"
        ),



        Pair(
            "🌟 𝑴𝒂𝒔𝒕𝒆𝒓 𝑨𝒓𝒕𝒊𝒔𝒕 𝑳𝒆𝒗𝒆𝒍: {x}! 💫",
            "Every line tells a story — and you’ve told {x} beautiful ones already 🎨"
        ),


        Pair(
            "🥳 Congrats! {x} drawings completed 🎉",
            "Your creativity deserves a standing ovation 👏 Keep sketching magic! ✏️✨"
        ),

        Pair(
            "💥 You’ve just hit **{x} artworks!**",
            "That’s amazing energy! Keep creating and let your imagination lead the way 🚀"
        ),


        Pair(
            "🌈 𝗖𝗿𝗲𝗮𝘁𝗶𝘃𝗶𝘁𝘆 𝗟𝗲𝘃𝗲𝗹 𝗨𝗽! ⚡ {x} Drawings!",
            "You’re growing as an artist — one masterpiece at a time 🖌️💖"
        ),


        Pair(
            "🖼️ {x} 𝓐𝓻𝓽𝔀𝓸𝓻𝓴𝓼 𝓒𝓸𝓶𝓹𝓵𝓮𝓽𝓮𝓭! 🌸",
            "Keep exploring, keep drawing — the world needs your colors 🎨🌍"
        ),

        Pair(
            "🏅 You’ve completed {x} sketches! 💪",
            "That’s a huge step on your art journey — let’s reach 𝟙𝟘𝟘 together! 🌟"
        ),


        Pair(
            "💖 𝗕𝗿𝗮𝘃𝗼! {x} Beautiful Creations 🌺",
            "Every drawing is a window to your imagination — keep it open wide 🌈✨"
        )


    )
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        try {

            // Rebuilt on every run. Creating a channel whose id already exists keeps its
            // importance and the user's settings. Top50ImagesWorker uses the same id.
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
            // get all done drawings
            val doneDrawings = imageDao.getImageByProgress(FilterProgressState.DONE)

            // Checked before random(), which throws on an empty list. A run with no done drawings
            // ends as a failure.
            if (doneDrawings.isEmpty()) {
                println("DrawingImagesWorker: No done drawings found")
                return@withContext Result.failure()
            }

            val model = doneDrawings.random()

            // Randomly pick one message

            val message = messages.random()

            // With 7 done drawings, "🥳 Congrats! {x} drawings completed 🎉" becomes "🥳 Congrats! 7
            // drawings completed 🎉".
            WorkerUtil.showNotification(
                model,
                null,
                message.first.replace("{x}", "${doneDrawings.size}"),
                message.second.replace("{x}", "${doneDrawings.size}"),
                true
            )

            Result.success()
        } catch (e: Exception) {
            // Any exception ends the run as Result.failure(), so WorkManager does not retry it.
            println("DrawingImagesWorker: Error occurred - ${e.message}")
            Result.failure()
        }
    }
}
