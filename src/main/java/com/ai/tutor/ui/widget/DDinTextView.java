/*
 * Text view that renders in the bundled D-DIN Bold face, with font padding turned off. It falls
 * back to the system default face when that asset cannot be loaded.
 */
package com.ai.tutor.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;

import fontcache.FontCache;
import androidx.appcompat.widget.AppCompatTextView;

public final class DDinTextView extends AppCompatTextView {
    public DDinTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 16842884);
        Typeface typefaceFromAsset;
        h3_2.j(context, "context");
        // The face is loaded once and kept in the shared FontCache, so instances reuse it. A
        // failed load leaves it null, so the next instance tries again.
        if (FontCache.dinBold == null) {
            try {
                FontCache.dinBold = Typeface.createFromAsset(context.getAssets(), "fonts/D-DIN-Bold.ttf");
            } catch (Throwable th) {
                h3_2.q(th);
            }
        }
        Typeface typeface = FontCache.dinBold;
        if (typeface == null) {
            Typeface DEFAULT = Typeface.DEFAULT;
            h3_2.i(DEFAULT, "DEFAULT");
            typefaceFromAsset = DEFAULT;
        } else {
            typefaceFromAsset = typeface;
        }
        setTypeface(typefaceFromAsset);
        // Drops the extra ascent and descent padding so the text sits tight within the view's
        // bounds.
        setIncludeFontPadding(false);
    }
}
