/*
 * Shows the drawing guideline dialogs and supplies the list of app languages. Both dialogs inflate
 * the same FragmentPagerBinding into a transparent AlertDialog. The video dialog falls back to the
 * text dialog when RemoteSettings.isGuidelineVideo is off. Otherwise it builds an ExoPlayer and
 * keeps it in a Ref cell that it shares with GuidelineDismissListener, which releases the player
 * and clears the cell when the dialog goes away, then runs the caller's listener.
 */
package app.common

import app.databinding.FragmentPagerBinding
import app.settings.RemoteSettings
import core.AppContextHolder
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.Language
import com.example.dr1_draw_sketch.extension.DialogButtonListener
import com.example.dr1_draw_sketch.screen.guideline.GuidelineColorSwitcher
import com.example.dr1_draw_sketch.screen.guideline.adapter.GuidelinePagerAdapter
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.common.collect.ImmutableList
import androidx.fragment.app.FragmentActivity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import kotlin.jvm.internal.Ref

// The app's own helpers of app.common.AppUtils (guideline dialogs, language list). The rest of
// AppUtils.kt is library code that R8 merged into the class and is not compiled.
abstract class AppUtils {

    companion object {
        fun showTextGuidelineDialog(
            context: Context,
            adLoader: FragmentActivity,
            listener: (() -> Unit)?
        ) {
            AnalyticsLogger.logEvent("popTextGuideline")

            val dialog: AlertDialog = AlertDialog.Builder(context).create()

            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            val binding = FragmentPagerBinding.inflate(LayoutInflater.from(context), null, false)
            // The text variant has no video, so the card that holds the player view is hidden.
            binding.cardContainer.setVisibility(View.GONE)

            // The pager's pages come from the FragmentActivity passed as adLoader, and
            // GuidelineColorSwitcher reacts to page changes through the same binding.
            val adapter = GuidelinePagerAdapter(adLoader)
            binding.pager.setAdapter(adapter)
            // Adds the callback to the pager's page change callback list
            binding.pager.registerOnPageChangeCallback(
                GuidelineColorSwitcher(binding, adLoader)
            )

            dialog.setView(binding.rootView)

            // The close button and the title each get their own kind number in
            // DialogButtonListener, together with the dialog and listener. No dismiss listener is
            // set in this method, so a dismissal by other means does not reach listener from here.
            binding.closeButton.setOnClickListener(
                DialogButtonListener(
                    listener,
                    dialog,
                    1
                )
            )
            binding.titleText.setOnClickListener(
                DialogButtonListener(
                    listener,
                    dialog,
                    2
                )
            )

            dialog.show()
        }

        fun showVideoGuidelineDialog(
            context: Context,
            adLoader: FragmentActivity,
            listener: () -> Unit
        ) {
            val isGuidelineVideo =
                RemoteSettings.isGuidelineVideo

            // When the flag is off, the call hands over to the text dialog with the same listener
            // and returns before logging. Only popTextGuideline is logged in that case.
            if (!isGuidelineVideo) {
                showTextGuidelineDialog(context, adLoader, listener)
                return
            }

            AnalyticsLogger.logEvent("popVideoGuideline")

            val dialog: AlertDialog = AlertDialog.Builder(context).create()

            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            val binding = FragmentPagerBinding.inflate(LayoutInflater.from(context), null, false)

            // The player sits in a Ref cell rather than a local so that GuidelineDismissListener
            // can release it and clear it later. The cell is typed Any?, which is why every later
            // use casts it.
            val activityRef = Ref.ObjectRef<Any?>()

            // The player is built on the application context, not on the dialog's context.
            val application = AppContextHolder.getApplication()
            val builder = ExoPlayer.Builder(application)

            // The media source factory reads the stream with the default extractors.
            val defaultAudioSource = DefaultExtractorsFactory()
            val mediaSourceFactory = DefaultMediaSourceFactory(application, defaultAudioSource)
            builder.setMediaSourceFactory(mediaSourceFactory)
            val player = builder.build()
            // Playback stays off while the media is set and prepared. It is switched on only after
            // the player view is attached.
            player.setPlayWhenReady(false)
            // The value 2 is Player.REPEAT_MODE_ALL in Media3, so the one-item playlist loops for
            // as long as the dialog is open.
            player.setRepeatMode(2)
            activityRef.element = player

            // Builds the media item for the guideline video
            val uri = Uri.parse("https://assets.example/Draw%20Sketch/guideline.mp4")
            // An immutable one-item list; setMediaItems replaces whatever the new player held.
            val mediaItems = ImmutableList.of(
                MediaItem.fromUri(uri)
            )

            // Replaces the player's playlist with the new media sources
            player.setMediaItems(mediaItems)

            (activityRef.element as ExoPlayer).prepare()
            // The freshly inflated card is made visible, since the player view lives inside it.
            binding.cardContainer.setVisibility(View.VISIBLE)

            val playerView = binding.playerView
            playerView.setPlayer(activityRef.element as Player)
            // The controller is hidden here, and the touch listener below consumes every touch, so
            // the controls do not reappear.
            playerView.hideController()
            // Touches on the video are consumed, so the hidden controls do not come back.
            playerView.setOnTouchListener { _, _ -> true }

            (activityRef.element as ExoPlayer).setPlayWhenReady(true)

            dialog.setView(binding.rootView)

            // The kind numbers differ from the text dialog's, so DialogButtonListener is told
            // which dialog and button it serves.
            binding.closeButton.setOnClickListener(
                DialogButtonListener(
                    listener,
                    dialog,
                    3
                )
            )
            binding.titleText.setOnClickListener(
                DialogButtonListener(
                    listener,
                    dialog,
                    4
                )
            )

            // Any dismissal, whether by a button, the back key or a tap outside, releases the
            // player through this listener.
            dialog.setOnDismissListener(
                GuidelineDismissListener(activityRef, listener)
            )

            dialog.show()
        }

        /**
         * A new list is built on each call, in this order. Language codes are not unique: "pt"
         * appears twice, "es" three times, "ar" twice and "fil" twice, and Philippines is listed
         * twice.
         */
        fun getSupportedLanguages(): List<Language> {
            return listOf(
                Language("Portugal", "Português", R.drawable.ic_flag_pt, "pt"),
                Language("United Kingdom", "English", R.drawable.ic_flag_en, "en"),
                Language("Spain", "Español", R.drawable.ic_flag_es, "es"),
                Language("India", "\u0939\u093f\u0928\u094d\u0926\u0940", R.drawable.ic_flag_hi, "hi"),
                Language("France", "Français", R.drawable.ic_flag_fr, "fr"),
                Language(
                    "Indonesia", "Bahasa Indonesia",
                    R.drawable.ic_flag_id, "id"
                ),
                Language("Russia", "Русский", R.drawable.ic_flag_ru, "ru"),
                Language(
                    "Myanmar",
                    "\u1019\u103c\u1014\u103a\u1019\u102c", R.drawable.ic_flag_mm, "my"
                ),
                Language("Turkey", "Türkçe", R.drawable.ic_flag_tr, "tr"),
                Language(
                    "Brazil", "Português do Brasil",
                    R.drawable.ic_flag_br, "pt"
                ),
                Language(
                    "Argentina", "Español de Argentina",
                    R.drawable.ic_flag_ar, "es"
                ),
                Language(
                    "Mexico", "Español de México",
                    R.drawable.ic_flag_mx, "es"
                ),
                Language(
                    "United Arab Emirates", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629",
                    R.drawable.ic_flag_ae, "ar"
                ),
                Language(
                    "Egypt", "\u0627\u0644\u0644\u063a\u0629 \u0627\u0644\u0645\u0635\u0631\u064a\u0629",
                    R.drawable.ic_flag_eg, "ar"
                ),
                Language("Vietnam", "Ti\u1ebfng Vi\u1ec7t", R.drawable.ic_flag_vn, "vi"),
                Language("Italia", "Italiano", R.drawable.ic_flag_it, "it"),
                Language("Japan", "日本語", R.drawable.ic_flag_jp, "ja"),
                Language("Korea", "한국어", R.drawable.ic_flag_kr, "ko"),
                Language(
                    "Malaysia",
                    "Bahasa Malaysia", R.drawable.ic_flag_my,
                    "ms"
                ),
                Language("Thailand", "\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22", R.drawable.ic_flag_th, "th"),
                Language("Philippines", "Tagalog", R.drawable.ic_flag_ph, "fil"),
                Language("Philippines", "Filipino", R.drawable.ic_flag_ph, "fil"),
                Language("Ukraine", "Українська", R.drawable.ic_flag_ua, "uk"),
                Language("Germany", "Deutsch", R.drawable.ic_flag_de, "de"),
                Language("China", "中文", R.drawable.ic_flag_cn, "zh"),
                Language("Netherlands", "Nederlands", R.drawable.ic_flag_nl, "nl"),
                Language("Poland", "Polski", R.drawable.ic_flag_pl, "pl"),
                Language("Sweden", "Svenska", R.drawable.ic_flag_se, "sv"),
                Language("Denmark", "Dansk", R.drawable.ic_flag_dk, "da"),
                Language("Finland", "Suomi", R.drawable.ic_flag_fi, "fi"),
                Language("Pakistan", "\u0627\u0631\u062f\u0648", R.drawable.ic_flag_pk, "ur"),
                Language("Czech Republic", "Čeština", R.drawable.ic_flag_cz, "cs"),
                Language("Croatia", "Hrvatski", R.drawable.ic_flag_hr, "hr"),
                Language("Kenya", "Kiswahili", R.drawable.ic_flag_ke, "sw")
            )
        }
    }
}

/**
 * Releases the guideline video player held in [playerRef] once its dialog is gone, however it was
 * closed, and then runs the dialog's callback.
 */
class GuidelineDismissListener(
    private val playerRef: Ref.ObjectRef<Any?>,
    private val listener: (() -> Unit)?
) : DialogInterface.OnDismissListener {

    /**
     * The ?. skips release when the cell is already empty.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        (playerRef.element as Player?)?.release()
        // Clearing the cell makes a repeated onDismiss skip the release.
        playerRef.element = null
        // The callback runs only after the player has been released.
        listener?.invoke()
    }
}
