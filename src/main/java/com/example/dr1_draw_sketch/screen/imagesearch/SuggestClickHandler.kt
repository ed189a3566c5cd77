/*
 * One callback type whose behaviour is chosen by index. Index 0 treats the argument as a
 * suggestion String, puts it in the search field and logs a click; any other index navigates back.
 */
package com.example.dr1_draw_sketch.screen.imagesearch

import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class SuggestClickHandler(private val fragment: ImageSearchFragment, private val index: Int) :
    (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (index) {
            0 -> {
                val item = item as String
                fragment.binding?.searchInput?.setText(item)
                AnalyticsLogger.logEvent("scBrowserExplore_Suggest_CLICK")
            }

            else -> {
                fragment.navigateBack()
            }
        }
    }

}
