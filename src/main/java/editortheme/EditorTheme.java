/*
 * Fixed set of editor color themes, each carrying the same five values as ColorThemeData: a
 * SyntaxColors of eleven ints plus numColor, bgContent, bgNum and noteColor.
 */
package editortheme;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

public enum EditorTheme {
    SOLARIZED_LIGHT(
            new SyntaxColors(8755456, 2526162, 2527622, 9675169, 2527622, 5795445, 5795445, 8755456, 2526162, 2526162, 2527622),
            9675169,
            16643811,
            15657173,
            6650755
    ),
    MONOKAI(
            new SyntaxColors(11002414, 16394098, 6740462, 7762270, 15129460, 12698049, 16316656, 16328306, 16394098, 10936878, 15129460),
            4737086,
            2566178,
            2566178,
            13619394
    ),
    /**
     * DEFAULT uses the four-argument constructor, so its syntax colors are the built-in set, whose
     * eleven values equal SOLARIZED_LIGHT's.
     */
    DEFAULT(
            10070199,
            15330804,
            15921910,
            5004654
    );

    public final SyntaxColors syntaxColors;
    public final int numColor;
    public final int bgContent;
    public final int bgNum;
    public final int noteColor;

    EditorTheme(int numColor, int bgContent, int bgNum, int noteColor) {
        // Builds a new SyntaxColors on each call, so DEFAULT shares values but not the instance
        // with SOLARIZED_LIGHT.
        this(
                new SyntaxColors(
                        8755456,
                        2526162,
                        2527622,
                        9675169,
                        2527622,
                        5795445,
                        5795445,
                        8755456,
                        2526162,
                        2526162,
                        2527622
                ),
                numColor,
                bgContent,
                bgNum,
                noteColor
        );
    }

    EditorTheme(SyntaxColors syntaxColors, int numColor, int bgContent, int bgNum, int noteColor) {
        p3_2.l(syntaxColors, "syntaxColors");

        this.syntaxColors = syntaxColors;
        this.numColor = numColor;
        this.bgContent = bgContent;
        this.bgNum = bgNum;
        this.noteColor = noteColor;
    }
}
