/*
 * Groups many small callbacks behind one function type, choosing behavior by `caseId`. Most cases
 * only cast the argument to an expected type and return `Unit`, so a wrongly typed argument fails
 * with `ClassCastException`. Others print a worker message, configure a kotlinx `JsonBuilder` or
 * Ktor content negotiation, or set an ad request's dialog option. Only cases 27 and 28 return
 * something other than `Unit`.
 */
package com.example.dr1_draw_sketch.screen.explore

import android.view.View
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.DisableOption
import android.content.Context
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.JsonBuilder

/**
 * Shared callbacks, selected by [caseId].
 */
class ExploreCallbacks(val caseId: Int) : (Any?) -> Any? {
    /**
     * Returns an `Iterator` for case 27, a `Boolean` for case 28, and `Unit` for every other case.
     */
    override fun invoke(session: Any?): Any? {
        when (caseId) {
            0 -> {
                // Cases 0–10 and 12–18 do nothing beyond this type check.
                session as AdSession
            }
            1 -> {
                session as AdSession
            }
            2 -> {
                session as AdSession
            }
            3 -> {
                session as AdSession
            }
            4 -> {
                session as AdSession
            }
            5 -> {
                session as AdSession
            }
            6 -> {
                session as AdSession
            }
            7 -> {
                session as AdSession
            }
            8 -> {
                session as AdSession
            }
            9 -> {
                session as AdSession
            }
            10 -> {
                session as AdSession
            }
            11 -> {
                // Case 11 expects a `View` rather than an ad session.
                session as View
            }
            12 -> {
                session as AdSession
            }
            13 -> {
                session as AdSession
            }
            14 -> {
                session as AdSession
            }
            15 -> {
                session as AdSession
            }
            16 -> {
                session as AdSession
            }
            17 -> {
                session as AdSession
            }
            18 -> {
                session as AdSession
            }
            19 -> {
                // Cases 19 and 20 expect a `Context` and only check its type.
                session as Context
            }
            20 -> {
                session as Context
            }
            21 -> {
                session as AdSession
                // Cases 21–23 print which worker is starting after the session type check.
                println("TrendingImageWorker: Starting DrawingImagesWorker")
            }
            22 -> {
                session as AdSession
                println("TrendingImageWorker: Starting FavouriteImagesWorker")
            }
            23 -> {
                session as AdSession
                println("TrendingImageWorker: Starting TrendingImageWorker")
            }
            24 -> {
                session as JsonBuilder
                // With this flag, JSON fields that have no matching property are skipped instead
                // of failing decoding.
                session.ignoreUnknownKeys = true
            }
            25 -> {
                session as JsonBuilder
                // Sets the same flag as case 24 and also leaves defaults out of the output.
                session.ignoreUnknownKeys = true
                session.encodeDefaults = false
            }
            26 -> {
                session as io.ktor.client.plugins.contentnegotiation.ContentNegotiation.Config
                // Registers the kotlinx.serialization JSON converter on the Ktor client's content
                // negotiation.
                session.json()
            }
            27 -> {
                session as Sequence<*>
                // Returns early with a fresh iterator over the sequence, bypassing the final
                // `Unit` return.
                return session.iterator()
            }
            28 -> {
                // Accepts any argument and reports only whether it is null.
                return session == null
            }
            else -> {
                // Any case number not listed above, including negative ones, lands here and
                // expects an `AdRequest2`.
                session as AdRequest2
                with(session) {
                    dialog = DisableOption.INSTANCE
                }
            }
        }
        return Unit
    }
}
