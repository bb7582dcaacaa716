/*
 * Runs one of many unrelated small jobs when an executor calls run(), with kind choosing the
 * branch and payload and target holding the two operands that branch casts to its own types.
 * Several kinds pass a future's or task's result or failure on to a listener, callback or setter.
 * Others stop an activity through reflection, replay a list diff, drain a reference queue, or run
 * a runnable under a changed thread priority or strict-mode policy. The three constructors differ
 * only in argument order, so each caller must put payload and target in the slots its kind reads.
 */
package app.task;

import android.app.Application;
import android.app.Dialog;
import android.app.job.JobParameters;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import editortheme.CompatAdapter;
import api.ApiManager;
import remoteapi.ClientConnection;
import api.ClientListener;
import api.SignInCoordinator;
import auth.SignInResponse;
import cache.ClassCache;
import cache.ResourceCache;
import callbacks.FutureCallback;
import callbacks.FutureResults;
import app.status.PendingResults;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.math.QuoteView;
import common.ConnectionResult;
import concurrent.ListenableFuture;
import coroutines.EmptyContext;
import dialogs.Logger2;
import statusex.StatusException;
import events.Event;
import exec.MainThreadExecutor;
import exec.ThreadHelper;
import futures.FutureImpl;
import futures.FutureSetter;
import futures.FutureUtils;
import hooks.Hook;
import internal.AccountAccessor;
import internal.AccountAccessorProxy;
import internal.AccountResponse;
import internal.ServiceVersion;
import lifecycle.ActivityRecreator;
import lifecycle.ApplicationHolder;
import loading.LoadingDialog;
import loading.LoadingDialogParams;
import logging.Logger;
import menu.CountedLock;
import menu.ListenerCallback;
import menu.PopupItem;
import menu.PopupListener;
import outcome.Failure;
import quote.QuoteItem;
import quote.QuoteRunnable;
import refs.CleanupRef;
import results.ResultCallback;
import results.ResultHolder;
import scheduling.TaskLoop;
import signin.SignInHandler;
import strict.StrictModeManager;
import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import tasks.TaskResult;
import tasks.TaskSource;
import util.Checks;
import values.ResultValue;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The kinds of TaskRunner that only repeat library internals (futures, AppCompat, RecyclerView,
 * datatransport, Play services sign-in and tasks, ML Kit, Glide, kotlinx dispatch), moved here
 * unchanged. Kept out of the build: the libraries themselves do this work.
 */
public final class LibraryTaskRunner implements Runnable {
    /**
     * Picks the branch in run() and toString(); kinds 25 and 26, negative values and values above
     * 27 all reach the default task-loop branch.
     */
    public final int kind;
    /**
     * Not final because the default branch replaces it with each task it takes from the loop, so
     * after run() returns it holds the last task taken.
     */
    public Object payload;
    /**
     * Second operand; its type depends on kind, and kinds 4 and 27 use target and payload in
     * swapped roles.
     */
    public final Object target;

