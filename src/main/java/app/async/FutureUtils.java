/*
 * Static helpers for listenable futures: attaching success and failure callbacks, combining a list
 * of futures into one ListFuture, reading finished futures without being cut short by interrupts,
 * wrapping plain values, and passing one future's outcome into a completer. Callbacks are
 * delivered by ListenerTask instances added as listeners on the source future. The two list
 * combinators differ only in the allMustSucceed flag they hand to ListFuture.
 */
package app.async;

import androidx.camera.core.impl.utils.q_2;

import app.checks.AppContextHolder;
import app.core.MultiRoleHandler;
import app.listeners.DeferredTask;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {
    public static void addCallback(ListenableFuture future, AdDefaults async, Executor executor) {
        // getClass() serves only to throw a NullPointerException at once when no callback is
        // given.
        async.getClass();
        future.addListener(new ListenerTask(0, future, async), executor);
    }

    /**
     * Copies the input list, so later edits to it do not change which futures are combined; true
     * means a failed or cancelled input ends the combined future early.
     */
    public static ListFuture allAsList(List list) {
        return new ListFuture(new ArrayList(list), true, q_2.g());
    }

    public static Object getDone(ListenableFuture future) throws ExecutionException {
        boolean done = future.isDone();
        AppContextHolder.checkState("Future was expected to be done, " + future, done);
        return getUninterruptibly(future);
    }

    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        // Retries get() after each interrupt and restores the thread's interrupt flag before
        // returning or rethrowing, so the caller still sees the interrupt.
        while (true) {
            try {
                Object obj = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return obj;
            } catch (InterruptedException unused) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    public static MainVM immediateFuture(Object obj) {
        // A null value maps to the shared MainVM.EMPTY instance instead of a new object.
        if (obj == null) {
            return MainVM.EMPTY;
        }
        return new MainVM(obj, 0);
    }

    public static ListenableFuture toCompletableFuture(ListenableFuture future) {
        future.getClass();
        // A future that is already done is returned as is, without wrapping.
        return future.isDone() ? future : androidx.concurrent.futures.l_2.e(new FutureResolver(0, future));
    }

    public static void propagateTo(ListenableFuture future, androidx.concurrent.futures.h_2 completer) {
        propagateTo(true, future, completer, q_2.g());
    }

    public static void propagateTo(boolean propagateCancellation, ListenableFuture future, androidx.concurrent.futures.h_2 completer, androidx.camera.core.impl.utils.executor.a_2 executor) {
        future.getClass();
        completer.getClass();
        executor.getClass();
        addCallback(future, new MultiRoleHandler(completer, 7), executor);
        // Only when this flag is true does the completer get a DeferredTask holding the source
        // future; the two-argument overload always passes true.
        if (propagateCancellation) {
            completer.a(new DeferredTask(future, 2), q_2.g());
        }
    }

    public static ListFuture successfulAsList(ArrayList futures) {
        return new ListFuture(new ArrayList(futures), false, q_2.g());
    }

    public static ChainedFuture addListenerTo(ListenableFuture future, AdListener2 listener, Executor executor) {
        ChainedFuture chainedFuture = new ChainedFuture(listener, future);
        future.addListener(chainedFuture, executor);
        return chainedFuture;
    }
}
