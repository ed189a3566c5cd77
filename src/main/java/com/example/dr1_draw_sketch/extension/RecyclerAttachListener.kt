/*
 * Restarts block on the main thread each time a child view attaches, cancelling the previous run.
 * Detaching does nothing.
 */
package com.example.dr1_draw_sketch.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecyclerAttachListener(
    val jobRef: Ref.ObjectRef<Job?>,
    val recyclerView: RecyclerView,
    val block: suspend (RecyclerView) -> Unit
): RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        // Cancel and clean up coroutine
        jobRef.element?.cancel()
        // The scope is created per call, so the job in jobRef is the only handle for cancelling
        // this run.
        jobRef.element = CoroutineScope(Dispatchers.Main).launch {
            block(recyclerView)
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
    }
}
