package attrs;

import com.ai.tutor.R;

/** The settings row's attributes, by index: 0 divider shown, 1 icon, 2 title, 3 title colour, 4 title size. */
public final class SettingsItemAttrs {
    public static final int[] styleable = R.styleable.SettingsItemView;

    private SettingsItemAttrs() {
    }
}
