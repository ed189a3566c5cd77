/*
 * Runs one of many unrelated deferred actions chosen by kind, with subject and payload as operands
 * that each case casts to the types it needs. Several kinds deliver the outcome of a finished
 * future to a callback, a chained future or a completer, unwrapping ExecutionException causes.
 * Others wrap worker threads, clean up after a first draw, schedule or track work, stop an
 * activity during recreation, apply list diffs, settle swipes, answer billing requests after a
 * timeout, drain coroutine tasks, or fall back for uncaught exceptions. The constructor used
 * decides how its arguments map onto subject and payload.
 */
package app.async;

import android.app.Application;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.camera.video.F_2;
import androidx.core.view.U_2;
import androidx.fragment.app.FragmentActivity;
import androidx.room.B_2;
import androidx.work.impl.A_2;

import app.callbacks.FragmentCallback;
import app.common.AppUtils;
import app.dragging.DragHelper;
import app.drawing.FirstDrawListener;
import app.executor.WorkerThreadFactory;
import app.fonts.TypefaceCallback;
import app.foreground.ForegroundDispatcher;
import app.functional.ValueConsumer;
import app.talralix.config.CrashHandler;
import app.model.DescriptionHelper;
import app.model.WorkRecord;
import app.recreation.LifecycleCheck;
import app.recreation.RecreationHelper;
import app.scheduling.WorkDelayer;
import app.storage.AdOwner;
import app.storage.BillingConnection;
import app.storage.BillingOutcome;
import app.storage.ProductDetailsCallback;
import app.storage.PurchaseUpdateCallback;
import app.storage.QueryPurchasesCallback;
import app.styling.RevenueListener;
import app.taskexec.WorkTaskExecutor;
import app.threading.ThreadChecks;

import com.android.haki.ads.base.AdLoadRequest;
import com.android.haki.ads.base.AdType;
import com.android.haki.ads.base.AdUnit;
import com.android.haki.iap.PurchaseResponseHandler;
import com.android.haki.update.HakiAppUpdateSplashFragment;
import com.bumptech.glide.load.resource.bitmap.s_2;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.reflect.u_2;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import io.appmetrica.analytics.billingv6.impl.p_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.w0_2;
import kotlinx.coroutines.x_2;

/**
 * Runnable whose behaviour is selected by {@code kind}; {@code subject} and {@code payload}
 * hold the objects the chosen action works on.
 */
public final class ListenerTask implements Runnable {
    public final int kind;
    /**
     * Not final because kind 25 replaces it with each next runnable it drains.
     */
    public Object subject;
    public final Object payload;

