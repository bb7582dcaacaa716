package core;

import kotlin.jvm.functions.Function0;

/** Where the member screens register the provider of its session manager. */
public final class ServiceLocator {
    public static volatile Function0 callback;

    private ServiceLocator() {
    }
}
