package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/** A merged helper of the member screens: Kotlin's null checks and the failed-Result builder. */
public final class h3_2 {
    private h3_2() {
    }

    /** A lateinit property read before it was set. */
    public static void T(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** A parameter's null check. */
    public static void j(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** An expression's null check. */
    public static void i(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The `!!` check. */
    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** The failed Result that runCatching stores. */
    public static Object q(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
