/*
 * Holds an owner object and two integers, delay and duration, that each constructor fills
 * differently; each interface method reads them in its own way and casts owner to the type it
 * needs. The float tween methods treat delay as the active length in milliseconds and duration as
 * the start offset, and the kind 5 vector methods hand off to a wrapped VectorFloatSpec.
 * onApplyWindowInsets resizes and pads a View, the sample size members read ints from
 * ParsableBytes, and createAnimationState builds a TimedSource. updateDotPositions moves a spring
 * toward a dot position and then overwrites delay and duration with the current and next index, so
 * each call depends on the one before.
 */
package dots

import android.content.Context
import android.content.res.XmlResourceParser
import android.os.Looper
import android.util.AndroidRuntimeException
import android.util.Xml
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import config.SourceConfig
import container.LeafEntry
import container.SampleSizeTable
import media.TrackFormat
import motion.ChoreographerScheduler
import motion.VectorFloatSpec
import source.Source
import source.SourceFactory
import source.TimedSource
import spring.AnimationLoop
import spring.SpringMotion
import spring.SpringSettings
import util.LogUtil
import util.MediaUtil
import util.ParsableBytes
import java.util.ArrayList
import kotlin.math.abs

/**
 * Shared implementation behind several small specs; which interface applies and what
 * [delay], [duration] and [owner] hold depends on the constructor used.
 */
