package com.lx.mathjax.core;

import android.content.Context;
import android.graphics.Paint;

import ru.noties.jlatexmath.JLatexMathAndroid;

/**
 * The app's LaTeX entry point. It hands on to jlatexmath-android (ru.noties 0.2.0), which reads its
 * fonts and symbol tables from the assets of the application context given to init. Formulas are
 * painted in one colour for the whole app (setColor).
 */
public final class AjLatexMath {
    private static int color = 0xFF000000;

    private AjLatexMath() {
    }

    public static void init(Context context) {
        JLatexMathAndroid.init(context);
    }

    public static void setColor(int argb) {
        color = argb;
    }

    public static int getColor() {
        return color;
    }

    /** Line spacing (px) of text at this size: the font's recommended spacing beyond the size. */
    public static float getLeading(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return Math.max(0f, paint.getFontSpacing() - textSize);
    }
}
