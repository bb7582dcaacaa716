/*
 * Feeds markup strings to CyleNiaView and inspects the child views it builds. Inline tags become
 * spans on a TextView; quotes, pipe tables and centered images each become their own child; and
 * text between $ signs is drawn as a formula image. One test covers layout-dependent folding of a
 * long quote, and another covers malformed tags being dropped. That last test also calls
 * FormulaTextView.setTextWithFormula directly on a FormulaSpannable holding a hand-made
 * PendingSpan, to check how aligned LaTeX is rewritten before drawing.
 */
package com.ai.tutor.rich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lx.math.CyleNiaView;
import com.lx.math.QuoteView;
import com.lx.mathjax.core.AjLatexMath;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.cylenia.CenteredImageSpan;
import app.cylenia.CenteredImageView;
import app.cylenia.FormulaSpannable;
import app.cylenia.FormulaTextView;
import app.cylenia.LinkSpan;
import app.cylenia.PendingSpan;
import base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CyleNiaViewTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Each test gets a freshly set-up activity as the views' context, and AjLatexMath.init
        // runs before any view is created.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AjLatexMath.init(activity);
    }

    @Test
    public void bbCodeBecomesSpansAndBlocks() {
        CyleNiaView view = new CyleNiaView(activity);
        view.setText("[b]粗体[/b]和[color=#FF0000]红色[/color]\n[quote=12:@小明]引用内容[/quote]\n"
                + "| a | b |\n|---|:---:|\n| 1 | 2 |\n结尾[url=https://example.org/x]链接[/url]\n"
                + "[center][img=200]https://example.org/p.png[/img][/center]");

        // There are five children in source order: inline text, quote, table, the line ending in a
        // link, and the centered image. The newlines between blocks add no children.
        assertEquals(5, view.getChildCount());
        Spanned first = (Spanned) ((TextView) view.getChildAt(0)).getText();
        assertEquals("粗体和红色", first.toString());
        // Offsets are counted in the tag-free text. The bold span ends at 2, after the two bold
        // characters, and the red span starts at 3, after one plain character.
        StyleSpan bold = first.getSpans(0, first.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals(2, first.getSpanEnd(bold));
        ForegroundColorSpan red = first.getSpans(0, first.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, red.getForegroundColor());
        assertEquals(3, first.getSpanStart(red));

        QuoteView quote = (QuoteView) view.getChildAt(1);
        // The quote header "12:@name" turns into the name and a full-width colon before the body,
        // and the leading number is not shown.
        assertEquals("小明：引用内容", quote.textView.getText().toString());

        TableLayout table = (TableLayout) view.getChildAt(2);
        // The divider line "|---|:---:|" does not become a row, so two rows remain, and row 1,
        // cell 1 holds "2".
        assertEquals(2, table.getChildCount());
        TextView cell = (TextView) ((TableRow) table.getChildAt(1)).getChildAt(1);
        assertEquals("2", cell.getText().toString());

        Spanned last = (Spanned) ((TextView) view.getChildAt(3)).getText();
        assertEquals("结尾链接", last.toString());
        LinkSpan link = last.getSpans(0, last.length(), LinkSpan.class)[0];
        // The url tags vanish from the text, and the address is kept as the first entry of the
        // span's urls, cast to String[].
        assertEquals("https://example.org/x", ((String[]) link.urls)[0]);

        // The image sits inside a RelativeLayout. The [center] wrapper sets centered, and the
        // image address is stored as the view's tag.
        CenteredImageView image = (CenteredImageView) ((RelativeLayout) view.getChildAt(4)).getChildAt(0);
        assertTrue(image.centered);
        assertEquals("https://example.org/p.png", image.getTag());
    }

    @Test
    public void latexFormulaIsDrawnAsAnImage() {
        CyleNiaView view = new CyleNiaView(activity);
        view.setText("面积是$\\frac{x^2}{2}+1$平方米");

        FormulaTextView text = (FormulaTextView) view.getChildAt(0);
        Spanned spanned = (Spanned) text.getText();
        // Only the dollar signs are removed, and the LaTeX source stays in the text. A
        // CenteredImageSpan covers it from offset 3, right after the three leading characters, and
        // positive drawable bounds show the formula was rendered at a real size.
        assertEquals("面积是\\frac{x^2}{2}+1平方米", spanned.toString());
        CenteredImageSpan formula = spanned.getSpans(0, spanned.length(), CenteredImageSpan.class)[0];
        assertEquals(3, spanned.getSpanStart(formula));
        Rect bounds = formula.getDrawable().getBounds();
        assertTrue(bounds.width() > 0 && bounds.height() > 0);
    }

    @Test
    public void quoteCollapsesAndExpands() {
        CyleNiaView view = new CyleNiaView(activity);
        StringBuilder longQuote = new StringBuilder();
        // Forty lines, each ending in a newline, make a quote long enough to fold. The short quote
        // that follows it does not fold.
        for (int i = 0; i < 40; i++) {
            longQuote.append("很长的引用第").append(i).append("句。\n");
        }
        view.setText("[quote]" + longQuote + "[/quote][quote]短[/quote]");
        // The view is attached and the main looper idled so layout runs; the folding checks below
        // only hold after this.
        activity.setContentView(view);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        QuoteView longOne = (QuoteView) view.getChildAt(0);
        QuoteView shortOne = (QuoteView) view.getChildAt(1);
        // The long quote is capped at 3 lines and shows its expand control, while the short quote
        // has none.
        assertEquals(3, longOne.textView.getMaxLines());
        assertEquals(View.VISIBLE, longOne.expandView.getVisibility());
        assertEquals(View.GONE, shortOne.expandView.getVisibility());

        // Expanding hides the text view and shows quoteBar, whose first child holds the whole
        // quote trimmed of its trailing newline.
        longOne.expandView.performClick();
        assertEquals(View.VISIBLE, longOne.quoteBar.getVisibility());
        assertEquals(View.GONE, longOne.textView.getVisibility());
        assertEquals(longQuote.toString().trim(), ((TextView) longOne.quoteBar.getChildAt(0)).getText().toString());
    }

    @Test
    public void badTagsAreDroppedAndAlignedFormulasLineUp() {
        CyleNiaView view = new CyleNiaView(activity);
        // An unclosed [b], a colour that does not parse and a stray [/i] all leave their plain
        // text behind, with no span of any kind.
        view.setText("[b]未闭合 [color=notacolour]文字[/color][/i]");
        Spanned text = (Spanned) ((TextView) view.getChildAt(0)).getText();
        assertEquals("未闭合 文字", text.toString());
        assertEquals(0, text.getSpans(0, text.length(), Object.class).length);

        // A span is queued by hand over the single character "x", with an align environment as its
        // LaTeX.
        FormulaSpannable spannable = new FormulaSpannable("x");
        PendingSpan pending = new PendingSpan();
        pending.start = 0;
        pending.end = 1;
        pending.text = "\\begin{align}a&=b\\\\cccc&=d\\end{align}";
        spannable.spans.add(pending);
        new FormulaTextView(activity, null).setTextWithFormula(spannable);
        // setTextWithFormula rewrites the queued text in place. The align wrapper and the &
        // markers are dropped, \quad is put in front, and the line break is kept. One
        // CenteredImageSpan then covers the character.
        assertEquals("\\quad a=b\\\\cccc=d", pending.text);
        assertEquals(1, spannable.getSpans(0, 1, CenteredImageSpan.class).length);
    }
}
