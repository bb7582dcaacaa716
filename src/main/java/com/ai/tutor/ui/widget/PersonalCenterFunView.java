/*
 * Personal-centre panel that inflates its layout, finds nine SettingsItemView rows and a scroll
 * container, and wires a click handler to every row. Seven rows get a PersonalCenterClickListener
 * built with this view and an index from 0 to 6. Two rows share the static ITEM_ACTION and
 * OTHER_ITEM_ACTION handlers from SharedClickListener. No binding object is kept, so the rows are
 * reachable afterwards only by searching the view tree.
 */
package com.ai.tutor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import click.PersonalCenterClickListener;
import click.SharedClickListener;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;

import androidx.viewbinding.ViewBindings;
import com.ai.tutor.R;

public final class PersonalCenterFunView extends ConstraintLayout {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public PersonalCenterFunView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        h3_2.j(context, "context");
        // Children are inflated straight into this layout, so the lookups below search this view's
        // own subtree.
        LayoutInflater.from(context).inflate(2131427425, this);
        // i10 is updated before each lookup so the throw at the end names the first child that was
        // not found.
        int i10 = 2131230898;
        SettingsItemView settingsItemView = (SettingsItemView) ViewBindings.findChildViewById(this, 2131230898);
        if (settingsItemView != null) {
            i10 = 2131230935;
            SettingsItemView settingsItemView2 = (SettingsItemView) ViewBindings.findChildViewById(this, 2131230935);
            if (settingsItemView2 != null) {
                i10 = 2131230991;
                SettingsItemView settingsItemView3 = (SettingsItemView) ViewBindings.findChildViewById(this, 2131230991);
                if (settingsItemView3 != null) {
                    i10 = 2131231019;
                    // The scroll container is only checked for presence and then dropped; no click
                    // handler is attached to it.
                    if (((NestedScrollView) ViewBindings.findChildViewById(this, 2131231019)) != null) {
                        // The account row; its listener is attached first, with index 0.
                        i10 = R.id.pc_account;
                        SettingsItemView settingsItemView4 = (SettingsItemView) ViewBindings.findChildViewById(this, R.id.pc_account);
                        if (settingsItemView4 != null) {
                            i10 = 2131231184;
                            SettingsItemView settingsItemView5 = (SettingsItemView) ViewBindings.findChildViewById(this, 2131231184);
                            if (settingsItemView5 != null) {
                                i10 = 2131231357;
                                SettingsItemView settingsItemView6 = (SettingsItemView) ViewBindings.findChildViewById(this, 2131231357);
                                if (settingsItemView6 != null) {
                                    i10 = 2131231358;
                                    SettingsItemView settingsItemView7 = (SettingsItemView) ViewBindings.findChildViewById(this, 2131231358);
                                    if (settingsItemView7 != null) {
                                        i10 = 2131231536;
                                        SettingsItemView settingsItemView8 = (SettingsItemView) ViewBindings.findChildViewById(this, 2131231536);
                                        if (settingsItemView8 != null) {
                                            i10 = 2131231540;
                                            SettingsItemView settingsItemView9 = (SettingsItemView) ViewBindings.findChildViewById(this, 2131231540);
                                            if (settingsItemView9 != null) {
                                                A6.S(settingsItemView4, new PersonalCenterClickListener(this, 0));
                                                // These two rows get shared listener instances
                                                // rather than a new one per view, and no reference
                                                // to this panel is passed when attaching them.
                                                A6.S(settingsItemView, SharedClickListener.ITEM_ACTION);
                                                A6.S(settingsItemView8, SharedClickListener.OTHER_ITEM_ACTION);
                                                A6.S(settingsItemView9, new PersonalCenterClickListener(this, 1));
                                                A6.S(settingsItemView5, new PersonalCenterClickListener(this, 2));
                                                A6.S(settingsItemView2, new PersonalCenterClickListener(this, 3));
                                                A6.S(settingsItemView6, new PersonalCenterClickListener(this, 4));
                                                A6.S(settingsItemView3, new PersonalCenterClickListener(this, 5));
                                                A6.S(settingsItemView7, new PersonalCenterClickListener(this, 6));
                                                // Returning here skips the throw below, which is
                                                // reached only when a lookup failed.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i10)));
    }
}
