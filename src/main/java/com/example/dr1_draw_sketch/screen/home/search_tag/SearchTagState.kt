/*
 * Immutable UI state for the search-tag screen, holding the tag list and the albums; updates
 * replace it through copy.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.api.response.SearchTag

data class SearchTagState(
    val tags: List<SearchTag>,
    val albums:List<AlbumWithImages>
) {
    override fun toString(): String = "StateUI(tags=$tags, albums=$albums)"
}
