package app;

import storage.LazyStorage;

/** The app-wide holders: the key-value storage. */
public final class AppScope {
    public static final AppScope instance = new AppScope();
    public final Object storage = new LazyStorage();

    private AppScope() {
    }
}
