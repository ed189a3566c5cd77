/*
 * Packs four click actions into one function object: kind chooses the action, and the untyped
 * first and second fields are cast to whatever that kind needs, so a mismatched pair throws
 * ClassCastException when invoked. Kind 0 is built by the adapter and forwards a pager index to
 * onTagClick; kinds 1 to 3 are built by SearchTagClickListener and passed to
 * AnalyticsLogger.logEvent. Kinds 1 and 3 navigate with an IMAGE_NAVIGATE bundle, and kind 2 uses
 * TAG_SEARCH.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag

import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import android.os.Bundle
import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.api.response.SearchTag
import unnamed.logImageClick

class SearchTagCallback(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any?) -> Unit {
    /**
     * Only kind 0 reads p1; the other kinds act on the values given at construction.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 must be an Int index into the tag list held in second; an index outside the
                // list throws.
                val index = p1 as Int
                val adapter = first as SearchTagAdapter
                adapter.onTagClick?.invoke((second as ArrayList<*>)[index])
            }

            1 -> {
                val imageWithAlbum = first as AlbumWithImages
                val album = imageWithAlbum.album
                // The category id, name, parent id and a fixed source label are logged before the
                // navigation runs.
                AnalyticsLogger.logEvent(
                    "dr2_category_click",
                    null,
                    Bundle().apply {
                        putString("custom_value_01", album.id.toString())
                        putString("custom_value_02", album.name)
                        putString("custom_value_03", album.parentId.toString())
                        putString("custom_value_04", "scInitSearch_CategorySeeAll")
                    })
                val bundle = bundleOf("IMAGE_NAVIGATE" to imageWithAlbum)
                (second as SearchTagFragment).navigate(
                    R.id.action_searchTagFragment_to_listImageWithAlbumFragment, bundle
                )
            }


            // Unlike kinds 1 and 3, this kind holds the fragment in first and the SearchTag in
            // second.
            2 -> {
                val tag = (second as SearchTag).tag
                val bundle = bundleOf("TAG_SEARCH" to tag)
                (first as SearchTagFragment).navigate(
                    R.id.action_searchTagFragment_to_searchResultFragment, bundle, 2131362735
                )
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here, and first must be an ImageModel.
                val imageModel = first as ImageModel
                // Uses the same source label that SearchTagClickListener kind 0 puts into its
                // ImageClickAction.
                logImageClick(
                    imageModel,
                    "scInitSearch_CategoryImageSuggest"
                )
                val bundle = bundleOf("IMAGE_NAVIGATE" to imageModel)
                (second as SearchTagFragment).navigate(
                    R.id.action_searchTagFragment_to_zoomImageFragment2, bundle
                )
            }
        }
    }

}