    /**
     * Fixes kind 4: payload is the future being watched and target gets the outcome; target must
     * also be a ResultHolder, or the cast in case 4 throws ClassCastException.
     */
    public LibraryTaskRunner(FutureImpl payload, ResultCallback target) {
        this.kind = 4;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Kind 16: reads the task's listener and calls it while holding the task owner's lock, so the
     * read and the call form one step with respect to other code that locks the same owner; a null
     * listener means no call.
     */
    private final void notifyComplete() {
        TaskImpl task = (TaskImpl) this.target;
        synchronized (task.owner) {
            CompleteListener listener = (CompleteListener) task.listener;
            if (listener != null) {
                listener.onComplete((TaskResult) this.payload);
            }
        }
    }

    /**
     * Kind 17: same locking as notifyComplete, but the payload's exception is checked non-null
     * before the failure listener receives it.
     */
    private final void notifyFailure() {
        TaskImpl task = (TaskImpl) this.target;
        synchronized (task.owner) {
            FailureListener listener = (FailureListener) task.listener;
            if (listener != null) {
                Exception exception = ((TaskResult) this.payload).getException();
                Checks.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }

    /**
     * Every case returns at its own end, so no case falls through into the next one.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0: the popup listener's callback runs first, then the popup in payload is
                // considered for showing. pending is set to null at the end on every path, whether
                // or not anything was shown.
                PopupHolder popupHolder = (PopupHolder) this.target;
                PopupListener popupListener = popupHolder.popupListener;
                if (popupListener != null) {
                    ListenerCallback callback = popupListener.callback;
                    if (callback != null) {
                        callback.apply(popupListener);
                    }
                }
                View view = (View) popupHolder.view;
                // A null window token means the view is not attached to a window, and then the
                // popup is neither shown nor recorded as active.
                if (view != null && view.getWindowToken() != null) {
                    PopupItem popupBase = (PopupBase) this.payload;
                    if (!popupBase.isVisible()) {
                        // A hidden popup whose anchor is null is left hidden and is not recorded
                        // as the active item.
                        if (popupBase.anchor != null) {
                            popupBase.show(0, 0, false, false);
                            popupHolder.activeItem = (PopupBase) this.payload;
                        }
                    } else {
                        popupHolder.activeItem = (PopupBase) this.payload;
                    }
                }
                popupHolder.pending = null;
                return;
            }
            case 1:
                ((Runnable) this.payload).run();
                return;
            case 2: {
                // Kind 2: the payload future is read through resultOf; a cancelled payload cancels
                // the target with false, and an ExecutionException is unwrapped so onFailure
                // receives the underlying cause.
                FutureImpl futureImpl = (FutureImpl) this.target;
                try {
                    Object resultOf = FutureUtils.resultOf((ListenableFuture) this.payload);
                    FutureCallback futureCallback = futureImpl.listener;
                    if (futureCallback != null) {
                        futureCallback.onSuccess(resultOf);
                    }
                } catch (CancellationException unused) {
                    futureImpl.cancel(false);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    FutureCallback futureCallback2 = futureImpl.listener;
                    if (futureCallback2 != null) {
                        futureCallback2.onFailure(cause);
                    }
                } finally {
                    // The finally block clears pending on every outcome, including when resultOf
                    // or a listener throws an exception that the catches above do not handle.
                    futureImpl.pending = null;
                }
                return;
            }
            case 3: {
                // Kind 3: the setter receives exactly one call. An ExecutionException gives its
                // cause, or the ExecutionException itself when the cause is null; RuntimeException
                // and Error are passed unchanged, and setValue runs only when awaitResult returned
                // normally.
                FutureSetter futureSetter = (FutureSetter) this.target;
                Object awaitResult;
                try {
                    awaitResult = FutureUtils.awaitResult((Future) this.payload);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        futureSetter.setFailure(cause);
                        return;
                    }
                    futureSetter.setFailure(e);
                    return;
                } catch (RuntimeException e) {
                    futureSetter.setFailure(e);
                    return;
                } catch (Error e) {
                    futureSetter.setFailure(e);
                    return;
                }
                futureSetter.setValue(awaitResult);
                return;
            }
            case 4: {
                // Cancellation is checked first, so resolve is never called on a cancelled future,
                // and onCancelled receives null.
                boolean cancelled = ((ListenableFuture) this.payload).isCancelled();
                ResultHolder resultHolder = (ResultHolder) this.target;
                if (cancelled) {
                    ((ResultCallback) resultHolder).onCancelled(null);
                } else {
                    try {
                        Object result = FutureResults.resolve((ListenableFuture) this.payload);
                        ((ResultCallback) resultHolder).onResult(result);
                    } catch (ExecutionException e2) {
                        Throwable cause2 = e2.getCause();
                        // A null cause goes through p3_2.t0 and the throw, so onResult is never
                        // reached with a null cause.
                        if (cause2 == null) {
                            p3_2.t0();
                            throw null;
                        }
                        // A non-null cause is turned into a Failure, which goes to the same
                        // onResult as a normal value.
                        Failure failure = p3_2.s(cause2);
                        ((ResultCallback) resultHolder).onResult(failure);
                    }
                }
                return;
            }
            case 5:
                ((ApplicationHolder) this.payload).proxy = this.target;
                return;
            case 6: {
                ApplicationHolder applicationHolder = (ApplicationHolder) this.target;
                ((Application) this.payload).unregisterActivityLifecycleCallbacks(applicationHolder);
                return;
            }
            case 7:
                // Kind 7 calls the stop method through reflection, with payload as the receiver
                // and target as the first argument. performStopWithReason is preferred and takes
                // the extra reason string; otherwise performStop is used with two arguments.
                try {
                    Method performStopWithReason = ActivityRecreator.performStopWithReason;
                    if (performStopWithReason != null) {
                        performStopWithReason.invoke(this.payload, this.target, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStop.invoke(this.payload, this.target, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; other runtime exceptions, such as a NullPointerException when both
                    // methods are null, are dropped without logging.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    // Exceptions thrown inside the invoked method arrive wrapped in
                    // InvocationTargetException, which is not a RuntimeException, so they are
                    // logged here and not rethrown.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                return;
            case 8: {
                androidx.recyclerview.widget.d_2 update = (androidx.recyclerview.widget.d_2) this.target;
                androidx.recyclerview.widget.f_2 differ = update.r;
                // When the differ's g field no longer equals the update's h field, this branch
                // does nothing at all.
                if (differ.g == update.h) {
                    List list = update.d;
                    androidx.recyclerview.widget.r_2 diffResult = (androidx.recyclerview.widget.r_2) this.payload;
                    Runnable runnable = update.n;
                    differ.e = list;
                    // The differ keeps both the list and Collections.unmodifiableList of it, a
                    // read-only view that reflects the same list.
                    differ.f = Collections.unmodifiableList(list);
                    androidx.recyclerview.widget.W_2 callback = differ.a;
                    // The existing callback is reused when it is already of the batching type;
                    // otherwise a new one is built around it, so every call below goes through the
                    // batching object.
                    androidx.recyclerview.widget.g_2 batching = callback instanceof androidx.recyclerview.widget.g_2
                            ? (androidx.recyclerview.widget.g_2) callback
                            : new androidx.recyclerview.widget.g_2(callback);
                    // Entries whose partner position has not been reached yet are queued here and
                    // looked up later by position.
                    ArrayDeque arrayDeque = new ArrayDeque();
                    List diagonals = diffResult.a;
                    int currentListSize = diffResult.e;
                    int newPos = diffResult.f;
                    // The walk starts at the ends of both lists and visits the diagonals from last
                    // to first, so oldPos and newPos only decrease. Example: with oldPos 10 and a
                    // last diagonal at 6 of length 2, endX is 8, and the loop below visits old
                    // positions 9 and then 8.
                    int oldPos = currentListSize;
                    for (int index = diagonals.size() - 1; index >= 0; index--) {
                        androidx.recyclerview.widget.q_2 diagonal = (androidx.recyclerview.widget.q_2) diagonals.get(index);
                        int length = diagonal.c;
                        int endX = diagonal.a + length;
                        int endY = diagonal.b + length;
                        int[] oldStatuses = diffResult.b;
                        androidx.recyclerview.widget.X_2 itemCallback = diffResult.d;
                        // walk back over the old items after this diagonal
                        while (oldPos > endX) {
                            oldPos--;
                            int status = oldStatuses[oldPos];
                            // Mask 12 tests bits 4 and 8, and the bits above the low four hold the
                            // partner position. Example: status 53 gives 53 & 12 = 4, which is
                            // non-zero, and 53 >> 4 = 3; since 53 & 4 is also non-zero, the extra
                            // pair of calls below runs.
                            if ((status & 12) != 0) {
                                int matchPos = status >> 4;
                                androidx.recyclerview.widget.s_2 postponed = androidx.recyclerview.widget.r_2.a(arrayDeque,
                                        matchPos, false);
                                if (postponed != null) {
                                    // Queued entries store an offset counted from the end of the
                                    // list, which is turned back into a position against the
                                    // current size. Example: currentListSize 7 and postponed.b 2
                                    // give toPos 4.
                                    int toPos = currentListSize - postponed.b - 1;
                                    batching.b(oldPos, toPos);
                                    if ((status & 4) != 0) {
                                        itemCallback.g(oldPos, matchPos);
                                        batching.d(toPos, 1, null);
                                    }
                                } else {
                                    // The offset is stored relative to the end, so it stays usable
                                    // while currentListSize changes during the rest of the walk.
                                    arrayDeque.add(new androidx.recyclerview.widget.s_2(oldPos, currentListSize - oldPos - 1, true));
                                }
                            } else {
                                batching.a(oldPos, 1);
                                currentListSize--;
                            }
                        }
                        // walk back over the new items after this diagonal
                        while (newPos > endY) {
                            newPos--;
                            int status = diffResult.c[newPos];
                            if ((status & 12) != 0) {
                                int matchPos = status >> 4;
                                androidx.recyclerview.widget.s_2 postponed = androidx.recyclerview.widget.r_2.a(arrayDeque,
                                        matchPos, true);
                                if (postponed == null) {
                                    arrayDeque.add(new androidx.recyclerview.widget.s_2(newPos, currentListSize - oldPos, false));
                                } else {
                                    batching.b(currentListSize - postponed.b - 1, oldPos);
                                    if ((status & 4) != 0) {
                                        itemCallback.g(matchPos, newPos);
                                        batching.d(oldPos, 1, null);
                                    }
                                }
                            } else {
                                batching.c(oldPos, 1);
                                currentListSize++;
                            }
                        }
                        // After both walks the positions jump to the diagonal's start, and the
                        // loop moves along the diagonal in both lists at once. Only entries whose
                        // low four bits equal exactly 2 produce calls there.
                        newPos = diagonal.b;
                        oldPos = diagonal.a;
                        int x = oldPos;
                        int y = newPos;
                        for (int step = 0; step < diagonal.c; step++) {
                            if ((oldStatuses[x] & 15) == 2) {
                                itemCallback.g(x, y);
                                batching.d(x, 1, null);
                            }
                            x++;
                            y++;
                        }
                    }
                    // Runs only after every diagonal has been processed, and then the update's
                    // runnable is handed to the differ.
                    batching.e();
                    differ.a(runnable);
                }
                return;
            }
            case 9:
                // Kind 9 sets the calling thread to the platform's background priority (10) before
                // running payload; the priority is not restored, so the thread keeps it
                // afterwards.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.payload).run();
                return;
            case 10: {
                StrictModeManager strictModeManager = (StrictModeManager) this.target;
                if (strictModeManager.alertEnabled) {
                    // With alertEnabled, any network access on this thread kills the process; the
                    // policy stays on the thread after this task ends.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable t) {
                    // Any Throwable from the runnable, Errors included, goes to the dispatcher's
                    // report and does not propagate out of run().
                    strictModeManager.dispatcher.report(t);
                }
                return;
            }
            // Kind 11 tells the platform scheduler that the job in target has finished; false
            // means it asks for no reschedule.
            case 11: {
                int ignored = JobInfoSchedulerService.c;
                ((JobInfoSchedulerService) this.payload).jobFinished((JobParameters) this.target, false);
                return;
            }
            case 12: {
                // Kind 12: nothing happens unless the manager still has a connection for the
                // handler's job; a non-zero error code fails that connection with the same result.
                SignInHandler handler = (SignInHandler) this.target;
                ClientConnection connection = (ClientConnection) ((ApiManager) handler.account).connections.get(handler.job);
                if (connection != null) {
                    ConnectionResult result = (ConnectionResult) this.payload;
                    if (result.errorCode == 0) {
                        handler.isAsync = true;
                        // When pending is ready, the accessor and label stored by an earlier
                        // sign-in are attached; when it is not ready, attach is called with a null
                        // accessor and the pending ids.
                        if (((PendingResults) handler.pending).isReady()) {
                            if (handler.isAsync) {
                                AccountAccessor accessor = (AccountAccessor) handler.callback;
                                if (accessor != null) {
                                    ((PendingResults) handler.pending).attach(accessor, (Set) handler.label);
                                }
                            }
                        } else {
                            try {
                                PendingResults pending = (PendingResults) handler.pending;
                                pending.attach(null, pending.getIds());
                            } catch (SecurityException e) {
                                // A SecurityException from the broker is logged, recorded as the
                                // label, and fails the connection with a new ConnectionResult(10).
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                ((PendingResults) handler.pending).setLabel("Failed to get service from broker.");
                                connection.fail(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        connection.fail(result, null);
                    }
                }
                return;
            }
            case 13: {
                Hook hook = (Hook) this.payload;
                Event event = (Event) this.target;
                // Kinds 13 and 15 only call getClass(), which acts as a null check: a null operand
                // throws NullPointerException, and otherwise nothing happens.
                hook.getClass();
                event.getClass();
                return;
            }
            case 14: {
                // Kind 14 checks two results in order, first the response's own and then the
                // account response's; an error code of 0 on both is needed to reach the accessor.
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                SignInResponse response = (SignInResponse) this.payload;
                Logger logger = SignInCoordinator.logger;
                ConnectionResult connectionResult = response.connectionResult;
                if (connectionResult.errorCode == 0) {
                    AccountResponse accountResponse = response.future;
                    Checks.checkNotNull(accountResponse);
                    connectionResult = accountResponse.connectionResult;
                    if (connectionResult.errorCode == 0) {
                        SignInHandler handler = coordinator.state;
                        IBinder binder = accountResponse.binder;
                        AccountAccessor accessor = null;
                        if (binder != null) {
                            int version = ServiceVersion.version;
                            // queryLocalInterface returns the same-process implementation when one
                            // exists; otherwise a proxy is built around the binder with the same
                            // descriptor.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (localInterface instanceof AccountAccessor) {
                                accessor = (AccountAccessor) localInterface;
                            } else {
                                accessor = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                            }
                        }
                        Set scopes;
                        // Both the accessor and the coordinator's scopes must be non-null. They
                        // are stored on the handler, and they are attached right away only if case
                        // 12 has already set isAsync.
                        if (accessor != null && (scopes = coordinator.scopes) != null) {
                            handler.callback = accessor;
                            handler.label = scopes;
                            if (handler.isAsync) {
                                ((PendingResults) handler.pending).attach(accessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            handler.fail(new ConnectionResult(4));
                        }
                    } else {
                        String s5 = String.valueOf(connectionResult);
                        Exception exception5 = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(s5), exception5);
                        coordinator.state.fail(connectionResult);
                    }
                } else {
                    coordinator.state.fail(connectionResult);
                }
                // Every path that returns normally ends by disconnecting the sign-in client, on
                // success and on failure alike.
                coordinator.client.disconnect();
                return;
            }
            case 15: {
                ClientListener clientListener = (ClientListener) this.target;
                clientListener.getClass();
                return;
            }
            case 16:
                notifyComplete();
                return;
            case 17:
                notifyFailure();
                return;
            case 18: {
                // Kind 18 follows the same locking pattern as kinds 16 and 17 and passes the
                // payload's result to the success listener.
                TaskImpl task = (TaskImpl) this.target;
                synchronized (task.owner) {
                    SuccessListener listener = (SuccessListener) task.listener;
                    if (listener != null) {
                        listener.onSuccess(((TaskResult) this.payload).getResult());
                    }
                }
                return;
            }
            case 19: {
                TaskImpl task = (TaskImpl) this.target;
                TaskResult futureResult;
                try {
                    // Kind 19: the owner maps the payload's result to a new TaskResult. A
                    // TaskExecutionException fails the task with its cause when that cause is an
                    // Exception, and with itself otherwise; a cancellation marks the listener task
                    // as canceled.
                    futureResult = ((CompatAdapter) task.owner).buildFutureResult(((TaskResult) this.payload).getResult());
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        task.fail((Exception) e.getCause());
                        return;
                    }
                    task.fail(e);
                    return;
                } catch (CancellationException e) {
                    ((TaskResult) task.listener).setCanceled();
                    return;
                } catch (Exception e) {
                    task.fail(e);
                    return;
                }
                MainThreadExecutor executor = TaskExecutors.executor;
                // On success the target task is registered three times on the main-thread
                // executor, as a success listener, as a failure listener and through the third
                // constructor, with start() called after each registration.
                futureResult.task.addListener(new TaskImpl((Executor) executor, (SuccessListener) task));
                futureResult.start();
                futureResult.task.addListener(new TaskImpl((Executor) executor, (FailureListener) task));
                futureResult.start();
                futureResult.task.addListener(new TaskImpl(executor, task));
                futureResult.start();
                return;
            }
            case 20: {
                ReferenceQueue referenceQueue = (ReferenceQueue) this.payload;
                Set set2 = (Set) this.target;
                // The loop ends only when the set is empty; remove() blocks until a reference is
                // enqueued, and interrupts are swallowed, so the loop keeps waiting.
                while (!set2.isEmpty()) {
                    try {
                        CleanupRef cleanupRef = (CleanupRef) referenceQueue.remove();
                        // Only a reference still present in its owner's set gets cleared and
                        // cleaned up, so its cleanup runs at most once from this loop.
                        if (!cleanupRef.owner.remove(cleanupRef)) {
                            continue;
                        }
                        cleanupRef.clear();
                        cleanupRef.cleanup.run();
                    } catch (InterruptedException unused3) {
                    }
                }
                return;
            }
            case 21: {
                Callable callable = (Callable) this.payload;
                TaskSource taskSource = (TaskSource) this.target;
                Object call;
                try {
                    // Kind 21: a StatusException is passed on unchanged and any other Exception is
                    // wrapped with a fixed message; an Error escapes run() and leaves the
                    // completion unset.
                    call = callable.call();
                } catch (StatusException e) {
                    taskSource.completion.setException(e);
                    return;
                } catch (Exception e3) {
                    StatusException statusException = new StatusException("Internal error has occurred when executing ML Kit tasks", e3);
                    taskSource.completion.setException(statusException);
                    return;
                }
                taskSource.completion.setResult(call);
                return;
            }
            case 22: {
                CountedLock countedLock = (CountedLock) this.payload;
                TaskSource taskSource2 = (TaskSource) this.target;
                // Kind 22: going below zero throws. Reaching zero releases the lock and clears the
                // flag. Both caches are cleared and completion is set to null on every call that
                // does not throw; for example, a count going from 2 to 1 still clears the caches.
                int decrementAndGet = ((AtomicInteger) countedLock.count).decrementAndGet();
                if (decrementAndGet < 0) {
                    throw new IllegalStateException();
                }
                if (decrementAndGet == 0) {
                    countedLock.release();
                    ((AtomicBoolean) countedLock.flag).set(false);
                }
                ResourceCache.entries.clear();
                ClassCache.entries.clear();
                taskSource2.completion.setResult(null);
                return;
            }
            case 23: {
                com.bumptech.glide.l_2 serialExecutor = (com.bumptech.glide.l_2) this.payload;
                Runnable runnable2 = (Runnable) this.target;
                // The executor's r reference is swapped to this thread, and a non-null previous
                // value throws IllegalStateException before the runnable runs.
                if ((Thread) ((AtomicReference) serialExecutor.r).getAndSet(Thread.currentThread()) != null) {
                    throw new IllegalStateException();
                }
                try {
                    runnable2.run();
                } catch (Throwable th3) {
                    // When the runnable throws, r is still reset and f is still called. A failure
                    // during that reset is attached to the original throwable as suppressed
                    // through reflection, errors of that reflective call are ignored, and the
                    // original throwable is rethrown.
                    try {
                        ((AtomicReference) serialExecutor.r).set(null);
                        serialExecutor.f();
                    } catch (Throwable suppressed) {
                        try {
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th3, suppressed);
                        } catch (Exception ignored) {
                        }
                    }
                    throw th3;
                }
                ((AtomicReference) serialExecutor.r).set(null);
                serialExecutor.f();
                return;
            }
            case 24:
                ThreadHelper.assertMain(this.payload);
                return;
            case 27: {
                // Kind 27 reverses the roles used by kind 4: payload is the holder and target is
                // the value delivered.
                ResultHolder resultHolder = (ResultHolder) this.payload;
                ((ResultCallback) resultHolder).deliver((ResultValue) this.target);
                return;
            }
            default: {
                TaskLoop taskLoop;
                int runCount = 0;
                // Each task's Throwable, Errors included, goes to I3_2.B instead of escaping. A
                // null next task ends run(). After each task runCount is incremented, so at least
                // 16 tasks run before shouldDispatch is asked, and after that it is asked after
                // every task.
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable t) {
                        I3_2.B(EmptyContext.INSTANCE, t);
                    }
                    taskLoop = (TaskLoop) this.target;
                    AtomicIntegerFieldUpdater updater = TaskLoop.updater;
                    Runnable runnable = taskLoop.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    this.payload = runnable;
                } while (++runCount < 16 || !taskLoop.dispatcher.shouldDispatch(taskLoop));
                // yield after a batch of tasks so other work gets a turn
                taskLoop.dispatcher.dispatch(taskLoop, this);
                // The re-dispatched runner already holds the next task in payload. Example: once
                // 16 tasks have run and shouldDispatch returns true, the 17th task runs on the
                // next dispatch.
                return;
            }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        FutureSetter futureSetter;
        // Only kind 3 gets a custom string: the TaskRunner class's simple name, not this class's,
        // followed by the setter's own string.
        switch (this.kind) {
            case 3:
                futureSetter = (FutureSetter) this.target;
                return TaskRunner.class.getSimpleName() + "," + futureSetter;
            default:
                return super.toString();
        }
    }

    /**
     * The argument order is target, kind, payload; any int is accepted as kind, and kinds with no
     * case fall into the default branch.
     */
    public LibraryTaskRunner(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Same fields as the previous constructor but with the argument order payload, target, kind,
     * so a call with the arguments swapped still compiles and then fails only at the casts in
     * run().
     */
    public LibraryTaskRunner(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
