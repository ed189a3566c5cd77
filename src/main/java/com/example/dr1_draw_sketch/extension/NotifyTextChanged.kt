/*
 * Passes the given text unchanged to the prompt binding callback, invoking it once.
 */
package com.example.dr1_draw_sketch.extension

import com.example.dr1_draw_sketch.screen.ai_generate.PromptBindingCallback

fun notifyTextChanged(callback: PromptBindingCallback, text: String) {
    callback(text)
}
