package com.example.dr1_draw_sketch.extension

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Hands each new text to the callback on the main thread, cancelling the previous delivery
class SearchTextCollector(
    val job: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val callback: (String) -> Unit
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val query: String = value
        // A delivery still pending for an older text is dropped when a newer text arrives.
        job.element?.cancel()
        job.element = scope.launch(Dispatchers.Main) {
            callback(query)
        }
    }
}
