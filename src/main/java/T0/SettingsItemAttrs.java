package T0;

import com.ai.tutor.R;

/** The discover item's attributes, by index: 0 desc, 1 icon, 2 title. */
public final class SettingsItemAttrs {
    public static final int[] ITEM_VIEW = R.styleable.DiscoverItemView;

    private SettingsItemAttrs() {
    }
}
