/*
 * Suspends while collecting every value of the text state flow into a SearchTextCollector built
 * from the job reference, this scope and the callback.
 */
package com.example.dr1_draw_sketch.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.collectSearchText(
    field: MutableStateFlow<String>,
    deboucer: Ref.ObjectRef<Job?>,
    callback: (String) -> Unit,
) {
    field.collect(SearchTextCollector(deboucer, this, callback))
}
