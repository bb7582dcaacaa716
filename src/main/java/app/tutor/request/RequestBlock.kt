package app.tutor.request

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionBase

/**
 * A request file's suspend function as the coroutine block Java passes on: a launch block
 * (p3_2.V) or a request block (I3_2.O / RequestLauncher), running [body] to its answer. Its arity
 * is the launch block's, which coroutine start checks.
 */
open class RequestBlock(private val body: suspend () -> Any?) :
    (CoroutineScope, Continuation<Unit>) -> Any?, (Continuation<Any?>) -> Any?, FunctionBase<Any?> {
    override val arity: Int get() = 2

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = invoke(completion as Continuation<Any?>)

    override fun invoke(completion: Continuation<Any?>): Any? = body.startCoroutineUninterceptedOrReturn(completion)
}
