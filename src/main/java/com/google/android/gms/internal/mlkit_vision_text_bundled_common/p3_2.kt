package com.google.android.gms.internal.mlkit_vision_text_bundled_common

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import drawable.CornerSpec
import drawable.DrawableSpec
import drawable.GradientSpec
import drawable.SolidColorSpec
import drawable.StrokeSpec
import enums.EnumEntryList
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.Sink
import okio.sink
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Intrinsics

/**
 * The app's merged helper: Kotlin's null checks and result helpers, coroutine
 * shortcuts, dp conversion and the background-drawable builder, each handing on to the library
 * that does the work.
 */
object p3_2 {
    /** A parameter's null check. */
    @JvmStatic fun k(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

    @JvmStatic fun l(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

    /** An expression's null check. */
    @JvmStatic fun j(value: Any?, name: String) = Intrinsics.checkNotNullExpressionValue(value, name)

    @JvmStatic fun f(value: Any?, name: String) = Intrinsics.checkNotNullExpressionValue(value, name)

    /** The `!!` check. */
    @JvmStatic fun g(value: Any?) = Intrinsics.checkNotNull(value)

    @JvmStatic fun d(first: Any?, second: Any?): Boolean = first == second

    /** A lateinit property read before it was set. */
    @JvmStatic fun v0(name: String) = Intrinsics.throwUninitializedPropertyAccessException(name)

    @JvmStatic fun t0() = Intrinsics.throwJavaNpe()

    /** First step of every invokeSuspend: rethrows the failure a resumed call carries. */
    @JvmStatic fun u0(result: Any?) = RuntimeHelpers.throwOnFailure(result)

    /** The failed Result that runCatching stores. */
    @JvmStatic fun s(exception: Throwable): Any = h3_2.q(exception)

    @JvmStatic fun <E : Enum<E>> y(values: Array<E>): EnumEntryList<E> = EnumEntryList(values)

    @JvmStatic fun q(collection: Collection<*>): ArrayList<Any?> = ArrayList(collection)

    /** A parent job whose children fail alone. */
    @JvmStatic fun a(): CompletableJob = SupervisorJob()

    @JvmStatic fun c0(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second

    /** launch with the default start; a null context means none beyond the scope's. */
    @JvmStatic
    fun V(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    @JvmStatic
    fun V(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job =
        V(scope, context, block, 0)

    @JvmStatic suspend fun <T> A0(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    @JvmStatic suspend fun v(millis: Long) = delay(millis)

    @JvmStatic suspend fun e(job: Job) = job.cancelAndJoin()

    /** dp to px on the screen's density. */
    @JvmStatic fun G(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    @JvmStatic fun G(dp: Int): Float = G(dp.toFloat())

    @JvmStatic fun r(radius: Int): CornerSpec = CornerSpec(radius)

    @JvmStatic fun J(orientation: GradientDrawable.Orientation, startColor: String, endColor: String): DrawableSpec =
        GradientSpec(orientation, startColor, endColor)

    @JvmStatic fun k0(color: String): DrawableSpec = SolidColorSpec(color)

    @JvmStatic fun p0(width: Int): DrawableSpec = StrokeSpec(width)

    /** Builds the drawable from the spec chain and makes it the view's background. */
    @JvmStatic fun h0(view: View, spec: DrawableSpec) {
        view.background = spec.build()
    }

    /** Colour as "#rrggbb", for HTML spans. */
    @JvmStatic fun K(color: Int): String = String.format("#%06x", color and 0xFFFFFF)

    /** Text in an HTML colour tag. */
    @JvmStatic fun M(text: String, color: String): String = "<font color=\"$color\">$text</font>"

    /** The text, or the fallback's text when it is empty (ifEmpty). */
    @JvmStatic fun L(text: String, fallback: () -> Any?): String = text.ifEmpty { fallback().toString() }

    /** Tells whether the portrait lock is skipped; no device here asks for that. */
    @JvmStatic fun T(): Boolean = false

    @JvmStatic fun j0(file: File): Sink = file.sink()
}
