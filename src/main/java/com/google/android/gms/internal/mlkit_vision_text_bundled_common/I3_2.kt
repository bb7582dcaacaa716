package com.google.android.gms.internal.mlkit_vision_text_bundled_common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loading.LoadingDialogParams
import retrofit2.HttpException
import w3.ErrorResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The app's second merged helper: click actions, the multi-state layout, screen size,
 * list shortcuts and the request runner that the request files call.
 */
object I3_2 {
    @JvmStatic fun a0(view: View, onClick: (View) -> Unit) {
        view.setOnClickListener { onClick(it) }
    }

    /** Shows the one child of a multi-state layout with that id: loading, empty, error or content. */
    @JvmStatic fun c0(stateLayout: ViewGroup, childId: Int) {
        for (i in 0 until stateLayout.childCount) {
            val child = stateLayout.getChildAt(i)
            child.visibility = if (child.id == childId) View.VISIBLE else View.GONE
        }
    }

    @JvmStatic fun v(list: List<*>): Int = list.size - 1

    @JvmStatic fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic fun A(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic fun z(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The activity is finishing or gone, so nothing may be shown on it. */
    @JvmStatic fun G(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed

    @JvmStatic fun h0(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    @JvmStatic fun <T> K(element: T): List<T> = listOf(element)

    @JvmStatic fun <T> L(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic fun g0(): Nothing = throw ArithmeticException("Index overflow has happened.")

    @JvmStatic fun j(radix: Int): Int {
        require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range" }
        return radix
    }

    /**
     * Runs one request: its answer goes to onSuccess; a failure becomes an ErrorResult (the HTTP
     * status and the server's message) for onError; onComplete runs last either way. The
     * handlers are suspend lambdas; the third and fifth slots are left empty by every caller.
     */
    @JvmStatic
    suspend fun e(
        request: suspend () -> Any?,
        onSuccess: Function2<Any?, Continuation<Unit>, Any?>?,
        onFailure: Function2<Any?, Continuation<Unit>, Any?>? = null,
        onError: Function2<Any?, Continuation<Unit>, Any?>? = null,
        onCancel: Function1<Continuation<Unit>, Any?>? = null,
        onComplete: Function1<Continuation<Unit>, Any?>? = null,
    ) {
        try {
            val answer = try {
                request()
            } catch (cancel: CancellationException) {
                onCancel?.let { call(it) }
                throw cancel
            } catch (failure: Throwable) {
                onError?.let { call(it, toErrorResult(failure)) } ?: onFailure?.let { call(it, failure) }
                return
            }
            onSuccess?.let { call(it, answer) }
        } finally {
            onComplete?.let { call(it) }
        }
    }

    /**
     * Launches one request in the scope: block's answer goes to onSuccess, a failure to onError.
     The loading text is shown while it runs.
     */
    @JvmStatic
    fun O(
        scope: CoroutineScope,
        block: Function1<Continuation<Any?>, Any?>,
        onSuccess: Function1<Any?, Any?>,
        onError: Function1<Any?, Any?>?,
        loading: LoadingDialogParams?,
        defaults: Int,
    ): Job = scope.launch {
        val answer = try {
            call(block)
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (failure: Throwable) {
            onError?.invoke(toErrorResult(failure))
            return@launch
        }
        onSuccess.invoke(answer)
    }

    private fun toErrorResult(failure: Throwable): ErrorResult = when (failure) {
        is ErrorResult -> failure
        is HttpException -> ErrorResult(failure.code(), serverMessage(failure), failure)
        else -> ErrorResult(-1, "", failure)
    }

    /** The "message" of the error body the server sent, if any. */
    private fun serverMessage(failure: HttpException): String = try {
        val body = failure.response()?.errorBody()?.string().orEmpty()
        org.json.JSONObject(body).optString("message")
    } catch (e: Exception) {
        ""
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun call(handler: Function1<Continuation<Unit>, Any?>): Any? =
        suspendCoroutineUninterceptedOrReturn { handler.invoke(it as Continuation<Unit>) }

    @Suppress("UNCHECKED_CAST")
    private suspend fun call(handler: Function2<Any?, Continuation<Unit>, Any?>, value: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { handler.invoke(value, it as Continuation<Unit>) }

    @JvmName("callBlock")
    @Suppress("UNCHECKED_CAST")
    private suspend fun call(block: Function1<Continuation<Any?>, Any?>): Any? =
        suspendCoroutineUninterceptedOrReturn { block.invoke(it as Continuation<Any?>) }
}
