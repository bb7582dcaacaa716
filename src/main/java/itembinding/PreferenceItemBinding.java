package itembinding;

import android.view.View;

/** Binding of a preference question row: its title and its options. */
public final class PreferenceItemBinding {
    public final View root;
    public final View titleView;
    public final View optionList;

    public PreferenceItemBinding(View root, View titleView, View optionList) {
        this.root = root;
        this.titleView = titleView;
        this.optionList = optionList;
    }
}
