/*
 * Turns a click of a given kind into an analytics event, casting p1 to the type that kind expects.
 * Kinds 0 and 2 and the fallback pass AnalyticsLogger.logEvent a SearchTagCallback that performs
 * the navigation; kinds 0 and 2 also pass an action object describing the click. Kind 1 logs
 * nothing and pops the back stack. The fragment is shared by every branch as the navigation
 * target.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag

import com.android.haki.ads.base.AdSession
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.api.response.SearchTag
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import unnamed.CategoryClickAction
import unnamed.ImageClickAction

class SearchTagClickListener(
    private val fragment: SearchTagFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The ImageClickAction and the kind 3 callback get the same source label, so the
                // logged event and the zoom navigation describe the same click.
                val imageModel = p1 as ImageModel
                AnalyticsLogger.logEvent(
                    "scInitSearch_CategoryImageSuggest_CLICK",
                    null,
                    ImageClickAction(
                        imageModel,
                        null,
                        "scInitSearch_CategoryImageSuggest",
                        0
                    ),
                    SearchTagCallback(
                        kind = 3,
                        first = imageModel,
                        second = fragment
                    )
                )
            }

            // The AdSession cast only checks p1's type, and a wrong type throws; with a null
            // navController, nothing is popped.
            1 -> { p1 as AdSession; fragment.navController?.popBackStack() }
            2 -> {
                // This pairs a CategoryClickAction with a kind 1 callback, which opens the album
                // list for the same album.
                val data = p1 as AlbumWithImages
                val album = data.album
                AnalyticsLogger.logEvent(
                    "scInitSearch_CategorySeeAll_CLICK",
                    null,
                    CategoryClickAction(
                        0,
                        album,
                        "scInitSearch_CategorySeeAll"
                    ),
                    SearchTagCallback(
                        kind = 1,
                        first = data,
                        second = fragment
                    )
                )
            }

            else -> {
                // Any kind other than 0, 1 or 2 treats p1 as a SearchTag; no action object is
                // logged, and the kind 2 callback takes the fragment first and the tag second.
                val tagItem = p1 as SearchTag
                AnalyticsLogger.logEvent(
                    "scInitSearch_PosterSlide_CLICK",
                    null,
                    SearchTagCallback(
                        kind = 2,
                        first = fragment,
                        second = tagItem
                    )
                )
            }
        }
    }
}
