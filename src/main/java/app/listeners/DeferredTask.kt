/*
 * Runs one Runnable whose kind picks one of twenty numbered branches. Each branch casts target to
 * the type that branch expects and acts on it, and any other kind treats target as a Toolbar. The
 * casts use as, so a target whose type does not fit its kind throws ClassCastException when the
 * task runs. Several branches first clear a posted or pending flag on the target, so the owner can
 * schedule the work again. Kind 7 reposts this same instance on every animation frame until its
 * stop test passes. Kind 9 calls getInvalidatedTableIds, which casts target the same way.
 */
package app.listeners

import actionbar.ToolbarBackedActionBar
import actions.ScheduledAction
import autoscroll.ListAutoScroller
import callbacks.TaskCallback
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import continuations.TaskContinuation
import drag.DragTracker
import dropdown.DropDownList
import menus.DispatchingMenu
import realtime.StreamClient
import refs.ClearableRefs
import resources.ActiveResourceRegistry
import settling.SettlingTracker
import shared.ConnectionRequest
import shared.Results
import shared.SqlQuery
import updates.UpdateScheduler

/** Runs one of several deferred actions on [target], selected by [kind]. */
class DeferredTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val icon =
                    (target as com.google.android.material.textfield.TextInputLayout).c.g
                // Clicks the reached view, then jumps its drawables to their current state, so
                // state changes from the click show without animation.
                icon.performClick()
                icon.jumpDrawablesToCurrentState()
            }

            1 -> {
                val that = target as com.google.firebase.perf.metrics.AppStartTrace
                if (that.i == null) {
                    that.r = true
                }
            }

            2 -> {
                (target as com.google.common.util.concurrent.i).cancel(true)
            }

            3 -> {
                val that = target as ClearableRefs
                // Both references are set to null, and nothing else on the target changes.
                that.second = null
                that.first = null
            }

            4 -> {
                val that = target as UpdateScheduler
                // updatePosted is false before runUpdate starts, so the flag already reads as not
                // posted while the update runs.
                that.updatePosted = false
                that.runUpdate()
            }

            5 -> {
                (target as ScheduledAction).execute()
            }

            6 -> {
                val outer = target as StreamClient
                // Checking and marking the connection happen under the same lock
                val canConnect = synchronized(outer) {
                    val available = outer.canConnect()
                    if (available) {
                        synchronized(outer) {
                            outer.connectionRunning = true
                        }
                    }
                    available
                }
                // When canConnect() is false, nothing is marked and no fetch starts.
                if (!canConnect) {
                    return
                }
                val cacheWarmUpTime =
                    outer.metadataStore.readBackoffMetadata().backoffEnd
                // While the current time is before the stored backoff end, the fetch is deferred.
                // For example, a clock at 1000 ms and a backoff end at 1500 ms lead to
                // retryAfterBackoff().
                if (java.util.Date(outer.clock.currentTimeMillis()).before(cacheWarmUpTime)) {
                    outer.retryAfterBackoff()
                    return
                }
                val fetchTasks = arrayOfNulls<com.google.android.gms.tasks.Task<*>>(2)
                val installations =
                    outer.installations as com.google.firebase.installations.a_2
                fetchTasks[0] = installations.d()
                fetchTasks[1] = installations.c()
                // whenAllComplete finishes once both tasks end, whether they succeed or fail. The
                // continuation receives both tasks so it can read each result itself.
                val allTask =
                    com.google.android.gms.tasks.Tasks.whenAllComplete(*fetchTasks)
                val fetchContinuation = TaskContinuation(outer, fetchTasks[0], fetchTasks[1], 1)
                val continuationTask = allTask.continueWithTask(
                    outer.executor,
                    fetchContinuation
                )
                val continuationTasks = arrayOfNulls<com.google.android.gms.tasks.Task<*>>(1)
                continuationTasks[0] = continuationTask
                // The kind-8 TaskCallback runs on the same executor, only after the continuation
                // task has completed.
                val continuation = TaskCallback(8, outer, continuationTasks[0])
                com.google.android.gms.tasks.Tasks.whenAllComplete(*continuationTasks)
                    .continueWith(outer.executor, continuation)
            }

            7 -> {
                val that = target as ListAutoScroller
                if (!that.animating) {
                    return
                }
                if (that.needsReset) {
                    // A reset restarts the ramp at the current time. stopTime -1 means no stop has
                    // been requested yet.
                    that.needsReset = false
                    val scroller = that.scroller
                    scroller.deltaTime = android.view.animation.AnimationUtils.currentAnimationTimeMillis().also { scroller.startTime = it }
                    scroller.stopTime = -1
                    scroller.stopValue = 0.5f
                }
                val scroller = that.scroller
                // Because && binds tighter than ||, scrolling stops when a requested stop has
                // finished its ramp-down or when shouldAnimate() is false.
                if (scroller.stopTime > 0 &&
                    android.view.animation.AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration ||
                    !that.shouldAnimate()
                ) {
                    that.animating = false
                    return
                }
                val parent = that.targetView
                if (that.needsCancel) {
                    that.needsCancel = false
                    val now = android.os.SystemClock.uptimeMillis()
                    // The synthetic ACTION_CANCEL makes the parent drop the touch gesture in
                    // progress before auto-scroll moves the list. recycle returns the event to the
                    // MotionEvent pool.
                    val e = android.view.MotionEvent.obtain(
                        now, now, android.view.MotionEvent.ACTION_CANCEL,
                        0f, 0f, 0
                    )
                    parent.onTouchEvent(e)
                    e.recycle()
                }
                // deltaTime is 0 only if the scroller was never started, because a reset sets it
                // to the current time.
                if (scroller.deltaTime == 0L) {
                    throw java.lang.RuntimeException("Cannot compute scroll delta before calling start()")
                }
                val currentTime = android.view.animation.AnimationUtils.currentAnimationTimeMillis()
                val x = scroller.rampValueAt(currentTime)
                val elapsedSinceStart = currentTime - scroller.deltaTime
                // Storing the current time makes the next frame measure only its own elapsed time.
                scroller.deltaTime = currentTime
                // Scroll speed follows a parabolic curve of the ramp value
                val delta =
                    (elapsedSinceStart * (-4f * x * x + 4f * x) * scroller.velocity).toInt()
                that.listView.scrollListBy(delta)
                // Reposting this runnable repeats the step each frame until one of the early
                // returns above ends it.
                parent.postOnAnimation(this)
            }


            8 -> {
                synchronized(this) {
                    (target as androidx.databinding.g_2).m = false
                }
                // Drains every pending reference from the shared queue and discards them.
                while (true) {
                    val ref =
                        androidx.databinding.g_2.t.poll()
                    if (ref == null) {
                        break
                    }
                }
                if (!(target as androidx.databinding.g_2).n.isAttachedToWindow) {
                    val n1 = (target as androidx.databinding.g_2).n
                    val n2 =
                        androidx.databinding.g_2.u
                    // Removing the listener before adding it keeps a single registration, even if
                    // this branch runs several times while the view is detached.
                    n1.removeOnAttachStateChangeListener(n2)
                    (target as androidx.databinding.g_2).n
                        .addOnAttachStateChangeListener(androidx.databinding.g_2.u)
                } else {
                    val that = target as androidx.databinding.g_2
                    if (that.o) {
                        that.U()
                    } else if (that.Q()) {
                        that.o = true
                        that.P()
                        that.o = false
                    }
                }
            }

            9 -> {
                // Collects invalidated tables, then notifies observers outside the lock
                val o = target as androidx.room.n_2
                // The close lock is held while the flag is read and the log is queried. The
                // finally block releases it on every exit, including the early return inside a
                // transaction.
                val lock = o.a.`getCloseLock$room_runtime_release`()
                lock.lock()
                var invalidatedTables: Set<Int> = emptySet()
                try {
                    // compareAndSet(true, false) consumes the pending flag, so one set flag leads
                    // to one read of the log.
                    if (o.b() && o.f.compareAndSet(true, false)) {
                        if (o.a.inTransaction()) {
                            return
                        }
                        val writableDb =
                            (o.a.openHelper as androidx.sqlite.db.framework.f_2).a()
                        // The invalidated ids are read inside a transaction that is always ended
                        // in finally.
                        writableDb.beginTransaction()
                        try {
                            invalidatedTables = getInvalidatedTableIds()
                            writableDb.setTransactionSuccessful()
                        } finally {
                            writableDb.endTransaction()
                        }
                    }
                } catch (sqLiteEx: IllegalStateException) {
                    android.util.Log.e(
                        "ROOM", "Cannot run invalidation tracker. Is the db closed?",
                        sqLiteEx
                    )
                    // If the database cannot be read, no tables count as invalidated and no
                    // observer is notified.
                    invalidatedTables = emptySet()
                } catch (sqLiteEx: android.database.sqlite.SQLiteException) {
                    android.util.Log.e(
                        "ROOM", "Cannot run invalidation tracker. Is the db closed?",
                        sqLiteEx
                    )
                    invalidatedTables = emptySet()
                } finally {
                    lock.unlock()
                }
                // Observers are called after the close lock is released. Each entry in the
                // synchronized map receives the same set of table ids.
                if (invalidatedTables.isNotEmpty()) {
                    synchronized(o.k) {
                        for (entry in o.k) {
                            ((entry as Map.Entry<*, *>).value as androidx.room.l_2).a(invalidatedTables)
                        }
                    }
                }
            }

            10 -> {
                val that = target as com.bumptech.glide.j
                that.c.C(that)
            }

            11 -> {
                val that = target as ActiveResourceRegistry
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued. The loop ends when the
                        // thread is interrupted.
                        val r = (that.referenceQueue as java.lang.ref.ReferenceQueue<*>).remove()
                                as com.bumptech.glide.load.engine.b_2
                        that.cleanupReference(r)
                    } catch (e: InterruptedException) {
                        // Setting the interrupt flag again keeps the interruption visible to the
                        // thread after this loop exits.
                        java.lang.Thread.currentThread().interrupt()
                        return
                    }
                }
            }

            12 -> {
                val activity =
                    (target as com.example.dr1_draw_sketch.screen.thanks.ThanksFragment).activity
                // Fragment.activity is null when the fragment is not attached, and the safe call
                // then skips finish().
                activity?.finish()
            }

            13 -> {
                val mediaView = target as com.facebook.ads.MediaView
                // Rebuilds the media view from scratch: it clears the children, drops the old
                // component API, loads a new media API from the constructor context, attaches it,
                // then initializes it.
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi =
                    DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.context)
                        .createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(
                    mediaView.mConstructorParams,
                    mediaView
                )
            }

            14 -> {
                (target as DragTracker).setDragState(0)
            }

            15 -> {
                val that = target as ToolbarBackedActionBar
                val callback = that.callback
                val menu = that.obtainMenu()
                // Only a DispatchingMenu has its change dispatching paused, and other menus are
                // rebuilt without a pause.
                val kMenu = menu as? DispatchingMenu
                kMenu?.stopDispatchingChanges()
                try {
                    menu.clear()
                    if (!callback.onCreatePanelMenu(0, menu) ||
                        !callback.onPreparePanel(0, null, menu)
                    ) {
                        // If the callback declines to create or prepare panel 0, the menu is
                        // cleared, so no partly built menu stays visible.
                        menu.clear()
                    }
                } finally {
                    // Dispatching resumes in finally, so an exception from the callback does not
                    // leave change events suspended.
                    kMenu?.startDispatchingChanges()
                }
            }

            16 -> {
                val that = target as ConnectionRequest
                val dispatcher = that.client
                dispatcher.setConnectionState(0)
                // The shared failure result is logged through the client and then delivered to the
                // request.
                val windowCallback = Results.failureResult
                dispatcher.logResult(24, 6, windowCallback)
                that.deliverResult(windowCallback)
            }

            17 -> {
                val that = target as SettlingTracker
                // Clearing runnablePosted allows another settle step to be posted.
                that.runnablePosted = false
                val sheet = that.behavior as BottomSheetBehavior<*>
                // If M is null, the comparison is false and the else-if branch is checked instead.
                if (sheet.M?.continueSettling() == true) {
                    that.continueSettlingTo(that.targetState)
                } else if (sheet.L == 2) {
                    sheet.J(that.targetState)
                }
            }

            18 -> {
                val that = target as DropDownList
                // Clearing hoverRunnable first lets a new hover runnable be set before the
                // drawable state refreshes.
                that.hoverRunnable = null
                that.drawableStateChanged()
            }

            19 -> {
                val that = target as androidx.appcompat.widget.SearchView.SearchAutoComplete
                if (that.f) {
                    val inputMgr = that.context.getSystemService(
                        android.content.Context.INPUT_METHOD_SERVICE
                    ) as android.view.inputmethod.InputMethodManager
                    // The keyboard is requested only while f is set, and clearing f makes a
                    // repeated run do nothing until f is set again.
                    inputMgr.showSoftInput(that, 0)
                    that.f = false
                }
            }


            else -> {
                (target as androidx.appcompat.widget.Toolbar).v()
            }
        }
    }

    // Reads the ids of the tables marked as invalidated
    fun getInvalidatedTableIds(): Set<Int> {
        val that = target as androidx.room.n_2
        var cursor: android.database.Cursor? = null
        val invalidatedTableIds: MutableSet<Int> = HashSet<Int>()
        try {
            val query =
                SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 14)
            cursor = that.a.query(query)
            while (cursor.moveToNext()) {
                invalidatedTableIds.add(cursor.getInt(0))
            }
        } finally {
            // The cursor is closed even when the query or a read throws.
            if (cursor != null) {
                cursor.close()
            }
        }
        if (invalidatedTableIds.isNotEmpty()) {
            // When at least one id is found, h must be non-null, otherwise checkNotNull throws
            // IllegalStateException before execute() runs.
            checkNotNull(that.h)
            requireNotNull(that.h).execute()
        }
        return invalidatedTableIds
    }
}
