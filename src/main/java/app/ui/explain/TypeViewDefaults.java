package app.ui.explain;

/** TypeView's picker shows this many mode items across its width. */
public final class TypeViewDefaults {
    public static final int VIEW_LIMIT = 5;

    private TypeViewDefaults() {
    }
}