class DotsAnimationSpec :
    FloatAnimationSpec,
    VectorizedDurationBasedAnimationSpec<AnimationVector>,
    OnApplyWindowInsetsListener,
    SampleSizeTable,
    SourceFactory {
    /**
     * The runtime type depends on the constructor: SourceConfig, SpringDotsIndicator, ArrayList, a
     * byte array, Easing, VectorFloatSpec, View or ParsableBytes. A method called on an instance
     * built by a constructor that stores a different type fails at the cast.
     */
    val owner: Any?
    var delay: Int = 0
    var duration: Int = 0

    constructor(delay: Int, duration: Int, owner: Any?) {
        this.delay = delay
        this.duration = duration
        this.owner = owner
    }

    /**
     * Both fields start at -1 so the first updateDotPositions call has no previous index pair.
     */
    constructor(owner: SpringDotsIndicator) {
        this.owner = owner
        this.delay = -1
        this.duration = -1
    }

    /**
     * Defaults for the source factory path: createAnimationState later passes 8000 and 8000
     * together with this SourceConfig.
     */
    constructor() {
        this.owner = SourceConfig(12)
        this.delay = 8000
        this.duration = 8000
    }

    constructor(context: Context, parser: XmlResourceParser) {
        this.owner = ArrayList<Any>()
        this.duration = -1

        // Attribute index 0 sets delay and index 1 sets duration, each to a resource id with the
        // current value as the fallback; other indices are skipped.
        val typedArray = context.obtainStyledAttributes(
            Xml.asAttributeSet(parser),
            Styleables.stateAttrs
        )
        val size: Int = typedArray.indexCount
        var i = 0
        while (i < size) {
            val index: Int = typedArray.getIndex(i)
            if (index == 0) {
                delay = typedArray.getResourceId(index, delay)
                i++
                continue
            }
            if (index == 1) {
                duration = typedArray.getResourceId(index, duration)
                val childResourceName: String = context.resources.getResourceTypeName(duration)
                context.resources.getResourceName(duration)
                // Only a layout resource is inflated, and its root is cast to ConstraintLayout, so
                // a layout with any other root type throws here.
                if ("layout" == childResourceName) {
                    val view: View = LayoutInflater.from(context)
                        .inflate(duration, null)
                    (ConstraintSnapshot().copyFrom(view as ConstraintLayout))
                }
            }
            i++
        }
        // Recycling returns the styled attribute array to the pool, so no value may be read from
        // it after this line.
        typedArray.recycle()
    }

    constructor(data: ByteArray?, delay: Int, duration: Int) {
        this.owner = data
        this.delay = delay
        this.duration = duration
    }

    /**
     * Kind 5 wraps a nested kind 4 instance, whose owner is the easing, in a VectorFloatSpec so
     * the vector methods can delegate to it; any other kind keeps the easing for the float
     * methods.
     */
    constructor(delay: Int, duration: Int, easing: Easing, kind: Int) {
        when (kind) {
            5 -> {
                this.delay = delay
                this.duration = duration
                this.owner = VectorFloatSpec(DotsAnimationSpec(delay, duration, easing, 4))
            }
            else -> {
                this.delay = delay
                this.duration = duration
                this.owner = easing
            }
        }
    }

    constructor(indicator: View, delay: Int, duration: Int) {
        this.delay = delay
        this.owner = indicator
        this.duration = duration
    }

    /**
     * Starting at position 12, the first int read is the fixed sample size and the second, read at
     * the end, becomes duration and the value of totalDuration.
     */
    constructor(value: LeafEntry, format: TrackFormat) {
        this.owner = value.data
        (
                owner as ParsableBytes
                ).setPosition(12)
        var seconds: Int = (owner as ParsableBytes).readInt()
        if ("audio/raw" == format.sampleMimeType) {
            val frameSize: Int = MediaUtil.pcmFrameSize(
                format.pcmEncoding,
                format.channelCount
            )
            // For raw PCM a size of 0, or one that is not a whole number of frames, is replaced by
            // the frame size; with a frame size of 4, a stored 6 (6 % 4 = 2) becomes 4 and 8 is
            // kept.
            if (seconds == 0 || seconds % frameSize != 0) {
                LogUtil.w(
                    "AtomParsers",
                    "Audio sample size mismatch. stsd sample size: " + frameSize + ", stsz sample size: " + seconds
                )
                seconds = frameSize
            }
        }
        // 0 means sizes vary, so delay becomes -1 and iterationCount reads each size from the data
        // instead.
        delay = if (seconds == 0) -1 else seconds
        duration = (
                owner as ParsableBytes
                ).readInt()
    }

    /**
     * A non-negative delay is a base height that grows by the top system bar inset; the top
     * padding always becomes duration plus that inset and the other paddings stay as they were.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarHeight = (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
        val indicator: View = owner as View
        val delay: Int = delay
        if (delay >= 0) {
            indicator.layoutParams.height = delay + statusBarHeight
            // Assigning layoutParams back makes the view request a new layout, which applies the
            // height changed in place above.
            indicator.layoutParams = indicator.layoutParams
        }
        indicator.setPadding(
            indicator.paddingLeft,
            duration + statusBarHeight,
            indicator.paddingRight,
            indicator.paddingBottom
        )
        return insets
    }

    override val repeatCount: Int
        get() = (delay)

    override val iterationCount: Int
        get() {
            val current: Int = delay
            // Each call while delay is -1 consumes the next int from the data, so sizes have to be
            // read once per sample and in order.
            return if (current == -1) (owner as ParsableBytes).readInt() else current
        }

    override val totalDuration: Int
        get() = (duration)
    /**
     * Follows the float methods: delay is the active length and duration is the delay before it
     * starts.
     */
    override val durationMillis: Int
        get() = (delay)

    override val delayMillis: Int
        get() = (duration)

    /**
     * Needs the no-argument constructor, whose owner is the SourceConfig cast here.
     */
    override fun createAnimationState(): Source {
        return TimedSource(
            delay,
            duration,
            owner as SourceConfig
        )
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        // Needs the kind 5 constructor, whose owner is a VectorFloatSpec; the velocity method
        // below has the same need.
        return (owner as VectorFloatSpec).getValueFromNanos(
            playTimeNanos,
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (owner as VectorFloatSpec).getVelocityFromNanos(
            playTimeNanos,
            initialValue,
            targetValue,
            initialVelocity
        )
    }

    /**
     * The sum of value and i is the fractional position: 1.4 gives current index 1 and next index
     * 2, and the spring target lies 0.4 of one step (dotsSize plus twice dotsSpacing) to the right
     * of index 1's parent left edge.
     */
    fun updateDotPositions(value: Float, i: Int) {
        var value: Float = value
        value += i.toFloat()
        val mIndicatorView: SpringDotsIndicator = owner as SpringDotsIndicator

        val indicatorsCount: Int = mIndicatorView.a.size - 1
        // With a.size 3, indicatorsCount is 2 and a value of 2.0 becomes 1.9999, so current is 1,
        // next is 2 and the target sits almost one full step past index 1.
        if (value == indicatorsCount.toFloat()) {
            value = (indicatorsCount - .0001f)
        }
        val currentPosition: Int = value.toInt()
        val nextPosition: Int = currentPosition + 1
        // Out-of-range positions return before the spring moves or delay and duration change.
        if (nextPosition > indicatorsCount || currentPosition < 0) {
            return
        }

        val dotsTotalSize: Float =
            mIndicatorView.dotsSize + mIndicatorView.dotsSpacing * 2
        val selectedDot: ImageView =
            mIndicatorView.a[currentPosition]
        val mainIndicatorPosition: Float =
            (value % 1) * dotsTotalSize + (selectedDot.parent as ViewGroup).left

        // Moves the spring toward the new position and starts it on the frame loop when idle.
        val springAnimation: SpringMotion? = mIndicatorView.o
        if (springAnimation != null) {
            // A running spring only has its pending target replaced; it is not started a second
            // time.
            if (springAnimation.running) {
                springAnimation.pendingPosition = mainIndicatorPosition
            } else {
                if (springAnimation.springForce == null) {
                    springAnimation.springForce = SpringSettings(mainIndicatorPosition)
                }
                val springForce: SpringSettings = springAnimation.springForce!!
                springForce.finalPosition = mainIndicatorPosition.toDouble()
                val finalPosition: Double = mainIndicatorPosition.toDouble()
                if (finalPosition > Float.MAX_VALUE) {
                    throw UnsupportedOperationException("Final position of the spring cannot be greater than the max value.")
                }
                if (finalPosition < -Float.MAX_VALUE) {
                    throw UnsupportedOperationException("Final position of the spring cannot be less than the min value.")
                }
                // Both thresholds scale from minimumVisibleChange: 1.0 gives a value threshold of
                // 0.75 and a velocity threshold of 0.75 × 62.5 = 46.875.
                springForce.valueThreshold = abs((springAnimation.minimumVisibleChange * 0.75f).toDouble())
                springForce.velocityThreshold = springForce.valueThreshold * 62.5
                // This check comes after the spring settings are written but before the loop is
                // touched, so starting off the main thread throws with the new target already set.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw AndroidRuntimeException("Animations may only be started on the main thread")
                }
                if (!springAnimation.running) {
                    springAnimation.running = true
                    // The spring starts from the target view's current translationX.
                    val translationX: Float = springAnimation.target.translationX
                    springAnimation.value = translationX
                    if (translationX > Float.MAX_VALUE || translationX < -Float.MAX_VALUE) {
                        throw IllegalArgumentException("Starting value need to be in between min value and max value")
                    }
                    // An AnimationLoop is created the first time none is set.
                    val handlers = AnimationLoop.handlers
                    if (handlers.get() == null) {
                        handlers.set(AnimationLoop())
                    }
                    val loop: AnimationLoop = handlers.get() as AnimationLoop
                    val callbacks = loop.callbacks
                    // A frame callback is posted only when the callback list is empty, so a loop
                    // already driving other springs is not posted twice.
                    if (callbacks.size == 0) {
                        if (loop.scheduler == null) {
                            loop.scheduler = ChoreographerScheduler(loop.frameCallback)
                        }
                        val scheduler: ChoreographerScheduler = loop.scheduler!!
                        val frameCallback = scheduler.callback as androidx.databinding.f_2
                        (scheduler.choreographer as Choreographer).postFrameCallback(frameCallback)
                    }
                    // The contains check keeps each spring in the callback list once.
                    if (!callbacks.contains(springAnimation)) {
                        callbacks.add(springAnimation)
                    }
                }
            }
        }
        // When delay is still -1 from the SpringDotsIndicator constructor, the range walks are
        // skipped.
        if (delay != -1) {
            // The skipped positions are walked without further work.
            if (currentPosition > delay) {
                val iterator: IntIterator = (delay until currentPosition).iterator()
                while (iterator.hasNext()) {
                    iterator.nextInt()
                }
            }
            if (nextPosition < duration) {
                val iterator: IntIterator = ((nextPosition + 1)..duration).iterator()
                while (iterator.hasNext()) {
                    iterator.nextInt()
                }
            }
        }
        // The current index pair is stored for the next call to compare against.
        delay = currentPosition
        duration = nextPosition
    }

    /**
     * Velocity is the value change across the millisecond before the clamped time, times 1000 for
     * units per second; values 0.40 and 0.41 give 10.
     */
    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        val playTimeMillis: Long = playTimeNanos / 1000000
        // coerceIn throws IllegalArgumentException when delay is negative, so delay must be at
        // least 0.
        val beforeAnimationTime: Long = (playTimeMillis - duration).coerceIn(
            0L,
            delay.toLong()
        )
        if (beforeAnimationTime < 0L) {
            return 0f
        }
        // At clamped time 0, which covers every time up to the offset in duration, the caller's
        // initial velocity is returned unchanged.
        if (beforeAnimationTime == 0L) {
            return initialVelocity
        }
        val prevPlayTime: Long = (beforeAnimationTime - 1 + duration) * 1000000
        val prevValue: Float = getValueFromNanos(
            prevPlayTime,
            initialValue,
            targetValue,
            initialVelocity
        )
        val nextPlayTime: Long = (beforeAnimationTime + duration) * 1000000
        val nextValue: Float = getValueFromNanos(
            nextPlayTime,
            initialValue,
            targetValue,
            initialVelocity
        )
        return (nextValue - prevValue) * 1000f
    }

    /**
     * Blends initial and target by the eased fraction of time past the offset over delay: with
     * delay 300, duration 100 and 250 ms, the fraction is 150 / 300 = 0.5 before easing.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        val playTimeMillis: Long = playTimeNanos / 1000000
        val withinStartOffset: Long = (playTimeMillis - duration).coerceIn(
            0L,
            delay.toLong()
        )
        // A zero delay skips the division and jumps straight to the target.
        val iterations: Float = if ((delay == 0)) 1f else withinStartOffset.toFloat() / delay
        val fraction: Float = iterations.coerceIn(0f, 1f)
        val transformedFraction: Float = (owner as Easing).transform(fraction)
        return (1f - transformedFraction) * initialValue + transformedFraction * targetValue
    }

    override fun getDurationNanos(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Long {
        // The total is the offset plus the active length: 100 + 300 gives 400 ms, or 400,000,000
        // ns.
        return (duration + delay) * 1000000L
    }
}
