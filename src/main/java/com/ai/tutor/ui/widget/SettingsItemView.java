/*
 * Builds a settings row by inflating R.layout.item_settings into this ConstraintLayout and looking
 * up four required children: divider, icon, secondary icon and title. It then reads the view's XML
 * attributes and applies them through the public setters. If any required child is absent,
 * construction fails with a NullPointerException naming that view's resource. The setters work on
 * the stored binding, so they can also be called later to change the row.
 */
package com.ai.tutor.ui.widget;

import attrs.SettingsItemAttrs;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.tutor.R;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import androidx.viewbinding.ViewBindings;

import binding.ModifyAccountInfoBinding;

public final class SettingsItemView extends ConstraintLayout {
    /**
     * Assigned only after all four child lookups succeed, so every public setter can rely on its
     * views being present.
     */
    public final ModifyAccountInfoBinding binding;

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        p3_2.k(context, "context");
        LayoutInflater.from(context).inflate(R.layout.item_settings, this);
        // missingId always holds the id of the lookup in progress, so when one returns null the
        // exception below names that view; for example, a layout without the icon fails with
        // item_settings_icon.
        int missingId = R.id.divider;
        View divider = ViewBindings.findChildViewById(this, R.id.divider);
        if (divider != null) {
            missingId = R.id.item_settings_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(this, R.id.item_settings_icon);
            if (icon != null) {
                missingId = R.id.item_settings_secondary_icon;
                ImageView secondaryIcon = (ImageView) ViewBindings.findChildViewById(this, R.id.item_settings_secondary_icon);
                if (secondaryIcon != null) {
                    missingId = R.id.item_settings_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(this, R.id.item_settings_title);
                    if (titleView != null) {
                        this.binding = new ModifyAccountInfoBinding(this, divider, icon, secondaryIcon, titleView, 7);
                        // Indices as read here: 0 divider flag, 1 icon drawable resource (0 means
                        // none), 2 title text, 3 title color resource, 4 title size in pixels.
                        TypedArray typedArray = context.obtainStyledAttributes(attrs, SettingsItemAttrs.styleable, 0, 0);
                        try {
                            int resourceId = typedArray.getResourceId(1, 0);
                            String string = typedArray.getString(2);
                            if (string == null) {
                                string = "";
                            }
                            int titleColor = typedArray.getResourceId(3, android.R.color.black);
                            // Unit 2 is scaled pixels, so the default is 14sp converted with the
                            // system display metrics into pixels, the same unit a set attribute
                            // yields and setTitleSize expects.
                            int dimensionPixelSize = typedArray.getDimensionPixelSize(4, (int) TypedValue.applyDimension(2, 14, Resources.getSystem().getDisplayMetrics()));
                            boolean showDivider = typedArray.getBoolean(0, false);
                            setIcon(resourceId);
                            setTitle(string);
                            setTitleColor(titleColor);
                            setTitleSize(dimensionPixelSize);
                            View view = (View) this.binding.divider;
                            p3_2.j(view, "divider");
                            // 8 is GONE and 0 is VISIBLE, so without the attribute the divider
                            // takes no space in the layout.
                            view.setVisibility(!showDivider ? 8 : 0);
                        } catch (Throwable e) {
                            // Errors while applying the attributes are ignored.
                        }
                        // Placed after the try block so the array is released even when applying
                        // an attribute threw.
                        typedArray.recycle();
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setTitle(String title) {
        p3_2.k(title, "title");
        ((TextView) this.binding.title).setText(title);
    }

    /**
     * The argument is a color resource id, resolved against the context, not an ARGB value;
     * passing a raw color int would be looked up as a resource.
     */
    public final void setTitleColor(int color) {
        ((TextView) this.binding.title).setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), color));
    }

    /**
     * Unit 0 is raw pixels, matching the pixel size read from the attributes.
     */
    public final void setTitleSize(float size) {
        ((TextView) this.binding.title).setTextSize(0, size);
    }

    public final void setIcon(int icon) {
        ImageView itemSettingsIcon = (ImageView) this.binding.itemSettingsIcon;
        p3_2.j(itemSettingsIcon, "itemSettingsIcon");
        // A resource id of 0 makes the icon GONE (8); any other id shows it.
        itemSettingsIcon.setVisibility(icon == 0 ? 8 : 0);
        ((ImageView) this.binding.itemSettingsIcon).setImageResource(icon);
    }
}
