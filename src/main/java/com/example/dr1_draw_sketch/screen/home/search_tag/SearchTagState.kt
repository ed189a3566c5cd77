package com.example.dr1_draw_sketch.screen.home.search_tag

data class SearchTagState(
    val tags: List<TagModel>,
    val albums:List<AlbumModel>
) {
    override fun toString(): String = "StateUI(tags=$tags, albums=$albums)"
}
