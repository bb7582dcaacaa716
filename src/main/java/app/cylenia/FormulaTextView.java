/*
 * Draws LaTeX snippets as bitmaps and shows them inline as image spans. setTextWithFormula walks
 * the FormulaSpannable's PendingSpan list in order and rewrites each TeX string, turning \otimes
 * into \varotimes and flattening align environments. It renders each one with renderFormula,
 * shrinks it to CyleNiaView.maxImageWidth if it is wider, and puts a CenteredImageSpan over the
 * pending range. The text is set once, after every entry.
 */
package app.cylenia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Spannable;
import android.util.AttributeSet;

import com.lx.math.CyleNiaView;
import com.lx.mathjax.core.AjLatexMath;
import com.lx.mathjax.core.Insets;
import com.lx.mathjax.core.TeXFormula;
import com.lx.mathjax.core.TeXIcon;

import java.util.ArrayList;

import task.BaseTextView;

public final class FormulaTextView extends BaseTextView {
    /**
     * Builds a TeX icon at the paint's text size divided by density (48 px at density 3 gives 16)
     * with a maximum width. It adds insets of 5 on each side and paints the icon at 0,0 into a new
     * transparent ARGB_8888 bitmap exactly the icon's size.
     */
    public final Bitmap renderFormula(TeXFormula formula) {
        float textSize = getPaint().getTextSize() / getPaint().density;
        TeXIcon teXIcon =
                formula
                        .new TeXIconBuilder()
                        .setStyle(0)
                        .setSize(textSize)
                        .setWidth(9, textSize, 0)
                        .setIsMaxWidth(true)
                        .setInterLineSpacing(
                                2,
                                AjLatexMath.getLeading(textSize))
                        .build();
        teXIcon.setInsets(new Insets(5, 5, 5, 5));
        Bitmap bitmap =
                Bitmap.createBitmap(teXIcon.getIconWidth(), teXIcon.getIconHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        teXIcon.paintIcon(canvas, 0, 0);
        return bitmap;
    }

    public FormulaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextWithFormula(FormulaSpannable span) {
        ArrayList<PendingSpan> spans = span.spans;
        for (PendingSpan spanData : spans) {
            String text = spanData.text;
            StringBuilder shared = SharedStringBuilder.sharedBuilder;
            if (text.contains("\\otimes")) {
                spanData.text = spanData.text.replaceAll("\\\\otimes", "\\\\varotimes");
            }
            // All four markers are stripped and the lines rebuilt only when both a begin and an
            // end align marker are present; otherwise the text goes to TeX unchanged.
            if ((spanData.text.contains("\\begin{align*}") || spanData.text.contains("\\begin{align}"))
                    && (spanData.text.contains("\\end{align*}") || spanData.text.contains("\\end{align}"))) {
                spanData.text = spanData.text.replace("\\begin{align*}", "");
                spanData.text = spanData.text.replace("\\begin{align}", "");
                spanData.text = spanData.text.replace("\\end{align*}", "");
                spanData.text = spanData.text.replace("\\end{align}", "");
                String[] lines = spanData.text.split("\\\\\\\\"); // 先按 \\\\ 切行

                ArrayList<AlignedLine> alignedLines = new ArrayList<>();
                int maxIndex = 0;


                for (String line : lines) {
                    AlignedLine alignedLineObj = new AlignedLine();
                    alignedLineObj.text = line;
                    String pattern = "\\quad ";
                    String replacement = "  ";
                    // alignIndex is measured on a copy where each "\quad " counts as two
                    // characters, while text keeps the original. For example, "\quad a&=b" gives
                    // 3, not 7.
                    line = line.replace(pattern, replacement);
                    int index = line.indexOf("&=");
                    alignedLineObj.alignIndex = index;
                    alignedLines.add(alignedLineObj);
                    if (index > maxIndex) {
                        maxIndex = index; // 记录最大 &= 的位置
                    }
                }

                StringBuilder sharedBuilder = SharedStringBuilder.sharedBuilder;
                // Cleared first because the builder is static and shared; leftover text would
                // otherwise be prepended.
                sharedBuilder.setLength(0);
                for (int i = 0; i < alignedLines.size(); i++) {
                    AlignedLine line = alignedLines.get(i);
                    // Each added "\quad " covers two characters of shortfall, rounded down:
                    // indexes 1 and 5 give maxIndex 5 and paddings 2 and 0. A line without "&="
                    // has index -1 and gets (5+1)/2 = 3. If no line has one, maxIndex stays 0 and
                    // nothing is added.
                    int padding = (maxIndex - line.alignIndex) / 2;

                    // 在 &= 前插入 \quad 让等号对齐
                    StringBuilder sb = new StringBuilder();
                    if (padding > 0) {
                        for (int j = 0; j < padding; j++) {
                            sb.append("\\quad ");
                        }
                    }
                    sb.append(line.text);

                    sharedBuilder.append(sb);
                    if (i < alignedLines.size() - 1) {
                        sharedBuilder.append("\\\\");
                    }
                }

                // After padding, every "&=" becomes "=", leaving the quads to do the aligning.
                spanData.text = sharedBuilder.toString().replace("&=", "=");
            }
            TeXFormula partialTeXFormula = TeXFormula.getPartialTeXFormula(spanData.text);
            try {
                Bitmap bitmap = this.renderFormula(partialTeXFormula);
                // Scales to maxImageWidth with the aspect ratio kept in integer math: 1200x300
                // with a limit of 600 becomes 600x150.
                if (bitmap.getWidth() > CyleNiaView.maxImageWidth) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, CyleNiaView.maxImageWidth, CyleNiaView.maxImageWidth * bitmap.getHeight() / bitmap.getWidth(), false);
                }
                // The image covers start to end. An exception while rendering or scaling skips
                // this entry, leaving its text unreplaced, and the loop moves on.
                span.setSpan(new CenteredImageSpan(this.getContext(), bitmap), spanData.start, spanData.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception ignore) {

            }
        }
        this.setText(span);
    }
}
