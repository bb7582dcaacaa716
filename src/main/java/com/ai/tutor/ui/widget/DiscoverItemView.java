/*
 * A settings-style row with an icon, a title and a description. Their starting values are read
 * from XML attributes when the row is inflated, and the three setters can change them later. The
 * constructor inflates the layout into itself, checks the three children, wraps them in a
 * MessageController and pads the row evenly on all sides.
 */
package com.ai.tutor.ui.widget;

import data.MessageController;

import T0.SettingsItemAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import androidx.viewbinding.ViewBindings;

public final class DiscoverItemView extends ConstraintLayout {
    /**
     * Holds the three children: setDesc writes secondary, setIcon writes tertiary and setTitle
     * writes quaternary.
     */
    public final MessageController binding;

    public DiscoverItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(2131427410, this);
        // i tracks the id being checked, so the exception below names the first child that is
        // missing.
        int i = 2131230953;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, 2131230953);
        if (textView != null) {
            i = 2131230954;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, 2131230954);
            if (imageView != null) {
                i = 2131230955;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(this, 2131230955);
                if (textView2 != null) {
                    MessageController controller = new MessageController(this, textView, imageView, textView2, 13);
                    this.binding = controller;
                    // The same padding, the value p3_2.G returns for 24, is applied on all four
                    // sides.
                    int padding = (int) p3_2.G((float) 24);
                    setPadding(padding, padding, padding, padding);
                    // Attribute index 1 gives the icon resource (0 when absent), index 2 the title
                    // and index 0 the description. A missing string becomes "".
                    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, SettingsItemAttrs.ITEM_VIEW, 0, 0);
                    try {
                        int resourceId = obtainStyledAttributes.getResourceId(1, 0);
                        String string = obtainStyledAttributes.getString(2);
                        if (string == null) {
                            string = "";
                        }
                        String string2 = obtainStyledAttributes.getString(0);
                        if (string2 == null) {
                            string2 = "";
                        }
                        setIcon(resourceId);
                        setTitle(string);
                        setDesc(string2);
                    } catch (Throwable unused) {
                    }
                    // Any Throwable from applying the attributes is swallowed, so the TypedArray
                    // is still recycled and the constructor returns with whatever values had been
                    // applied.
                    obtainStyledAttributes.recycle();
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; the message includes the resource name of id
        // i.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setDesc(String str) {
        p3_2.k(str, "desc");
        ((TextView) this.binding.secondary).setText(str);
    }

    public final void setIcon(int i) {
        ((ImageView) this.binding.tertiary).setImageResource(i);
    }

    public final void setTitle(String str) {
        p3_2.k(str, "title");
        ((TextView) this.binding.quaternary).setText(str);
    }
}
