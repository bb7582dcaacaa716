package androidx.fragment.app;

import kotlin.jvm.functions.Function0;

/** Merged fragment-ktx lambda; kind 1: the fragment itself (the owner of its view models). */
public final class A0_2 implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public A0_2(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
