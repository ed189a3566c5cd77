/*
 * Runs one of five small deferred actions chosen by type, using target, argument and position as
 * its operands. Type 0 is the per-input step of a ListFuture. It copies one finished input's value
 * into the shared values list at position and counts the shared remaining counter down. When the
 * counter reaches zero, it hands the completer a copy of the list. The other types pass position
 * and an object on to a result dispatcher, a bottom sheet, a text view's typeface or a navigation
 * callback.
 */
package app.async;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.browser.NavigationRelay;
import app.checks.AppContextHolder;
import app.results.ResultDispatcher;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletionTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;
    /**
     * An int operand whose role depends on type: the list index in type 0, and the int argument of
     * deliver, L, setTypeface or onNavigationEvent in the others.
     */
    public final int position;

    public CompletionTask(Object subject, int subjectField, Object payload, int kind) {
        this.type = kind;
        this.target = subject;
        this.position = subjectField;
        this.argument = payload;
    }

    /**
     * Maps its arguments differently from the first constructor: the first argument becomes
     * argument, the second becomes target, and the last one selects the type.
     */
    public CompletionTask(Object subject, Object payload, int subjectField, int position) {
        this.type = position;
        this.argument = subject;
        this.target = payload;
        this.position = subjectField;
    }

    public CompletionTask(BottomSheetBehavior subject, View payload, int subjectField) {
        this.type = 2;
        this.target = subject;
        this.argument = payload;
        this.position = subjectField;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                int i = this.position;
                ListFuture listFuture = (ListFuture) this.target;
                Future future = (ListenableFuture) this.argument;
                AtomicInteger atomicInteger = listFuture.remaining;
                ArrayList arrayList = listFuture.values;
                boolean done = listFuture.isDone();
                boolean allMustSucceed = listFuture.allMustSucceed;
                // A future that is already done, or whose values list is null, takes no new value;
                // the state check here is given allMustSucceed as its condition.
                if (done || arrayList == null) {
                    AppContextHolder.checkState("Future was done before all dependencies completed", allMustSucceed);
                    return;
                }
                boolean valid = true;
                // store this input's result, then count it down whatever the outcome
                try {
                    try {
                        AppContextHolder.checkState("Tried to set value from future which is not done", future.isDone());
                        Object uninterruptibly = FutureUtils.getUninterruptibly(future);
                        arrayList.set(i, uninterruptibly);
                    } catch (CancellationException unused) {
                        if (allMustSucceed) {
                            listFuture.cancel(false);
                        }
                    } catch (ExecutionException e) {
                        if (allMustSucceed) {
                            listFuture.completer.d(e.getCause());
                        }
                    } catch (RuntimeException e2) {
                        if (allMustSucceed) {
                            listFuture.completer.d(e2);
                        }
                    } catch (Error e3) {
                        listFuture.completer.d(e3);
                    }
                } catch (Throwable th) {
                    int iDecrementAndGet = atomicInteger.decrementAndGet();
                    if (iDecrementAndGet < 0) {
                        valid = false;
                    }
                    AppContextHolder.checkState("Less than 0 remaining futures", valid);
                    if (iDecrementAndGet == 0) {
                        ArrayList arrayList2 = listFuture.values;
                        if (arrayList2 != null) {
                            listFuture.completer.b(new ArrayList(arrayList2));
                        } else {
                            AppContextHolder.checkState(null, listFuture.isDone());
                        }
                    }
                    throw th;
                }
                // Example: if remaining was 1 before this call, the decrement gives 0 and the
                // completer receives a new ArrayList copy of values; a result below zero fails the
                // state check.
                int iDecrementAndGet = atomicInteger.decrementAndGet();
                if (iDecrementAndGet < 0) {
                    valid = false;
                }
                AppContextHolder.checkState("Less than 0 remaining futures", valid);
                if (iDecrementAndGet == 0) {
                    ArrayList arrayList2 = listFuture.values;
                    if (arrayList2 != null) {
                        listFuture.completer.b(new ArrayList(arrayList2));
                    } else {
                        AppContextHolder.checkState(null, listFuture.isDone());
                    }
                }
                return;
            }
            case 1: {
                ((ResultDispatcher) this.argument).deliver(this.position, (Intent) this.target);
                return;
            }
            case 2: {
                ((BottomSheetBehavior) this.target).L((View) this.argument, this.position, false);
                return;
            }
            case 3: {
                ((TextView) this.argument).setTypeface((Typeface) this.target, this.position);
                return;
            }
            default: {
                ((NavigationRelay) this.target).callback.onNavigationEvent(this.position, (Bundle) this.argument);
                return;
            }
        }
    }
}
