/*
 * Holds unrelated static helpers on the companion of an abstract class whose four abstract
 * operations have no body here. The elevation helpers add up ancestor elevations into an
 * ElevatedShapeDrawable. Two dialog builders show a guideline pager; the video one also builds a
 * player, loads one clip into it and hands the player to a dismiss listener through a shared
 * reference. The other helpers pack layout constraints into a Long, convert and blend sRGB
 * colours, encode and drain byte packets, subtract durations with overflow handling, and list
 * selectable languages. No helper keeps state between calls; each works only on the objects passed
 * to it.
 */
package app.common

import analytics.AnalyticsTracker
import annotations.AnnotationsOwner
import appcontext.AppContextHolder
import attribution.AttributionContextApi
import app.databinding.FragmentPagerBinding
import duration.Durations
import extractor.ExtractorsFactory
import functions.AdAction
import immutablemap.PersistentHashMap
import layout.ConstraintsTables
import lazyjava.LazyAnnotations
import media.AdOwner
import media.AdResult
import media.ClippingBuilder
import media.ClippingProperties
import media.DrmConfiguration
import media.LiveConfiguration
import media.LocalConfiguration
import media.MediaMetadata
import media.Player
import mediasource.AlbumUiState
import mediasource.MediaSource
import mediasource.ShuffleOrder
import mediautil.Assertions
import mediautil.MediaUtil
import playback.MediaSourceFactory
import playback.MediaSourceHolder
import playback.MediaSourceHolderSnapshot
import playback.MediaSourceListUpdate
import playback.PlayerBuilder
import playback.PlayerImpl
import playback.PlaylistTimeline
import remote.AdBase
import remote.AdSummary
import remote.HakiAd
import app.settings.RemoteSettings
import shape.CutCorner
import shape.ElevatedShapeDrawable
import shape.RoundedCorner
import support.DeviceContextApi
import support.LazyViewModel
import textcoding.CharsetCoding
import timeutil.ContextUtils
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.Language
import com.example.dr1_draw_sketch.extension.DialogButtonListener
import com.example.dr1_draw_sketch.screen.guideline.GuidelineColorSwitcher
import com.example.dr1_draw_sketch.screen.guideline.GuidelineDismissListener
import com.example.dr1_draw_sketch.screen.guideline.adapter.GuidelinePagerAdapter
import com.google.common.collect.ImmutableList
import io.ktor.utils.io.core.c_2
import androidx.fragment.app.H_2
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.E0_2
import androidx.compose.ui.platform.i0_2
import androidx.core.view.K_2
import androidx.media3.common.IllegalSeekPositionException
import java.io.EOFException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import java.util.Random
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.t0_2
import kotlin.time.DurationUnit

/**
 * Subclasses supply the four abstract operations. The companion helpers never call them, so they
 * are used without an instance.
 */
abstract class AppUtils {

    abstract fun setLevel(level: Int)
    abstract fun setTypefaceStyle(typeface: Typeface?, synchronous: Boolean)
    abstract fun writeBytes(offset: Int, length: Int, array: ByteArray?)
    abstract fun writeBuffer(decompressionBuffer: ByteBuffer?)

