/*
 * Routes a single kind of click on the search screen to a SearchFragment action, chosen by the arg
 * fixed at construction. The parameter is cast to whatever type that branch needs, so the caller
 * must pass a matching object or the cast throws.
 */
package com.example.dr1_draw_sketch.screen.home.search

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import unnamed.CategoryClickAction

class SearchClickHandler(
    private val context: SearchFragment,
    private val arg: Int
) : Function1<Any?, Unit> {
    override operator fun invoke(obj: Any?) {
        when (arg) {
            0 -> {
                val vm = context.viewModel

                vm.favouriteImage(obj as ImageModel)
            }
            //ve back
            1 -> {
                context.navigateBack()
            }

            //anhCha - click
            2 -> {
                context.onImageSelected(obj as ImageModel,"scSearch_Image_CLICK")
            }
            3 -> {
                context.showAlbumWithAd(obj as AlbumWithImages,"scSearch_CategoryRecommend_CLICK")
            }
            //CategoryBtn
            4 -> {
                obj as String
                // The tag string goes to SearchEventLogger with arg 0, so it is logged under
                // TagSuggest, and CategoryClickAction receives the same tag.
                AnalyticsLogger.trackClick(name = "scSearch_TagSuggest_CLICK", builder = SearchEventLogger(obj,0), action = CategoryClickAction(5,context,obj))
            }
            //album - anhCon
            5 -> {
                context.onImageSelected(obj as ImageModel,"scSearch_CategoryImageSuggest_CLICK")
            }
            //album - seeAll
            else -> {
                // Any arg other than 0 to 5 lands here.
                context.showAlbumWithAd(obj as AlbumWithImages,"scSearch_CategorySeeAll_CLICK")
            }

        }
    }

}
