/*
 * Wraps a base spec so that play time repeats over fixed-length iterations, and also acts as a
 * seeker that hands out one pending position at a time. getRepeatedPlayTime folds any play time
 * into a single iteration, and h and o pass that folded time to baseSpec cast to T_2. startOffset
 * is shared state: the repeat math adds it to play time, startSeek stores a position in it, and
 * read hands that position out. The untyped fields are cast at each use, so baseSpec must be a
 * StreamInfo for createSeekMap and a T_2 for h and o.
 */
package app.animation.repeat

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.S_2
import androidx.compose.animation.core.T_2
import androidx.compose.animation.core.j

import extractor.ExtractorInput
import extractor.MetadataSeekIndex
import extractor.SeekIndex
import extractor.StreamInfo
import mediautil.ExtractorUtil
import mediautil.MediaUtil
import seeker.StreamSeeker
import tables.SeekPoints

class RepeatableSpec : S_2, StreamSeeker {

    @JvmField
    var repeatMode: Any? = null
    @JvmField
    var startOffset: Long = 0
    @JvmField
    var iterationDuration: Long = 0
    @JvmField
    var baseSpec: Any? = null

    constructor(iterationDuration: Long, offset: Int) {
        MediaUtil.checkState(baseSpec == null)
        this.iterationDuration = iterationDuration.toLong()
        // With iterationDuration 300 and offset 50, startOffset becomes 350.
        startOffset = (offset + iterationDuration).toLong()
    }

    constructor(input: String, repeatMode: ByteArray, durationMs: Long, startOffset: Long) {
        this.baseSpec = input
        this.repeatMode = repeatMode
        this.iterationDuration = durationMs.toLong()
        this.startOffset = startOffset.toLong()
    }

    constructor()

    override fun a(): Boolean = true

    // Hands out the pending position once as -(position + 2), then -1.
    override fun read(input: ExtractorInput): Long {
        val position = startOffset
        if (position >= 0L) {
            // Setting it to -1 makes every later call return -1 until startSeek stores a new
            // position.
            startOffset = -1L
            return -(position + 2L)
        }
        return -1L
    }

    override fun c(initialValue: j, targetValue: j, initialVelocity: j): Long = Long.MAX_VALUE

    override fun createSeekMap(): SeekIndex {
        MediaUtil.checkState(iterationDuration != -1L)
        return MetadataSeekIndex(baseSpec as StreamInfo, iterationDuration, 0)
    }

    override fun startSeek(startTimeUs: Long) {
        val points = (repeatMode as SeekPoints).offsets as LongArray
        // The next position that read hands out is the entry at the index
        // ExtractorUtil.binarySearchFloor returns for startTimeUs.
        val value = points[ExtractorUtil.binarySearchFloor(points, startTimeUs, true)]
        startOffset = value
    }

    fun getRepeatedPlayTime(playTime: Long): Long {
        // Example with iterationDuration 1000 and startOffset 0: play time 2500 is iteration 2,
        // which is even, giving 500. Play time 1500 is iteration 1, giving 500 under Restart and
        // 2000 - 1500 = 500 otherwise, so odd iterations run backwards. A sum of zero or less
        // gives 0.
        if (playTime + startOffset <= 0) {
            return 0
        }
        
        val offsetTime = playTime + startOffset
        val iterationNum = offsetTime / iterationDuration
        return if (repeatMode as RepeatMode? == RepeatMode.Restart || iterationNum % 2 == 0L) {
            offsetTime - (iterationDuration * iterationNum)
        } else {
            (iterationDuration * (iterationNum + 1)) - offsetTime
        }
    }

    override fun h(playTimeNanos: Long, initialValue: j, targetValue: j, initialVelocity: j): j {
        val repeatedTime = getRepeatedPlayTime(playTimeNanos)
        // Inside the first iteration the given velocity is kept. After it, the velocity comes from
        // o at play time iterationDuration - startOffset. That time lands exactly on the end of
        // the first iteration, so the nested call takes the first branch and the recursion stops.
        val actualInitialVelocity = when {
            playTimeNanos + startOffset <= iterationDuration -> initialVelocity
            else -> o(iterationDuration - startOffset, initialValue, targetValue, initialVelocity)
        }
        return (baseSpec as T_2).h(repeatedTime, initialValue, targetValue, actualInitialVelocity)
    }

    override fun o(playTimeNanos: Long, initialValue: j, targetValue: j, initialVelocity: j): j {
        val repeatedTime = getRepeatedPlayTime(playTimeNanos)
        val actualInitialVelocity = when {
            playTimeNanos + startOffset <= iterationDuration -> initialVelocity
            else -> o(iterationDuration - startOffset, initialValue, targetValue, initialVelocity)
        }
        return (baseSpec as T_2).o(repeatedTime, initialValue, targetValue, actualInitialVelocity)
    }
}
