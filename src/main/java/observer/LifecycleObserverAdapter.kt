/*
 * Routes lifecycle events by type. Type 0 places a page fragment once the fragment manager has not
 * saved state, 1 removes a posted task on destroy, 2 forwards each event to a
 * DefaultLifecycleObserver and then to an optional second observer, 3 calls d on its delegate at
 * start, 4 runs handlers collected by ClassesInfoCache, and any other type resumes a coroutine
 * once RESUMED. Types 0, 1, 3 and the default remove themselves from the lifecycle, so each acts
 * once. target and delegate have to match the type, because every branch casts them.
 */
package observer

import app.listeners.DeferredTask
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ClassesInfoCache
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.u_2
import androidx.savedstate.e_2
import kotlinx.coroutines.CancellableContinuation

/**
 * Lifecycle observer shared by several callers; [type] selects the behaviour and
 * decides what [target] and [delegate] hold.
 */
class LifecycleObserverAdapter : LifecycleEventObserver {
    /**
     * Set at construction: the typed constructors use 0, 2 and 4, and the generic one takes any
     * value; values outside 0 to 4 fall through to the resume branch.
     */
    val type: Int
    val target: Any?
    val delegate: Any?

    constructor(type: Int, target: Any?, delegate: Any?) {
        this.type = type
        this.target = target
        this.delegate = delegate
    }

    constructor(defaultLifecycleObserver: DefaultLifecycleObserver, lifecycleEventObserver: LifecycleEventObserver?) {
        this.type = 2
        this.target = defaultLifecycleObserver
        this.delegate = lifecycleEventObserver
    }

    /**
     * The callback info is looked up once per adapter, and built on a cache miss, instead of once
     * per event.
     */
    constructor(target: u_2) {
        this.type = 4
        this.target = target
        val cache = ClassesInfoCache.sInstance
        val klass = target.javaClass
        val info = cache.mCallbackMap[klass]
        this.delegate = info ?: cache.createInfo(klass, null)
    }

    constructor(adapter: PageFragmentAdapter, holder: PageFragmentViewHolder) {
        this.type = 0
        this.delegate = adapter
        this.target = holder
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (this.type) {
            0 -> {
                val adapter = this.delegate as PageFragmentAdapter
                // While state is saved, fragment transactions are not allowed, so the observer
                // stays registered and tries again on a later event.
                if (!adapter.fragmentManager.isStateSaved()) {
                    source.lifecycle.removeObserver(this)
                    val viewHolder = this.target as PageFragmentViewHolder
                    val itemView: View = viewHolder.itemView as FrameLayout
                    // A detached view gets no placement, and since the observer is already
                    // removed, that holder is not tried again.
                    if (itemView.isAttachedToWindow) {
                        adapter.placeFragment(viewHolder)
                    }
                }
            }

            1 -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val handler = (this.target as Handler)
                    val animationDelegate = (this.delegate as DeferredTask)
                    // Removing the callback on destroy keeps the posted task from running after
                    // its owner is gone.
                    handler.removeCallbacks(animationDelegate)
                    source.lifecycle.removeObserver(this)
                }
            }

            4 -> {
                val handleReflectively =
                    (this.delegate as ClassesInfoCache.CallbackInfo).mEventToHandlers
                val owner = this.target as u_2
                // Handlers for the exact event run before the ON_ANY handlers.
                ClassesInfoCache.CallbackInfo.invokeMethodsForEvent(handleReflectively[event], source, event, owner)
                ClassesInfoCache.CallbackInfo.invokeMethodsForEvent(
                    handleReflectively[Lifecycle.Event.ON_ANY],
                    source,
                    event,
                    owner
                )
            }

            3 -> {
                if (event == Lifecycle.Event.ON_START) {
                    val lifecycle = (this.target as Lifecycle)
                    lifecycle.removeObserver(this)
                    val savedState = (this.delegate as e_2)
                    savedState.d()
                }
            }

            2 -> {
                when (event) {
                    Lifecycle.Event.ON_CREATE ->
                        (this.target as DefaultLifecycleObserver).onCreate(source)
                    Lifecycle.Event.ON_START ->
                        (this.target as DefaultLifecycleObserver).onStart(source)
                    Lifecycle.Event.ON_RESUME ->
                        (this.target as DefaultLifecycleObserver).onResume(source)
                    Lifecycle.Event.ON_PAUSE ->
                        (this.target as DefaultLifecycleObserver).onPause(source)
                    Lifecycle.Event.ON_STOP ->
                        (this.target as DefaultLifecycleObserver).onStop(source)
                    Lifecycle.Event.ON_DESTROY ->
                        (this.target as DefaultLifecycleObserver).onDestroy(source)
                    // ON_ANY is only a handler key and never arrives as a real event, so receiving
                    // it throws.
                    Lifecycle.Event.ON_ANY ->
                        throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }
                (this.delegate as LifecycleEventObserver?)?.onStateChanged(source, event)
            }

            else -> {
                val lifecycle = this.target as Lifecycle
                // RESUMED is the highest state, so this waits for resume; removing first means the
                // continuation is resumed only once.
                if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    lifecycle.removeObserver(this)
                    @Suppress("UNCHECKED_CAST")
                    val continuation = this.delegate as CancellableContinuation<Unit>
                    continuation.resumeWith(Result.success(Unit))
                }
            }
        }
    }
}
