package binding;

import android.view.View;

/**
 * Binding of the settings page (fragment_settings). SettingsFragment fills every field once all
 * the views are found.
 */
public final class SettingsBinding {
    public View root;
    public View avatar;
    public View collect;
    public View delMessage;
    public View feedback;
    public View history;
    public View settings;
    public View settings1;
    public View settings2;
    public View settings3;
    public View shareApp;
    public View username;
}
