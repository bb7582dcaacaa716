package com.lx.mathjax.core;

/**
 * A parsed formula. It hands on to jlatexmath-android's TeXFormula, which typesets under
 * Robolectric too when the library's assets (fonts, symbol tables: the AAR's assets/) are packaged
 * in the app's resource APK. When jlatexmath can't be used (AjLatexMath.init not called, or those
 * assets missing, as in a resource APK linked without them), the formula keeps only its source and
 * TeXIcon is the fallback plain renderer: it draws that source as text.
 */
public final class TeXFormula {
    public final String source;
    /** The jlatexmath formula, or null when the source is drawn as plain text. */
    final org.scilab.forge.jlatexmath.TeXFormula formula;

    private TeXFormula(String source, org.scilab.forge.jlatexmath.TeXFormula formula) {
        this.source = source;
        this.formula = formula;
    }

    /** Parses as much of the source as is valid (jlatexmath's partial parse). */
    public static TeXFormula getPartialTeXFormula(String source) {
        org.scilab.forge.jlatexmath.TeXFormula formula;
        try {
            formula = org.scilab.forge.jlatexmath.TeXFormula.getPartialTeXFormula(source);
        } catch (Throwable unusable) {
            formula = null;
        }
        return new TeXFormula(source, formula);
    }

    /** Sets up how the formula is laid out; units and styles are jlatexmath's TeXConstants. */
    public final class TeXIconBuilder {
        private int style;
        private float size;
        private Integer widthUnit;
        private float width;
        private int align;
        private boolean isMaxWidth;
        private Integer interLineUnit;
        private float interLineSpacing;

        public TeXIconBuilder setStyle(int style) {
            this.style = style;
            return this;
        }

        public TeXIconBuilder setSize(float size) {
            this.size = size;
            return this;
        }

        public TeXIconBuilder setWidth(int unit, float width, int align) {
            this.widthUnit = unit;
            this.width = width;
            this.align = align;
            return this;
        }

        public TeXIconBuilder setIsMaxWidth(boolean isMaxWidth) {
            this.isMaxWidth = isMaxWidth;
            return this;
        }

        public TeXIconBuilder setInterLineSpacing(int unit, float spacing) {
            this.interLineUnit = unit;
            this.interLineSpacing = spacing;
            return this;
        }

        public TeXIcon build() {
            if (formula != null) {
                try {
                    org.scilab.forge.jlatexmath.TeXFormula.TeXIconBuilder builder =
                            formula.new TeXIconBuilder().setStyle(style).setSize(size * density());
                    if (widthUnit != null) {
                        builder.setWidth(widthUnit, width, align).setIsMaxWidth(isMaxWidth);
                    }
                    if (interLineUnit != null) {
                        builder.setInterLineSpacing(interLineUnit, interLineSpacing);
                    }
                    return new TeXIcon(builder.build(), source, size * density());
                } catch (Throwable unusable) {
                    // falls through to the plain rendering of the source
                }
            }
            return new TeXIcon(null, source, size * density());
        }
    }

    /** Sizes reach the builder in dp (the callers divide by density); jlatexmath counts pixels. */
    private static float density() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }
}