    companion object {
        const val DEFAULT_VALUE = 0
        const val INITIAL_VALUE = 0

        // Does nothing unless the drawable's elevation overlay exists and is enabled. Otherwise it
        // stores the total elevation of every View ancestor as the drawable's parent elevation.
        fun syncParentElevation(view: View, drawable: ElevatedShapeDrawable) {
            val elevationOverlayProvider = drawable.drawableState.elevationOverlay
            if (elevationOverlayProvider != null && elevationOverlayProvider.enabled) {
                var viewParent = view.getParent()
                var elevation = 0.0f
                // Walks up the parent chain, adding the value K_2.e returns for each ancestor, and
                // stops at the first parent that is not a View.
                while (viewParent is View) {
                    val parentAsView = viewParent

                    elevation += K_2.e(parentAsView)
                    viewParent = viewParent.getParent()
                }

                val materialShapeDrawableState = drawable.drawableState
                // Writes the new value and calls updateZ only when the sum changed, so repeated
                // syncs with an unchanged hierarchy do no redraw work.
                if (materialShapeDrawableState.parentElevation != elevation) {
                    materialShapeDrawableState.parentElevation = elevation
                    drawable.updateZ()
                }
            }
        }

        fun syncBackgroundElevation(group: ViewGroup) {
            // Auto-sync the elevation of the background to the parent
            val background: Drawable? = group.getBackground()
            // A null background or any other Drawable type leaves the view untouched.
            if (background is ElevatedShapeDrawable) {
                syncParentElevation(group, background)
            }
        }

        // Shows the pager-only guideline dialog. It is also the fallback when
        // showVideoGuidelineDialog finds the remote video flag off. The dialog is built, filled
        // and shown in one call, and nothing about it is kept afterwards.
        fun showTextGuidelineDialog(
            context: Context,
            adLoader: H_2,
            listener: AdAction?
        ) {
            AnalyticsTracker.logEvent(6, "popTextGuideline", null)

            val dialog: AlertDialog = AlertDialog.Builder(context).create()

            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            val binding = FragmentPagerBinding.inflate(LayoutInflater.from(context), null, false)
            // The card container holds the player view, which only the video dialog shows; here it
            // is hidden so no empty player area appears.
            binding.cardContainer.setVisibility(View.GONE)

            val adapter = GuidelinePagerAdapter(adLoader)
            // GuidelineColorSwitcher is appended directly to the list reached through pager.c.b,
            // cast to ArrayList, so it receives page changes alongside any callbacks already
            // there.
            binding.pager.setAdapter(adapter)
            // Adds the callback to the pager's page change callback list
            (binding.pager.c.b as ArrayList<Any?>).add(
                GuidelineColorSwitcher(binding, adLoader)
            )

            dialog.setView(binding.rootView)

            // The close button and the title use codes 1 and 2 here, while the video dialog uses 3
            // and 4, so the shared DialogButtonListener class gets a distinct value for each
            // dialog and control.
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

        // Builds a looping player for one clip, shows it in the dialog card and starts it. The
        // player is kept in activityRef so the dismiss listener can reach it after the dialog
        // closes. When RemoteSettings.isGuidelineVideo is false, this delegates entirely and logs
        // only the text event.
        fun showVideoGuidelineDialog(
            context: Context,
            adLoader: H_2,
            listener: AdAction
        ) {
            val isGuidelineVideo =
                RemoteSettings.isGuidelineVideo

            if (!isGuidelineVideo) {
                showTextGuidelineDialog(context, adLoader, listener)
                return
            }

            AnalyticsTracker.logEvent(6, "popVideoGuideline", null)

            val dialog: AlertDialog = AlertDialog.Builder(context).create()

            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            val binding = FragmentPagerBinding.inflate(LayoutInflater.from(context), null, false)

            // Ref.ObjectRef is a mutable box: the player is stored into it once and later read
            // back both here and by GuidelineDismissListener.
            val activityRef = Ref.ObjectRef<Any?>()

            val application = AppContextHolder.getApplication()
            val builder = PlayerBuilder(application)

            val defaultAudioSource = ExtractorsFactory()
            val mediaSourceFactory = MediaSourceFactory(defaultAudioSource)
            // Each checkState guards against changing or reusing a builder whose buildCalled flag
            // is already set. Setting the flag before constructing PlayerImpl marks this builder
            // as used.
            Assertions.checkState(!builder.buildCalled)
            builder.mediaSourceFactorySupplier = AlbumUiState(mediaSourceFactory, 1)
            Assertions.checkState(!builder.buildCalled)
            builder.buildCalled = true
            val player = PlayerImpl(builder)
            // Playback starts disabled so nothing plays while the playlist is replaced and
            // prepared; it is switched on only after prepare and after the view is attached. The
            // repeat mode is set to 2.
            player.setPlayWhenReady(false)
            player.setRepeatMode(2)
            activityRef.element = player

            // Builds the media item for the guideline video
            val clippingBuilder = ClippingBuilder()
            val drmBuilder = i0_2()
            val requestMetadata = AdOwner.EMPTY
            val uri = Uri.parse("https://assets.example/Draw%20Sketch/guideline.mp4")
            // Fails fast if drmBuilder.e is set while drmBuilder.d is null. A DrmConfiguration is
            // attached only when d is non-null.
            Assertions.checkState((drmBuilder.e as Uri?) == null || (drmBuilder.d as UUID?) != null)
            val localConfiguration = if (uri != null) {
                LocalConfiguration(
                    uri,
                    null,
                    if ((drmBuilder.d as UUID?) != null) DrmConfiguration(drmBuilder) else null,
                    null,
                    Collections.emptyList(),
                    null,
                    ImmutableList.of(),
                    null
                )
            } else {
                null
            }
            // The playlist holds exactly one item, with an empty id, the default clipping
            // properties, empty metadata and AdOwner.EMPTY as request metadata.
            val mediaItems = ImmutableList.of(
                AdResult(
                    "",
                    ClippingProperties(clippingBuilder),
                    localConfiguration,
                    LiveConfiguration(
                        -9223372036854775807L,
                        -9223372036854775807L,
                        -9223372036854775807L,
                        -3.4028235E38f,
                        -3.4028235E38f
                    ),
                    MediaMetadata.EMPTY,
                    requestMetadata
                )
            )

            // Replaces the player's playlist with the new media sources
            player.verifyApplicationThread()
            // Each item becomes a MediaSource through the player's own factory, which is the
            // AlbumUiState supplier installed on the builder above.
            val mediaSources = ArrayList<MediaSource>()
            for (i in 0 until mediaItems.size) {
                mediaSources.add(player.mediaSourceFactory.createMediaSource(mediaItems[i]))
            }
            player.verifyApplicationThread()
            player.getCurrentWindowIndexInternal(player.playbackInfo)
            player.getCurrentPosition()
            // Counts one more operation whose acknowledgement from the internal playback side is
            // still outstanding.
            player.pendingOperationAcks++
            val snapshots = player.mediaSourceHolderSnapshots
            // Clears every existing snapshot and rebuilds the shuffle order without the removed
            // indices. Entries below size are dropped and non-negative entries above them shift
            // down by size. Example with size 3: shuffled [3,1,0,2,4] keeps 3 and 4, which become
            // [0,1].
            if (!snapshots.isEmpty()) {
                val size = snapshots.size
                // Removal runs from the last index down so earlier indices stay valid while the
                // list shrinks.
                for (i in size - 1 downTo 0) {
                    snapshots.removeAt(i)
                }
                val shuffleOrder = player.shuffleOrder
                val shuffled = shuffleOrder.shuffled
                val newShuffled = IntArray(shuffled.size - size)
                var removedCount = 0
                for (i in shuffled.indices) {
                    var index = shuffled[i]
                    if (index >= 0 && index < size) {
                        removedCount++
                    } else {
                        // position counts only the kept entries, so the survivors pack into
                        // newShuffled in their original relative order.
                        val position = i - removedCount
                        if (index >= 0) {
                            index -= size
                        }
                        newShuffled[position] = index
                    }
                }
                // The new order's Random is seeded from the old one, so shuffling stays
                // deterministic relative to the previous order.
                val seed = shuffleOrder.random.nextLong()
                val random = Random(seed)
                player.shuffleOrder = ShuffleOrder(newShuffled, random)
            }
            // Each source gets a holder, and a snapshot of its uid and current timeline is
            // inserted at the same index. This keeps holders and snapshots aligned one to one.
            val holders = ArrayList<MediaSourceHolder>()
            for (i in 0 until mediaSources.size) {
                val holder = MediaSourceHolder(mediaSources[i], player.useLazyPreparation)
                holders.add(holder)
                val uid = holder.uid
                val timeline = holder.mediaSource.timeline
                snapshots.add(i, MediaSourceHolderSnapshot(uid, timeline))
            }
            // cloneAndInsert extends the shuffle order by the number of new holders before the
            // timeline is built from it.
            player.shuffleOrder = player.shuffleOrder.cloneAndInsert(holders.size)
            val timeline = PlaylistTimeline(snapshots, player.shuffleOrder)
            val isEmpty = timeline.isEmpty()
            val windowCount = timeline.windowCount
            if (!isEmpty && -1 >= windowCount) {
                throw IllegalSeekPositionException()
            }
            // The first window depends on whether shuffle mode is on, since the timeline reads its
            // order from the shuffle order just built.
            val startWindowIndex = timeline.getFirstWindowIndex(player.shuffleModeEnabled)
            val maskedInfo = player.maskTimelineAndPosition(
                player.playbackInfo,
                timeline,
                player.getPeriodPositionUsOrNull(timeline, startWindowIndex, -9223372036854775807L)
            )
            var playbackState = maskedInfo.playbackState
            // The masked state is kept as is when no start window exists or it is already 1.
            // Otherwise it becomes 2 if the start window lies inside a non-empty timeline, else 4.
            if (startWindowIndex != -1 && playbackState != 1) {
                playbackState = if (!timeline.isEmpty() && startWindowIndex < windowCount) 2 else 4
            }
            val newInfo = maskedInfo.copyWithPlaybackState(playbackState)
            val startPositionUs = MediaUtil.msToUs(-9223372036854775807L)
            val currentShuffleOrder = player.shuffleOrder
            // The new holders, shuffle order and start position go to the internal player as
            // message 17. This happens before updatePlaybackInfo publishes the masked info on this
            // thread.
            player.internalPlayer.handler.obtainMessage(
                17,
                MediaSourceListUpdate(holders, currentShuffleOrder, startWindowIndex, startPositionUs)
            ).sendToTarget()
            // The fourth argument is true only when the period uid changed and the previous
            // timeline was not empty.
            player.updatePlaybackInfo(
                newInfo,
                0,
                1,
                player.playbackInfo.periodId.periodUid != newInfo.periodId.periodUid &&
                        !player.playbackInfo.timeline.isEmpty(),
                4,
                player.getCurrentPositionUsInternal(newInfo),
                -1,
                false
            )

            (activityRef.element as PlayerImpl).prepare()
            // The card is shown only after prepare, so the player view appears with a prepared
            // player behind it.
            binding.cardContainer.setVisibility(View.VISIBLE)

            val playerView = binding.playerView
            // The view is bound to the same instance stored in activityRef, then hide() is called
            // on playerView.j_2 when it is non-null.
            playerView.setPlayer(activityRef.element as Player)
            playerView.j_2?.hide()
            playerView.setOnTouchListener(com.applovin.impl.adview.q_2(2))

            (activityRef.element as PlayerImpl).setPlayWhenReady(true)

            dialog.setView(binding.rootView)

            // Codes 3 and 4 distinguish this dialog's close and title actions from the text
            // dialog's 1 and 2.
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

            // The dismiss listener gets the box, not the player itself, so it reads whatever
            // activityRef holds when the dialog closes.
            dialog.setOnDismissListener(
                GuidelineDismissListener(activityRef, listener)
            )

            dialog.show()
        }

        // Formats ARGB as a CSS-style rgba string with alpha scaled to 0..1 at three decimals.
        // Locale.US keeps the dot separator. Example: 0x80FF0000 gives rgba(255,0,0,0.502).
        fun colorToRgbaString(color: Int): String {
            return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0
            )
        }

        // Appends csq[startIndex, endIndex) to builder. Only the exact Charsets.UTF_8 instance,
        // compared by identity, takes the inline loop; any other Charset object goes through a
        // fresh encoder.
        fun writeCharSequence(
            builder: c_2,
            csq: CharSequence,
            startIndex: Int,
            endIndex: Int,
            charset: Charset
        ) {
            var startIndex = startIndex
            // Each pass encodes into the current buffer and returns an Int. Its high 16 bits
            // advance startIndex, and its low 16 bits are reported to buffer.a. Example:
            // 0x00030005 advances by 3 and reports 5.
            if (charset === Charsets.UTF_8) {
                var buffer =
                    io.ktor.utils.io.core.internal.c_2.g(
                        builder,
                        1,
                        null
                    )
                try {
                    while (true) {
                        val result = io.ktor.utils.io.core.internal.c_2.c(
                            buffer.a,
                            csq,
                            startIndex,
                            endIndex,
                            buffer.c,
                            buffer.e
                        )
                        val consumed = (result ushr 16).toShort().toInt() and 0x0000FFFF
                        startIndex += consumed

                        val produced = (result and 0x0000FFFF).toShort().toInt() and 0x0000FFFF
                        buffer.a(produced)

                        // Sizes the next buffer request. If nothing was consumed but characters
                        // remain, the current buffer could not fit the next character, so 8 is
                        // requested; any progress asks for 1; reaching endIndex stops the loop.
                        val stringSize = if (consumed == 0 && startIndex < endIndex) {
                            8
                        } else if (startIndex < endIndex) {
                            1
                        } else 0
                        if (stringSize <= 0) break

                        buffer =
                            io.ktor.utils.io.core.internal.c_2.g(
                                builder,
                                stringSize, buffer
                            )
                    }
                } finally {
                    // builder.a() runs in finally, so it is called whether the loop ends normally
                    // or the encoder throws.
                    builder.a()
                }
            } else {
                // Non-UTF-8 charsets get a new encoder on every call, so no encoder state carries
                // over between calls.
                charset.newEncoder()
                    .let { CharsetCoding.encode(it, builder, csq, startIndex, endIndex) }
            }
        }

        // Writes the whole text as UTF-8, so it always takes the inline fast path.
        fun writeText(output: c_2, text: CharSequence) {
            writeCharSequence(output, text, 0, text.length, Charsets.UTF_8)
        }

        // Converts an sRGB channel in 0..1 to linear light: a straight line below 0.04045, a 2.4
        // power curve above it. Example: 0.5 gives about 0.214.
        fun srgbToLinear(x: Float): Float {
            return if (x <= 0.04045f) {
                x / 12.92f
            } else {
                Math.pow(((x + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
            }
        }
        // Inverse of srgbToLinear. 0.41666 is the float value of 1/2.4, so 0.214 maps back to
        // about 0.5.
        fun linearToSrgb(x: Float): Float {
            return if (x <= 0.0031308f) {
                x * 12.92f
            } else {
                (Math.pow(x.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        // Reads an int presence flag, where 0 means null and any other value means an object
        // follows for creator to read. The writer must emit the flag in the same order.
        fun readNullableParcelable(
            parcel: Parcel,
            creator: Parcelable.Creator<*>
        ): Any? {
            val flag = parcel.readInt()
            val value = if (flag == 0) {
                null
            } else {
                creator.createFromParcel(parcel)
            }
            return value
        }

        // Picks the bit width needed to store a dimension. Example: 8190 needs 13 bits, 8191 needs
        // 15, and 262143 or more throws. A negative size falls into 13.
        fun sizeToBits(size: Int): Int {
            return when {
                size < 8191 -> 13
                size < 32767 -> 15
                size < 65535 -> 16
                size < 262143 -> 18

                else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
            }
        }

        // Packs four dimensions into one Long. An unbounded maximum sizes its field from the
        // matching minimum, and the combined width and height bit counts must not exceed 31.
        // Example: 100 by 200000 uses 13 + 18 = 31 and passes; 70000 by 70000 uses 36 and throws.
        fun packConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            val finalMaxHeight = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val minHeightSizeBitCount = sizeToBits(finalMaxHeight)
            val finalMaxWidth = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val maxWidthSizeBitCount = sizeToBits(finalMaxWidth)
            val size = maxWidthSizeBitCount + minHeightSizeBitCount
            require(
                size <= 31
            ) { "Can't represent a width of $finalMaxWidth and height of $finalMaxHeight in Constraints" }

            // The low two bits hold the width mode; the other fields sit at offsets that depend on it
            val widthMode = when (maxWidthSizeBitCount) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> error("Should only have the provided constants.")
            }
            // Maximums are stored plus one so that 0 can mean Int.MAX_VALUE, which is unbounded. A
            // bounded maximum of 0 is stored as 1.
            val maxWidthValue = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val maxHeightValue = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0

            // The height fields' offset comes from ConstraintsTables.minHeightOffsets, indexed by
            // the width mode, so packing and unpacking must use the same table.
            val minHeightShift = ConstraintsTables.minHeightOffsets[widthMode.toInt()]
            return (maxWidthValue.toLong() shl 33) or
                    (widthMode or (minWidth.toLong() shl 2)) or
                    (minHeight.toLong() shl minHeightShift) or
                    (maxHeightValue.toLong() shl (minHeightShift + 31))
        }


        // Mode 1 gives a CutCorner; 0 and every other value give a RoundedCorner, so unknown modes
        // never fail.
        fun createLayoutStrategy(anchorCverticalMode: Int): CornerTreatment {
            when (anchorCverticalMode) {
                0 -> {
                    return RoundedCorner()
                }
                1 -> {
                    return CutCorner()
                }
            }
            return RoundedCorner()
        }

        // Returns the one shared EMPTY map cast to the requested key and value types. Adding
        // entries goes through the persistent map's own copy-producing operations.
        fun <K, V> getEmptyPersistentMap(): PersistentHashMap<K, V> {
            return PersistentHashMap.EMPTY as PersistentHashMap<K, V>
        }

        fun intsEqual(corner: Int, current: Int): Boolean {
            return corner == current
        }

        // Blends two ARGB colours. Alpha is blended directly, while RGB is blended in linear light
        // and converted back, which keeps mid-points from darkening. Equal colours, a fraction at
        // or below 0, and a fraction at or above 1 return an endpoint without any conversion.
        fun interpolateColor(fraction: Float, startValue: Int, endValue: Int): Int {
            if (startValue == endValue) {
                return startValue
            }
            if (fraction <= 0f) {
                return startValue
            }
            if (fraction >= 1f) {
                return endValue
            }

            // Channels are taken from bits 24, 16, 8 and 0 of each colour and scaled to 0..1
            // before linearising.
            val startA: Float = ((startValue shr 24) and 0xff) / 255f
            val startR: Float = srgbToLinear(((startValue shr 16) and 0xff) / 255f)
            val startG: Float = srgbToLinear(((startValue shr 8) and 0xff) / 255f)
            val startB: Float = srgbToLinear((startValue and 0xff) / 255f)
            val endA: Float = ((endValue shr 24) and 0xff) / 255f
            val endR: Float = srgbToLinear(((endValue shr 16) and 0xff) / 255f)
            val endG: Float = srgbToLinear(((endValue shr 8) and 0xff) / 255f)
            val endB: Float = srgbToLinear((endValue and 0xff) / 255f)

            // Each channel is combined by E0_2.a with the end value, the start value and the
            // fraction.
            val a: Float = E0_2.a(endA, startA, fraction, startA)
            val r: Float = E0_2.a(endR, startR, fraction, startR)
            val g: Float = E0_2.a(endG, startG, fraction, startG)
            val b: Float = E0_2.a(endB, startB, fraction, startB)
            // Results are rounded back to 0..255 and re-packed in the same ARGB bit positions they
            // were read from.
            return (
                    (Math.round(a * 255.0f) shl 24) or
                            (Math.round(linearToSrgb(r) * 255.0f) shl 16) or
                            (Math.round(linearToSrgb(g) * 255.0f) shl 8) or
                            Math.round(linearToSrgb(b) * 255.0f))
        }

        // Fixes the height exactly and leaves the width unbounded. Example: height 50 has width
        // bit count 13, mode 3, stored maximum width 0 and stored maximum height 51.
        fun heightConstraint(height: Int): Long {
            require(height >= 0) { "height($height) must be >= 0" }
            val maxHeight = Int.MAX_VALUE
            return packConstraints(
                minWidth = 0,
                maxWidth = maxHeight,
                minHeight = height,
                maxHeight = height
            )
        }

        // Fixes the width exactly and leaves the height unbounded. Example: width 100 gives (101
        // shl 33) or 403, because mode 3 combines with 100 shl 2 = 400 and the height fields stay
        // 0.
        fun widthConstraint(width: Int): Long {
            require(
                width >= 0
            ) { "width($width) must be >= 0" }
            return packConstraints(
                minWidth = width,
                maxWidth = width,
                minHeight = 0,
                maxHeight = Int.MAX_VALUE
            )
        }

        // Looks up the plugin stored under the key "rest" in the map reached through client.e.a. A
        // missing plugin or a value of another type gives null, so checkNotNull throws
        // IllegalStateException. A client that is not a c_2 fails the cast first.
        fun getPostgrestTable(client: io.github.jan.supabase.b_2, table: String): AdBase {
            val pluginInstance = (client as io.github.jan.supabase.c_2).e.a.get("rest")
            val plugin: io.github.jan.supabase.postgrest.c_2?
            if (pluginInstance is io.github.jan.supabase.postgrest.c_2) {
                plugin = pluginInstance
            } else {
                plugin = null
            }
            checkNotNull(plugin) {
                "Plugin rest not installed or not of type " +
                        io.github.jan.supabase.postgrest.c_2::class.simpleName +
                        ". Consider installing " +
                        io.github.jan.supabase.postgrest.c_2::class.simpleName +
                        " within your SupabaseClientBuilder"
            }
            return AdBase(plugin as io.github.jan.supabase.postgrest.g_2, table)
        }

        // Copies only the primary and secondary values into a new summary.
        fun toSummary(ad: HakiAd): AdSummary {
            return AdSummary(ad.primary, ad.secondary)
        }

        // Builds a new list of 34 entries on every call. The codes are not unique, since pt, es,
        // ar and fil each appear more than once, so the code alone cannot identify an entry.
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

        // Starts from the application context. On API 34 and up it takes the base context's device
        // id, and on API 30 and up its attribution tag, wrapping only when a value differs. The
        // attribution step runs second, so it wraps the device context when both apply.
        fun getLocalizedContext(baseContext: Context): Context {
            var context = baseContext.applicationContext
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val deviceId = DeviceContextApi.getDeviceId(baseContext)
                if (deviceId != DeviceContextApi.getDeviceId(context)) {
                    context = DeviceContextApi.createDeviceContext(context, deviceId)
                }
            }
            if (sdkInt >= Build.VERSION_CODES.R) {
                val attributionTag = AttributionContextApi.getAttributionTag(baseContext)
                if (attributionTag != AttributionContextApi.getAttributionTag(context)) {
                    context = AttributionContextApi.createAttributionContext(context, attributionTag)
                }
            }

            return context
        }

        // Only the sign matters: negative input gives NEG_INFINITE, and zero or positive input
        // gives INFINITE.
        fun infiniteDurationOf(millis: Long): Long =
            if (millis < 0L) Durations.NEG_INFINITE else Durations.INFINITE

        // Rejects a null initializer with IllegalArgumentException up front; the initial value may
        // be null.
        fun lazySoftProperty(
            initialValue: kotlin.reflect.jvm.internal.impl.descriptors.c_2?,
            initializer: AdAction?
        ): t0_2 {
            if (initializer == null) {
                throw IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null")
            }
            return t0_2(initialValue, initializer)
        }

        // The first string must be equal in length to the second or exactly one longer, otherwise
        // IllegalArgumentException is thrown. Characters alternate starting from first. Example:
        // "ace" and "bd" give "abcde".
        fun interleaveStrings(first: String, second: String): String {
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val maxLength = first.length
            val minLength = second.length
            val value = StringBuilder(maxLength + minLength)
            for (i in 0 until first.length) {
                value.append(first[i])
                if (second.length > i) {
                    value.append(second[i])
                }
            }
            return value.toString()
        }

        // Declared to return Nothing, so callers need no value after it; n is the number of bytes
        // still missing.
        fun throwPrematureEnd(n: Int): Nothing =
            throw EOFException("Premature end of stream: expected $n bytes")

        // Copies every remaining byte of the packet into one array, releasing each buffer it
        // finishes. The count must fit in an Int. An empty packet returns c_2.a without
        // allocating.
        fun readAllBytes(builder: io.ktor.utils.io.core.d_2): ByteArray {
            val remaining = builder.g()
            require(remaining <= Int.MAX_VALUE.toLong()) {
                "Unable to convert to a ByteArray: packet is too big"
            }
            var length = remaining.toInt()
            if (length == 0) {
                return io.ktor.utils.io.core.internal.c_2.a
            }

            val bytes = ByteArray(length)
            val head = builder.j(1)
            if (head != null) {
                var buffer: io.ktor.utils.io.core.internal.b_2 = head
                var offset = 0
                while (true) {
                    val count = try {
                        // Each step copies the smaller of what is still needed and buffer.c -
                        // buffer.b. Example: 10 bytes over buffers of 6 and 4 copies 6 and then 4.
                        val size = Math.min(length, buffer.c - buffer.b)
                        kotlin.reflect.full.a_2.B(buffer, bytes, offset, size)
                        size
                    } catch (e: Throwable) {
                        // The current head is released only when copying from it fails
                        io.ktor.utils.io.core.internal.c_2.a(builder, buffer)
                        throw e
                    }
                    length -= count
                    offset += count
                    // When more bytes are needed, the next buffer comes from c_2.f; a null ends
                    // the walk early, leaving length above zero.
                    if (length > 0) {
                        buffer = io.ktor.utils.io.core.internal.c_2.f(builder, buffer) ?: break
                        continue
                    }
                    // Once the array is full, the last buffer is released through c_2.a before
                    // leaving the loop.
                    io.ktor.utils.io.core.internal.c_2.a(builder, buffer)
                    break
                }
            }
            // A missing head or a chain that ended early reaches here, and the exception reports
            // how many bytes were not found.
            if (length > 0) {
                throwPrematureEnd(length)
            }
            return bytes
        }

        // Decodes with a fresh decoder and an Int.MAX_VALUE limit, so it reads as much of the
        // packet as the decoder accepts.
        fun readText(builder: io.ktor.utils.io.core.d_2, charset: Charset): String {
            return CharsetCoding.decode(
                charset.newDecoder(),
                builder,
                Int.MAX_VALUE
            )
        }

        // Always passes false as the third constructor argument.
        fun createAnnotations(model: LazyViewModel, annotationsOwner: AnnotationsOwner): LazyAnnotations =
            LazyAnnotations(model, annotationsOwner, false)

        // Subtracts raw counts in the given unit. On overflow, units finer than milliseconds are
        // split into a whole-millisecond part and a remainder, and the two are added as durations.
        // Coarser units return Durations.negate applied to the infinity picked from the wrapped
        // result's sign.
        fun subtractDurations(minuend: Long, subtrahend: Long, unit: DurationUnit): Long {
            val result = minuend - subtrahend
            // Overflow when the operands differ in sign and the result's sign differs from the minuend's
            if (((result xor minuend) and (result xor subtrahend).inv()) < 0L) {
                val millis = DurationUnit.MILLISECONDS
                // With k units per millisecond, minuend 2k+5 and subtrahend k split into 1 ms plus
                // 5 units. Both parts are small enough to subtract without overflow.
                if (unit < millis) {
                    val unitsInMilli = CornerTreatment.convertDurationUnit(1L, millis, unit)
                    val resultMs = minuend / unitsInMilli - subtrahend / unitsInMilli
                    val resultUnit = minuend % unitsInMilli - subtrahend % unitsInMilli
                    return Durations.plus(
                        ContextUtils.toDuration(resultMs, millis),
                        ContextUtils.toDuration(resultUnit, unit)
                    )
                }
                // After an overflow the wrapped result's sign is the opposite of the minuend's,
                // which is why the infinity chosen from it is passed through negate.
                return Durations.negate(
                    infiniteDurationOf(result)
                )
            }
            return ContextUtils.toDuration(result, unit)
        }

        // Unlike syncParentElevation, this sets the drawable's own elevation to factor directly.
        fun applyBackgroundFactor(group: ViewGroup, factor: Float) {
            // Sets the elevation of a shape background
            val background: Drawable? = group.getBackground()
            if (background is ElevatedShapeDrawable) {
                background.setElevation(factor)
            }
        }

    }
}
