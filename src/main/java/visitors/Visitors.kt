package visitors

import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdVisitor

/**
 * A visitor that passes every event to this listener, then to the extra ones, configured by block
 * (its on...Callback hooks).
 */
fun AdLifecycleListener?.addVisitor(
    vararg visitors: AdLifecycleListener?,
    block: AdVisitor.() -> Unit = {},
): AdVisitor = AdVisitor(this, *visitors).apply(block)

/**
 * Adds listener to the visitors of this session listener, so it hears the session's later events.
 */
fun AdLifecycleListener?.attach(listener: AdLifecycleListener) {
    if (this is AdVisitor) {
        visitors = arrayOf(*visitors, listener)
    }
}
