/*
 * Static shortcuts for member screens. Most hand each call unchanged to I3_2 or p3_2; X and l
 * build their result directly. They cover click listeners, drawable and corner specs, state-layout
 * switching and an enum wrapper.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;
import kotlin.jvm.functions.Function1;
import u5.a_2;

/** A merged helper of the member screens: the same click and background builder as I3_2 and p3_2. */
public final class A6 {
    private A6() {
    }

    public static void S(View view, Function1<? super View, kotlin.Unit> onClick) {
        I3_2.a0(view, onClick);
    }

    public static void T(View view, DrawableSpec spec) {
        p3_2.h0(view, spec);
    }

    public static CornerSpec i(int radius) {
        return p3_2.r(radius);
    }

    public static void U(FrameLayout stateLayout, int childId) {
        // Makes visible only the child of stateLayout whose id is childId and hides all the
        // others, so an id not found there hides every child.
        I3_2.c0(stateLayout, childId);
    }

    public static DrawableSpec X(String color) {
        return new SolidColorSpec(color);
    }

    /** The app's green button gradient. */
    public static DrawableSpec w(GradientDrawable.Orientation orientation) {
        return p3_2.J(orientation, "#27C54A", "#21AF19");
    }

    public static <E extends Enum<E>> a_2<E> l(E[] values) {
        return new a_2<>(values);
    }
}
