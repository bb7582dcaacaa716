/*
 * Holds one editor color set as an immutable value: a SyntaxColors object plus the ints numColor,
 * bgContent, bgNum and noteColor, all fixed in the constructor. Equality, hashing and the string
 * form use all five fields, so two instances built from the same colors compare equal and can
 * serve as map keys.
 */
package editortheme;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import app.vision2.DelegationHelper;

public final class ColorThemeData {
    public final SyntaxColors syntaxColors;
    public final int numColor;
    public final int bgContent;
    public final int bgNum;
    public final int noteColor;

    public ColorThemeData(SyntaxColors syntaxColors, int numColor, int bgContent, int bgNum, int noteColor) {
        p3_2.l(syntaxColors, "syntaxColors");

        this.syntaxColors = syntaxColors;
        this.numColor = numColor;
        this.bgContent = bgContent;
        this.bgNum = bgNum;
        this.noteColor = noteColor;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity gives true at once; otherwise only another ColorThemeData whose syntaxColors
        // pass the p3_2.d check and whose four ints match is equal.
        if (this != other) {
            if (other instanceof ColorThemeData) {
                ColorThemeData that = (ColorThemeData) other;
                return p3_2.d((Object) this.syntaxColors, (Object) that.syntaxColors) && this.numColor == that.numColor && this.bgContent == that.bgContent && this.bgNum == that.bgNum && this.noteColor == that.noteColor;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals compares them, with a null
        // syntaxColors counting as 0.
        return ((((((((this.syntaxColors != null ? this.syntaxColors.hashCode() : 0) * 31) + this.numColor) * 31) + this.bgContent) * 31) + this.bgNum) * 31) + this.noteColor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ColorThemeData(syntaxColors=");
        sb.append(this.syntaxColors);
        sb.append(", numColor=");
        sb.append(this.numColor);
        sb.append(", bgContent=");
        sb.append(this.bgContent);
        sb.append(", bgNum=");
        sb.append(this.bgNum);
        sb.append(", noteColor=");
        return DelegationHelper.finishString(sb, this.noteColor, ")");
    }
}
