/*
 * Compares two values by one of twenty-seven orderings picked by the kind given at construction:
 * kinds 0 to 25 each have their own branch, and any other kind uses the last one. Every branch
 * first casts both arguments to the type it expects, so passing values of the wrong type throws
 * ClassCastException. Most branches compare one field in ascending order. Some swap the arguments
 * to sort in descending order, some chain tie-breakers, and kinds 6 and 9 build further instances
 * of this class to pick the top row of each list before comparing.
 */
package app.comparators

import app.points.ScoredPoint
import app.entries.NamedEntry
import app.entries.NamedBase
import app.scores.Score
import app.common.NamedItem
import app.ranking.Defaults
import app.ranking.Rank
import app.ranking.ScoreRow
import app.ranking.Weight
import app.logs.Limits
import app.candidates.Candidate
import app.records.SortableRecord
import app.counts.Counted
import app.timing.Timed
import app.timing.Wrapper
import android.util.Size
import androidx.compose.ui.node.A_2
import com.applovin.impl.r7_2
import com.applovin.impl.s7
import com.google.common.collect.R1_2
import com.google.common.collect.T_2
import com.google.common.collect.V_2
import java.io.File
import java.util.Collections
import java.util.Comparator

/**
 * kind is read on every call, so one instance always applies the same ordering; sorting a
 * different type of value needs an instance built with another kind.
 */