    public ListenerTask(int kind, Object subject, Object payload) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
    }

    /**
     * Stores its first argument as payload and its third as subject, the reverse of the
     * three-argument constructor; the boolean is not kept.
     */
    public ListenerTask(Object subject, boolean accepted, Object payload, int kind) {
        this.kind = kind;
        this.payload = subject;
        this.subject = payload;
    }

    /**
     * Always yields kind 16, with the behaviour as payload and the view as subject, so run() can
     * keep reposting itself on that view.
     */
    public ListenerTask(SwipeDismissBehavior subject, View payload, boolean accepted) {
        this.kind = 16;
        this.payload = subject;
        this.subject = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AdDefaults adDefaults = (AdDefaults) this.payload;
                Object s;
                try {
                    // getDone expects the future to be finished already, which holds when this
                    // task runs as a listener added by FutureUtils.addCallback.
                    s = FutureUtils.getDone((ListenableFuture) this.subject);
                } catch (ExecutionException exception) {
                    // The unwrapped cause is reported when present, and a cause-less
                    // ExecutionException is reported itself; a cancelled future throws
                    // CancellationException, a RuntimeException, and so reaches the next branch.
                    Throwable cause = exception.getCause();
                    if (cause == null) {
                        adDefaults.onFailure(exception);
                        return;
                    } else {
                        adDefaults.onFailure(cause);
                        return;
                    }
                } catch (RuntimeException exception) {
                    adDefaults.onFailure(exception);
                    return;
                } catch (Error error) {
                    adDefaults.onFailure(error);
                    return;
                }

                // onSuccess runs outside the try, so an exception it throws is not turned into an
                // onFailure call.
                adDefaults.onSuccess(s);
                return;
            }
            case 1: {
                WorkerThreadFactory factory = (WorkerThreadFactory) this.payload;
                // The policy is set on the thread running this task before the wrapped runnable
                // starts, so network access inside it ends the process through penaltyDeath.
                if (factory.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.subject).run();
                } catch (Throwable e) {
                    // Anything the runnable throws is swallowed here; it is logged only when the
                    // tag is loggable at level 6 (Log.ERROR).
                    factory.throwableStrategy.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                        return;
                    }
                }
                return;
            }
            case 2: {
                // A cancelled input cancels the chained future without interruption, and a failed
                // one passes its cause on. The finally block drops the input reference whatever
                // the outcome, including other runtime exceptions, which propagate.
                try {
                    Object value = FutureUtils.getUninterruptibly((ListenableFuture) this.subject);
                    androidx.concurrent.futures.h_2 completer = ((ChainedFuture) this.payload).completer;
                    if (completer != null) {
                        completer.b(value);
                    }
                } catch (CancellationException unused) {
                    ((ChainedFuture) this.payload).cancel(false);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    androidx.concurrent.futures.h_2 failedCompleter = ((ChainedFuture) this.payload).completer;
                    if (failedCompleter != null) {
                        failedCompleter.d(cause);
                    }
                } finally {
                    ((ChainedFuture) this.payload).input = null;
                }
                return;
            }
            case 3: {
                s_2 state = s_2.a();
                state.getClass();
                // Called on the main thread; the listener removed is the subject, while the view,
                // state and callbacks come from the payload, and callbacks are cleared after drawn
                // is set.
                ThreadChecks.assertMainThread();
                state.d.set(true);
                ((FirstDrawListener) this.payload).state.drawn = true;
                ((FirstDrawListener) this.payload).view.getViewTreeObserver().removeOnDrawListener((FirstDrawListener) this.subject);
                ((FirstDrawListener) this.payload).state.callbacks.clear();
                return;
            }
            case 4: {
                androidx.work.s_2 s = androidx.work.s_2.e();
                String str = WorkDelayer.TAG;
                WorkRecord workSpec = (WorkRecord) this.subject;
                s.a(str, "Scheduling work " + workSpec.id);
                ((WorkDelayer) this.payload).scheduler.schedule(workSpec);
                return;
            }
            case 5: {
                ((LifecycleCheck) this.subject).activity = this.payload;
                return;
            }
            case 6: {
                ((Application) this.subject).unregisterActivityLifecycleCallbacks((LifecycleCheck) this.payload);
                return;
            }
            case 7: {
                try {
                    // Prefers the stop method that takes a reason string when it was found, and
                    // falls back to the two-argument one otherwise.
                    Method method = RecreationHelper.stopWithReasonMethod;
                    Object obj = this.payload;
                    Object obj2 = this.subject;
                    if (method != null) {
                        method.invoke(obj2, obj, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreationHelper.stopMethod.invoke(obj2, obj, Boolean.FALSE);
                    }
                } catch (RuntimeException e3) {
                    // Only a RuntimeException of exactly that class whose message starts with
                    // "Unable to stop" is rethrown; subclasses and other messages are dropped, and
                    // any other throwable is logged.
                    if (e3.getClass() == RuntimeException.class && e3.getMessage() != null && e3.getMessage().startsWith("Unable to stop")) {
                        throw e3;
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                return;
            }
            case 8: {
                androidx.work.impl.f_2 processor = ((ForegroundDispatcher) this.payload).workManager.h;
                String workSpecId = (String) this.subject;
                WorkRecord runningSpec = null;
                // The running spec is read under the processor's k lock, which is released before
                // the dispatcher's lock is taken, so the two locks are never held together.
                synchronized (processor.k) {
                    A_2 wrapper = processor.c(workSpecId);
                    if (wrapper != null) {
                        runningSpec = wrapper.a;
                    }
                }
                // Only work that is running and has constraints is tracked; both maps use the same
                // toSummary key, so a spec and its tracking job stay paired.
                if (runningSpec != null && runningSpec.hasConstraints()) {
                    synchronized (((ForegroundDispatcher) this.payload).lock) {
                        ((ForegroundDispatcher) this.payload).trackedSpecs.put(AppUtils.toSummary(runningSpec), runningSpec);
                        ForegroundDispatcher dispatcher = (ForegroundDispatcher) this.payload;
                        w0_2 job = androidx.work.impl.constraints.k_2.a(dispatcher.constraintsTracker, runningSpec, ((WorkTaskExecutor) dispatcher.taskExecutor).dispatcher, dispatcher);
                        ((ForegroundDispatcher) this.payload).trackingJobs.put(AppUtils.toSummary(runningSpec), job);
                    }
                }
                return;
            }
            case 9: {
                RevenueListener revenueListener = (RevenueListener) this.subject;
                Typeface typeface = (Typeface) this.payload;
                TypefaceCallback callback = (TypefaceCallback) revenueListener.callback;
                if (callback != null) {
                    callback.onTypefaceReady(typeface);
                }
                return;
            }
            case 10: {
                ((ValueConsumer) this.subject).accept(this.payload);
                return;
            }
            case 11: {
                androidx.recyclerview.widget.f_2 result = (androidx.recyclerview.widget.f_2) this.payload;
                androidx.recyclerview.widget.h_2 differ = result.d;
                // The result is applied only while differ.g still equals result.c, and is dropped
                // otherwise; when applied, e becomes result.b and f an unmodifiable view of it
                // before F_2.a and differ.a() run.
                if (differ.g == result.c) {
                    differ.f = Collections.unmodifiableList(differ.e = result.b);
                    ((F_2) this.subject).a(differ.a);
                    differ.a();
                }
                return;
            }
            case 12: {
                synchronized (((androidx.work.impl.utils.f_2) this.payload).c) {
                    // Maps subject through d under lock c and posts only on change: null to a
                    // value posts it, a value to a different value or to null posts the new one,
                    // equal values or null to null post nothing. Example: with a holding "x", an
                    // "x" result posts nothing and a "y" result stores and posts "y".
                    Object apply = ((androidx.work.impl.utils.f_2) this.payload).d.apply_2(this.subject);
                    androidx.work.impl.utils.f_2 mapper = (androidx.work.impl.utils.f_2) this.payload;
                    Object current = mapper.a;
                    if (current == null && apply != null) {
                        mapper.a = apply;
                        mapper.e.postValue(apply);
                    } else if (current != null && !current.equals(apply)) {
                        androidx.work.impl.utils.f_2 changedMapper = (androidx.work.impl.utils.f_2) this.payload;
                        changedMapper.a = apply;
                        changedMapper.e.postValue(apply);
                    }
                }
                return;
            }
            case 13: {
                try {
                    ((Runnable) this.payload).run();
                    return;
                } finally {
                    // B_2.a() runs under B_2.d's lock after the payload even when the payload
                    // throws.
                    synchronized (((B_2) this.subject).d) {
                        ((B_2) this.subject).a();
                    }
                }
            }
            case 14: {
                HakiAppUpdateSplashFragment fragment = (HakiAppUpdateSplashFragment) this.payload;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this kind must run while it is.
                FragmentActivity activity = fragment.requireActivity();
                AdLoadRequest request = new AdLoadRequest(null, 0L, null, null, 31);
                // The request starts with default fields and only its type is set, to splash,
                // before the load is started for the subject unit.
                request.type = AdType.splash;
                FragmentCallback callback = new FragmentCallback(fragment, 9);
                kotlin.reflect.full.a_2.H((AdUnit) this.subject, activity, request, callback, 4);
                return;
            }
            case 15: {
                ListenableFuture future = (ListenableFuture) this.subject;
                if (future instanceof com.google.common.util.concurrent.c_2) {
                    boolean isSubtype = (com.google.common.util.concurrent.c_2) future instanceof com.google.common.util.concurrent.b_2;
                }
                FutureCallback callback = (FutureCallback) this.payload;
                Object value;
                // Same outcome split as kind 0, except that an ExecutionException always passes
                // its cause; onSuccess again runs outside the try.
                try {
                    com.google.common.base.m_2.r(future.isDone(), "Future was expected to be done: %s", future);
                    value = androidx.camera.core.impl.utils.executor.g_2.j(future);
                } catch (ExecutionException e4) {
                    callback.onFailure(e4.getCause());
                    return;
                } catch (RuntimeException e2) {
                    callback.onFailure(e2);
                    return;
                } catch (Error e5) {
                    callback.onFailure(e5);
                    return;
                }
                callback.onSuccess(value);
                return;
            }
            case 16: {
                DragHelper dragHelper = ((SwipeDismissBehavior) this.payload).a;
                // Reposts this same task for the next animation frame while the drag helper keeps
                // settling, and stops once continueSettling returns false or there is no helper.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    View view = (View) this.subject;
                    WeakHashMap weakHashMap = U_2.a;
                    view.postOnAnimation(this);
                }
                return;
            }
            case 17: {
                BillingConnection connection = (BillingConnection) this.subject;
                connection.getClass();
                // Kinds 17, 19, 20 and 22 answer a billing request with the shared timeout
                // outcome: reportResult records it, then the callback receives that outcome with
                // zzco.zzl() here, null in kind 19, an empty list in kind 20 and nothing more in
                // kind 22.
                BillingOutcome outcome = AdOwner.timeoutResult;
                connection.reportResult(24, 9, outcome);
                zzco purchases = zzco.zzl();
                ((QueryPurchasesCallback) this.payload).onQueryPurchasesResponse(outcome, purchases);
                return;
            }
            case 18: {
                Future future = (Future) this.subject;
                // Only a future that is neither done nor cancelled is cancelled, with
                // interruption, and only then does the optional payload runnable run.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable = (Runnable) this.payload;
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                }
                return;
            }
            case 19: {
                BillingConnection connection = (BillingConnection) this.subject;
                connection.getClass();
                BillingOutcome outcome = AdOwner.timeoutResult;
                connection.reportResult(24, 11, outcome);
                ((p_2) this.payload).onPurchaseHistoryResponse(outcome, null);
                return;
            }
            case 20: {
                BillingConnection connection = (BillingConnection) this.subject;
                connection.getClass();
                BillingOutcome outcome = AdOwner.timeoutResult;
                connection.reportResult(24, 7, outcome);
                ArrayList arrayList = new ArrayList<>();
                ((ProductDetailsCallback) this.payload).onProductDetailsResponse(outcome, arrayList);
                return;
            }
            case 21: {
                BillingConnection connection = (BillingConnection) this.subject;
                BillingOutcome outcome = (BillingOutcome) this.payload;
                // The outcome goes to the purchases listener with a null purchase list; without a
                // listener only a log line is written.
                if ((PurchaseUpdateCallback) connection.broadcastManager.purchasesListener != null) {
                    ((PurchaseUpdateCallback) connection.broadcastManager.purchasesListener).onPurchasesUpdated(outcome, null);
                } else {
                    zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 22: {
                BillingConnection connection = (BillingConnection) this.subject;
                connection.getClass();
                BillingOutcome outcome = AdOwner.timeoutResult;
                connection.reportResult(24, 3, outcome);
                ((PurchaseResponseHandler) this.payload).onAcknowledgeResult(outcome);
                return;
            }
            case 23: {
                ((kotlinx.coroutines.k_2) this.payload).E((Y_2) this.subject);
                return;
            }
            case 24: {
                ((kotlinx.coroutines.k_2) this.subject).E((kotlinx.coroutines.android.d_2) this.payload);
                return;
            }
            case 25: {
                kotlinx.coroutines.internal.h_2 dispatched = (kotlinx.coroutines.internal.h_2) this.payload;
                // Counts tasks run in this pass; once it reaches 16 the check below runs after
                // every task, since the counter is not reset when l returns false.
                int i = 0;
                while (true) {
                    try {
                        ((Runnable) this.subject).run();
                    } catch (Throwable th2) {
                        // A throwing task goes to C_2.u with the empty context and does not stop
                        // the loop.
                        C_2.u(th2, EmptyCoroutineContext.a);
                    }
                    Runnable next = dispatched.o();
                    if (next == null) {
                        return;
                    }
                    this.subject = next;
                    i++;
                    // after 16 tasks in a row, hand the rest back to the dispatcher when it asks for it
                    if (i < 16) {
                        continue;
                    } else {
                        x_2 dispatcher = dispatched.c;
                        if (dispatcher.l(dispatched)) {
                            // Passes this task, whose subject already holds the next runnable, to
                            // dispatcher.d and returns.
                            dispatcher.d(dispatched, this);
                            return;
                        }
                    }
                }
            }
            case 26: {
                ((kotlinx.coroutines.selects.f_2) this.subject).d((kotlinx.coroutines.selects.a_2) this.payload, kotlin.q_2.a);
                return;
            }
            case 27: {
                androidx.camera.core.impl.utils.q_2.n((kotlin.coroutines.c_2) this.subject).resumeWith(kotlin.g_2.a((Exception) this.payload));
                return;
            }
            default: {
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = CrashHandler.defaultHandler;
                // Without a saved default handler the process is killed and System.exit is called;
                // the exception after it is thrown only if exit returns.
                if (uncaughtExceptionHandler == null) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(10);
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
                if (uncaughtExceptionHandler == null) {
                    return;
                }
                // Otherwise the saved handler receives the subject thread and the payload
                // throwable.
                uncaughtExceptionHandler.uncaughtException((Thread) this.subject, (Throwable) this.payload);
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                // Kind 0 names the class and the callback, so a pending listener shows what it
                // will notify.
                return ListenerTask.class.getSimpleName() + "," + ((AdDefaults) this.payload);
            }
            case 15: {
                DescriptionHelper helper = com.google.common.base.m_2.B(this);
                // Appends a new u_2 node after helper.tail, moves tail to it and stores the
                // callback in its b field, so helper.toString() includes the callback.
                u_2 u_2Var = new u_2(22, false);
                ((u_2) helper.tail).d = u_2Var;
                helper.tail = u_2Var;
                u_2Var.b = (FutureCallback) this.payload;
                return helper.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
