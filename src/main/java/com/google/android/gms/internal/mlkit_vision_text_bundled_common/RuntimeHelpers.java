/*
 * Static wrappers that forward to the Kotlin runtime's Intrinsics and ResultKt, plus a launch that
 * forwards to p3_2.V. They let Java code make the same null, initialisation and result checks that
 * Kotlin code makes.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;

/** The merged helpers under readable names. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void throwUninitializedProperty(String name) {
        // Always throws UninitializedPropertyAccessException for the lateinit property with this
        // name.
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void checkExpressionNotNull(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal; otherwise the result is first.equals(second).
        return Intrinsics.areEqual(first, second);
    }

    /** Rethrows the failure that a resumed suspend call carries. */
    public static void throwOnFailure(Object result) {
        // Does nothing when result holds a success value.
        ResultKt.throwOnFailure(result);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return p3_2.V(scope, context, block, defaults);
    }
}