internal class MultiComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(lhs: Any?, rhs: Any?): Int {
        return when (kind) {
            0 -> {
                val sort: Score = lhs as Score
                val compare: Score = rhs as Score
                // Priority decides first and key only breaks ties, so priorities 1 and 2 order by
                // priority whatever the keys are.
                val compare1: Int = sort.priority.compareTo(compare.priority)
                if (compare1 == 0) sort.key.compareTo(compare.key)
                else compare1
            }

            1 -> {
                val permission: NamedItem = lhs as NamedItem
                val comparison: NamedItem = rhs as NamedItem
                permission.name.compareTo(comparison.name)
            }

            2 -> {
                val result: Candidate = lhs as Candidate
                val transform: Candidate = rhs as Candidate
                // Subtracting lhs from rhs sorts the higher rank first: ranks 3 and 7 give 7 - 3 =
                // 4, so the rank-3 candidate comes after.
                transform.rank - result.rank
            }

            3 -> {
                val transfer: Int = lhs as Int
                val remove: Int = rhs as Int
                // -1 sorts before every other value and two -1 values are equal; all other pairs
                // use the plain difference, e.g. (-1, 5) gives -1, (5, -1) gives 1 and (4, 9)
                // gives -5.
                if (transfer == -1) if (remove == -1) 0 else -1 else if (remove == -1) 1 else transfer - remove
            }

            4 -> {
                val clear: Int = lhs as Int
                val delete: Int = rhs as Int
                // All values rank equal.
                0
            }

            5 -> {
                val decompile: List<Rank> = lhs as List<Rank>
                val assemble: List<Rank> = rhs as List<Rank>
                // Each list is reduced to its largest Rank under Rank's natural order, and only
                // those two maxima are compared; Collections.max throws NoSuchElementException on
                // an empty list.
                val apply: Rank = Collections.max(decompile)
                val merge: Rank = Collections.max(assemble)
                apply.compareRank(merge)
            }

            6 -> {
                val breakpoint: List<ScoreRow> = lhs as List<ScoreRow>
                val restore: List<ScoreRow> = rhs as List<ScoreRow>
                // In order, the values passed along are the compareRows result for each list's top
                // row under kind 8, the two list sizes, and each list's top row under kind 9
                // together with a kind 9 comparator; an empty list makes Collections.max throw.
                T_2.g(
                    ScoreRow.compareRows(
                        Collections.max(breakpoint, MultiComparator(8)),
                        Collections.max(restore, MultiComparator(8))
                    )
                ).a(breakpoint.size, restore.size).c(
                    Collections.max(breakpoint, MultiComparator(9)),
                    Collections.max(restore, MultiComparator(9)),
                    MultiComparator(9)
                ).f()
            }

            7 -> {
                val test: List<Weight> = lhs as List<Weight>
                val worlds: List<Weight> = rhs as List<Weight>
                // Only the first Weight of each list is compared, so an empty list throws
                // IndexOutOfBoundsException.
                test.get(0).compareWeight(worlds.get(0))
            }

            8 -> {
                val update: ScoreRow = lhs as ScoreRow
                val function: ScoreRow = rhs as ScoreRow
                ScoreRow.compareRows(update, function)
            }

            9 -> {
                val dex: ScoreRow = lhs as ScoreRow
                val file: ScoreRow = rhs as ScoreRow
                // Only the flags and settings of the left row are read, and the right row's are
                // ignored: when both of its flags are set the tie-break ordering is
                // Defaults.ordering, otherwise Defaults.ordering.e().
                val cache: R1_2 = if (dex.firstFlag && dex.secondFlag) Defaults.ordering else Defaults.ordering.e()
                V_2.a.c(dex.primaryValue, file.primaryValue, if (dex.settings.preferReversed) Defaults.ordering.e() else Defaults.alternateOrdering)
                    .c(dex.secondaryValue, file.secondaryValue, cache)
                    .c(dex.primaryValue, file.primaryValue, cache).f()
            }

            10 -> {
                val j: ScoredPoint = lhs as ScoredPoint
                val k: ScoredPoint = rhs as ScoredPoint
                j.position - k.position
            }

            11 -> {
                val sort: ScoredPoint = lhs as ScoredPoint
                val compare: ScoredPoint = rhs as ScoredPoint
                sort.score.compareTo(compare.score)
            }

            12 -> {
                val asReversedArrays: String = lhs as String
                val comparison: String = rhs as String
                asReversedArrays.compareTo( comparison, ignoreCase = true )
            }

            13 -> {
                val newIntArray: ByteArray = lhs as ByteArray
                val newFloatArray: ByteArray = rhs as ByteArray
                // A shorter array sorts first whatever its contents, so [9] against [1, 1] gives
                // -1. Arrays of equal length compare byte by byte as signed values, so [1, 2]
                // against [1, 5] returns 2 - 5 = -3.
                if (newIntArray.size == newFloatArray.size) {
                    var i = 0
                    while (i < newIntArray.size) {
                        if (newIntArray.get(i) != newFloatArray.get(i)) {
                            val index: Int = newIntArray.get(i) - newFloatArray.get(i)
                            return index
                        }
                        ++i
                    }
                    0
                } else {
                    newIntArray.size - newFloatArray.size
                }
            }

            14 -> {
                val newIntArray: Size = lhs as Size
                val newFloatArray: Size = rhs as Size
                // Areas are multiplied as Long so large widths and heights cannot wrap an Int, and
                // signum reduces the result to -1, 0 or 1, e.g. 1920x1080 against 1280x720 gives
                // 1.
                java.lang.Long.signum((newIntArray.width.toLong() * newIntArray.height) - (newFloatArray.width.toLong() * newFloatArray.height))
            }

            15 -> {
                val rotation: A_2 = lhs as A_2
                val matrix: A_2 = rhs as A_2
                val sensor: Float = rotation.E
                val transform: Float = matrix.E
                // E decides first and t only breaks ties; 0.0 and -0.0 count as equal here and
                // fall through to t, while two NaN values reach Float.compare, which returns 0.
                if (sensor == transform) {
                    rotation.t.compareTo(matrix.t)
                } else {
                    java.lang.Float.compare(sensor, transform)
                }
            }

            16 -> {
                val second: Pair<Number, Number> = lhs as Pair<Number, Number>
                val previous: Pair<Number, Number> = rhs as Pair<Number, Number>
                // Pairs sort by ascending span (second minus first): (2, 10) has span 8 and (0, 5)
                // has span 5, so the result is 3.
                second.second.toInt() - second.first.toInt() - (previous.second.toInt() - previous.first.toInt())
            }

            17 -> {
                val bytes: File = lhs as File
                val arrayOf: File = rhs as File
                // The arguments are swapped, so files sort by name in descending order.
                arrayOf.name.compareTo(bytes.name)
            }

            18 -> {
                val lastModified: File = lhs as File
                val reject: File = rhs as File
                val length: Int = Limits.prefixLength
                // Only the first Limits.prefixLength characters of each name count, so every name
                // must be at least that long.
                lastModified.name.substring(0, length).compareTo(reject.name.substring(0, length))
            }

            19 -> {
                val ad_: s7 = lhs as s7
                val compare: s7 = rhs as s7
                r7_2.b(ad_, compare)
            }

            20 -> {
                val permission: File = lhs as File
                val comparison: File = rhs as File
                // The arguments are swapped, so the most recently modified file comes first.
                java.lang.Long.compare(comparison.lastModified(), permission.lastModified())
            }

            21 -> {
                // Both values are cast again to NamedEntry before their names are read, so a
                // NamedBase that is not a NamedEntry throws ClassCastException.
                val sort: NamedBase = lhs as NamedBase
                val compare: NamedBase = rhs as NamedBase
                (sort as NamedEntry).name.compareTo( (compare as NamedEntry).name )
            }

            22 -> {
                val j: Counted = lhs as Counted
                val k: Counted = rhs as Counted
                // The arguments are swapped, so the larger count sorts first.
                k.count.compareTo(j.count)
            }

            23 -> {
                val izip: Wrapper = lhs as Wrapper
                val izip2: Wrapper = rhs as Wrapper
                izip.item.order.compareTo(izip2.item.order)
            }

            24 -> {
                val sort: Timed = lhs as Timed
                val compare: Timed = rhs as Timed
                sort.timestamp.compareTo(compare.timestamp)
            }

            25 -> {
                val sort: SortableRecord = lhs as SortableRecord
                val compare: SortableRecord = rhs as SortableRecord
                // Records sort by secondary in descending order, then by label and detail in
                // ascending order.
                val compare1: Int = compare.secondary.compareTo(sort.secondary)
                if (compare1 == 0) {
                    val compare2: Int = sort.label.compareTo(compare.label)
                    if (compare2 == 0) sort.detail.compareTo(compare.detail)
                    else compare2
                } else compare1
            }

            else -> {
                val sort: SortableRecord = lhs as SortableRecord
                val compare: SortableRecord = rhs as SortableRecord
                // All three keys are compared right against left, so primary, label and detail all
                // sort in descending order.
                val compare1: Int = compare.primary.compareTo(sort.primary)
                if (compare1 == 0) {
                    val compare2: Int = compare.label.compareTo(sort.label)
                    if (compare2 == 0) compare.detail.compareTo(sort.detail)
                    else compare2
                } else compare1
            }
        }
    }

}
