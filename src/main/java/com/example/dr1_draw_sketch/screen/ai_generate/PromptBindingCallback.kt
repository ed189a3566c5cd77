package com.example.dr1_draw_sketch.screen.ai_generate

import com.example.dr1_draw_sketch.databinding.FragmentAiGenerateBinding
import events.EventBuilder

// id 0: shows the length of the entered text; otherwise adds the prompt to the event parameters
class PromptBindingCallback(val binding: FragmentAiGenerateBinding, val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // A non-String value throws ClassCastException. Only the count and a slash are
                // shown, for example "12/".
                val str = value as String
                binding.messageText.text = "${str.length}/"
            }
            else -> {
                val builder = value as EventBuilder
                // Reads the field itself, not the passed value, so it logs the text present when
                // the event is built.
                builder.param("ab", binding.edtContent.text.toString())
            }
        }
    }
}
