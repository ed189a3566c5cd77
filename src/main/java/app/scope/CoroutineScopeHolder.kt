/*
 * Wraps a context as a CoroutineScope whose close() cancels its Job, so use { } ends its children.
 */
package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CoroutineScopeHolder(override val coroutineContext: CoroutineContext) : CoroutineScope,
    AutoCloseable {

    override fun close() {
        this.coroutineContext.cancel()
    }

}
