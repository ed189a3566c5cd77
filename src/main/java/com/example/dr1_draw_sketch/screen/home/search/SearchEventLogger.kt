package com.example.dr1_draw_sketch.screen.home.search

import com.example.dr1_draw_sketch.databinding.FragmentSearchBinding
import events.EventBuilder

class SearchEventLogger(private val binding : Any?,private val arg : Int) : Function1<EventBuilder, Unit> {
    override fun invoke(builder: EventBuilder) {
        // 0 expects a String tag. Any other arg expects a FragmentSearchBinding and logs its text at
        // event time.
        when(arg) {
            0 -> {
                binding as String
                builder.put("TagSuggest",binding)
            }
            else -> {
                binding as FragmentSearchBinding
                builder.put("ContentSearch",binding.editText.text.toString())
            }
        }
    }
}
