/*
 * A click callback that ignores its argument and opens the web search screen, passing the current
 * search text under "key", the argument ImageSearchWebFragment reads.
 */
package com.example.dr1_draw_sketch.screen.imagesearch

import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.databinding.FragmentImageSearchBinding

class SearchQueryHandler(private val binding: FragmentImageSearchBinding, private val fragment: ImageSearchFragment) :
    (Any?) -> Unit {
    override fun invoke(item: Any?) {
        fragment.navigate(R.id.web_search, bundleOf("key" to binding.searchInput.text.toString()))
    }

}
