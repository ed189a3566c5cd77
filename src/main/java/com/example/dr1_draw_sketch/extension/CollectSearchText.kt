package com.example.dr1_draw_sketch.extension

import com.example.dr1_draw_sketch.screen.ai_generate.PromptBindingCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.F_2
import kotlinx.coroutines.flow.h
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.collectSearchText(
    field: F_2<Any?>,
    deboucer: Ref.ObjectRef<Any?>,
    callback: PromptBindingCallback,
) {
    // One collector instance handles every value, so all of them share the same debouncer ref.
    field.h().collect(SearchTextCollector(deboucer, this, callback))
}
