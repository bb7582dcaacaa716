/*
 * Renders a markup string as child views. setText clears the children and render walks the string:
 * nextBlock finds the earliest table, quote or image block, the text before it becomes one text
 * child through addTextRun, and addBlock builds the block's view. Each text run goes through
 * buildRun, which first records LaTeX matches, then copies the text while tagAt removes inline
 * tags and collects TextRange records, and finally applySpan turns those records into Android
 * spans. Compiled patterns live in a static cache shared by every instance, and the static
 * maxImageWidth caps image widths for all instances.
 */
package com.lx.math;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.cylenia.AttachmentRange;
import app.cylenia.BbCodeRules;
import app.cylenia.BoldRange;
import app.cylenia.CenterRange;
import app.cylenia.CenteredImageView;
import app.cylenia.CodeRange;
import app.cylenia.ColorTagRange;
import app.cylenia.CurtainRange;
import app.cylenia.FormulaSpannable;
import app.cylenia.FormulaTextView;
import app.cylenia.HeadingRange;
import app.cylenia.ImageLoadCallback;
import app.cylenia.ImageRange;
import app.cylenia.ImageTagInfo;
import app.cylenia.ItalicRange;
import app.cylenia.LatexRange;
import app.cylenia.LinkRange;
import app.cylenia.LinkSpan;
import app.cylenia.PendingSpan;
import app.cylenia.QuoteTagInfo;
import app.cylenia.StrikeRange;
import app.cylenia.TextRange;
import app.cylenia.UnderlineRange;
import quote.QuoteItem;

/**
 * Rich text of the app (questions, answers, blackboard steps): a vertical LinearLayout that turns
 * BBCode text into child views, following the tag rules of app.cylenia.BbCodeRules.
 * Text runs become FormulaTextViews carrying spans: [b] [i] [u] [s] [h] [code] [curtain] [center]
 * [color=]/[c=] [url=] [attachment:], and LaTeX ($…$, $$…$$, \(…\), \[…\], [tex], \begin…\end)
 * drawn as images by FormulaTextView (through com.lx.mathjax.core). Blocks become their own
 * children: [quote] / [quote=post:@author] a QuoteView, markdown pipe tables a TableLayout, and
 * [img]url[/img] / [img=width]url[/img] a CenteredImageView loaded with Glide (centred inside
 * [center]). Tags that are never closed are dropped.
 */
public class CyleNiaView extends LinearLayout {
    /** Widest a formula or image may be drawn (px); the screen width once a view exists. */
    public static int maxImageWidth;

    /**
     * Kind codes stored in the first slot of the int array that nextBlock returns and addBlock
     * branches on.
     */
    private static final int KIND_TABLE = 0;
    private static final int KIND_QUOTE = 1;
    private static final int KIND_IMAGE = 2;

    /**
     * Keyed by pattern source text and shared by all instances; it is read and written only inside
     * the synchronized compiled method.
     */
    private static final Map<String, Pattern> PATTERNS = new HashMap<>();

    public Context context;
    private String text = "";
    /**
     * Pixel size set once in the constructor; newTextView applies it with COMPLEX_UNIT_PX so it is
     * not scaled a second time.
     */
    private float textSizePx;
    private int textColor = 0xFF333333;

    public CyleNiaView(Context context) {
        this(context, null);
    }

    public CyleNiaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        // 16sp converted with the current display metrics, so the user's font scale changes the
        // pixel size.
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics());
        // Only a view that finds the shared width unset (zero or less) fills it in; later views
        // leave a positive value as it is.
        if (maxImageWidth <= 0) {
            maxImageWidth = getResources().getDisplayMetrics().widthPixels;
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Null becomes empty, so getText never returns null and render adds no children for it.
        this.text = text == null ? "" : text;
        // Each call rebuilds all content from scratch rather than appending to the old children.
        removeAllViews();
        render(this.text);
    }

    /** Gravity applies to the laid-out children and inside each text child. */
    @Override
    public void setGravity(int gravity) {
        // Only direct TextView children are updated here; text views created later take the
        // gravity in newTextView.
        super.setGravity(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setGravity(gravity);
            }
        }
    }

    /** A tapped image (ImageLoadCallback's click) opens its address. */
    public void onImageClick(CenteredImageView imageView) {
        // The tag holds the URL that addImage stored; an image with no tag opens nothing.
        Object url = imageView.getTag();
        if (url != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));
        }
    }

    private void render(String s) {
        // pos always marks the start of text not yet rendered. For example, if an image rule
        // matches "[img]u[/img]" in "ab[img]u[/img]cd", the block spans 2..14, "ab" becomes a text
        // run, the image is added, pos becomes 14 and "cd" is the last run.
        int pos = 0;
        while (pos < s.length()) {
            int[] block = nextBlock(s, pos);
            if (block == null) {
                addTextRun(s.substring(pos));
                return;
            }
            // A block that starts right at pos adds no text child before it.
            if (block[1] > pos) {
                addTextRun(s.substring(pos, block[1]));
            }
            addBlock(s, block);
            pos = block[2];
        }
    }

    /** The first block at or after pos as {kind, start, end, pattern index}, or null. */
    private int[] nextBlock(String s, int pos) {
        // The earliest start wins. A quote or image replaces the current best only when it starts
        // strictly earlier, so on a tie the table comes first, then the earlier-listed quote rule,
        // then quotes over images.
        int[] best = null;
        Matcher table = BbCodeRules.tablePattern.matcher(s);
        if (table.find(pos)) {
            best = new int[]{KIND_TABLE, table.start(), table.end(), 0};
        }
        for (int i = 0; i < BbCodeRules.quoteOpenPatterns.size(); i++) {
            Matcher open = compiled(BbCodeRules.quoteOpenPatterns.get(i)).matcher(s);
            if (open.find(pos) && (best == null || open.start() < best[1])) {
                // A quote opener with no matching close never becomes a block, so its text stays
                // in the surrounding text run.
                int close = quoteEnd(s, open.end());
                if (close >= 0) {
                    best = new int[]{KIND_QUOTE, open.start(), close, i};
                }
            }
        }
        for (int i = 0; i < BbCodeRules.imagePatterns.size(); i++) {
            Matcher image = compiled(BbCodeRules.imagePatterns.get(i)).matcher(s);
            if (image.find(pos) && (best == null || image.start() < best[1])) {
                best = new int[]{KIND_IMAGE, image.start(), image.end(), i};
            }
        }
        return best;
    }

    /** The tag rules of BbCodeRules are pattern sources; each is compiled once. */
    private static synchronized Pattern compiled(String source) {
        Pattern pattern = PATTERNS.get(source);
        if (pattern == null) {
            pattern = Pattern.compile(source);
            PATTERNS.put(source, pattern);
        }
        return pattern;
    }

    /** End of the [/quote] that closes a quote opened before from (nested quotes counted), or -1. */
    private static int quoteEnd(String s, int from) {
        // Depth starts at 1 because the opener is already consumed. For
        // "[quote]a[quote]b[/quote]c[/quote]", the inner opener raises depth to 2, the first close
        // lowers it to 1, and the second close returns the end of the outer close. Running out of
        // closes gives -1.
        int depth = 1;
        int pos = from;
        while (pos < s.length()) {
            int[] open = findAny(s, BbCodeRules.quoteOpenPatterns, pos);
            int[] close = findAny(s, BbCodeRules.quoteClosePatterns, pos);
            if (close == null) {
                return -1;
            }
            // An opener counts only if it starts strictly before the next close; at equal
            // positions the close is taken.
            if (open != null && open[0] < close[0]) {
                depth++;
                pos = open[1];
            } else {
                depth--;
                pos = close[1];
                if (depth == 0) {
                    return pos;
                }
            }
        }
        return -1;
    }

    /**
     * Returns {start, end} of the earliest match over all rules in the list; on equal starts the
     * earlier rule in the list wins.
     */
    private static int[] findAny(String s, List<String> patterns, int from) {
        int[] best = null;
        for (String p : patterns) {
            Matcher m = compiled(p).matcher(s);
            if (m.find(from) && (best == null || m.start() < best[0])) {
                best = new int[]{m.start(), m.end()};
            }
        }
        return best;
    }

    private void addBlock(String s, int[] block) {
        // Patterns are run again on this substring, so group positions are relative to the block's
        // start.
        String source = s.substring(block[1], block[2]);
        if (block[0] == KIND_TABLE) {
            Matcher m = BbCodeRules.tablePattern.matcher(source);
            // The three groups are passed on as header, separator and body lines.
            if (m.find()) {
                addTable(m.group(1), m.group(2), m.group(3));
            }
        } else if (block[0] == KIND_QUOTE) {
            Matcher open = compiled(BbCodeRules.quoteOpenPatterns.get(block[3])).matcher(source);
            // Anchors the opener at the source start so open.end() marks where the body begins; it
            // must run before open.end() or open.group are read.
            open.lookingAt();
            QuoteTagInfo info = BbCodeRules.quoteTagInfos.get(block[3]);
            // The appended "$" ties the close to the end of the source, which gives the outer
            // quote's close rather than a nested one's. Without a match, the body runs to the
            // source end.
            Matcher close = compiled(BbCodeRules.quoteClosePatterns.get(0) + "$").matcher(source);
            int bodyEnd = close.find() ? close.start() : source.length();
            String body = trimLineBreaks(source.substring(open.end(), bodyEnd));
            // An authorGroup of zero or less means the rule has no author; an author is put before
            // the body with a full-width colon.
            String author = info.authorGroup > 0 ? open.group(info.authorGroup) : null;
            FormulaSpannable quoted = buildRun((author != null ? author + "：" : "") + body);
            new FormulaTextView(context, null).setTextWithFormula(quoted);
            QuoteView quoteView = new QuoteView(context);
            List<QuoteItem> items = new ArrayList<>();
            items.add(new QuoteItem(quoted));
            quoteView.setItems(items);
            addView(quoteView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            Matcher m = compiled(BbCodeRules.imagePatterns.get(block[3])).matcher(source);
            // Required before the group calls; the source is exactly the text nextBlock matched
            // with this rule.
            m.matches();
            ImageTagInfo info = BbCodeRules.imageTagInfos.get(block[3]);
            String url = m.group(info.urlGroup).trim();
            // The width comes from group 1 only when the rule has more than one group and the URL
            // is not group 1; otherwise -1 means the picture's own width.
            int width = m.groupCount() > 1 && info.urlGroup != 1 ? Integer.parseInt(m.group(1)) : -1;
            // The centre test looks at the whole string up to the block, not only at the current
            // run.
            addImage(new ImageRange(block[1], url, source, width, -1), insideCenter(s, block[1]));
        }
    }

    /** True when more [center] tags than [/center] tags come before pos. */
    private static boolean insideCenter(String s, int pos) {
        // Counts tags over the whole prefix. Example: "[center]x[/center][center]" has 2 openers
        // and 1 close, so it returns true.
        String before = s.substring(0, pos);
        return count(before, BbCodeRules.centerOpenPatterns) > count(before, BbCodeRules.centerClosePatterns);
    }

    private static int count(String s, List<String> patterns) {
        int n = 0;
        for (String p : patterns) {
            Matcher m = compiled(p).matcher(s);
            while (m.find()) {
                n++;
            }
        }
        return n;
    }

    private void addImage(ImageRange range, boolean centered) {
        CenteredImageView imageView = new CenteredImageView(context);
        imageView.centered = centered;
        imageView.setTag(range.url);
        imageView.setAdjustViewBounds(true);
        if (centered) {
            RelativeLayout holder = new RelativeLayout(context);
            // The image starts at zero size; the size worked out in onResourceReady is handed to
            // ImageLoadCallback.
            holder.addView(imageView, new RelativeLayout.LayoutParams(0, 0));
            addView(holder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            addView(imageView, new LayoutParams(0, 0));
        }
        Glide.with(this).load(range.url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The max with 1 avoids a division by zero and covers drawables that report -1 as
                // their size. Example: an 800x600 picture with no width shows at 800x600 when
                // maxImageWidth is 1080; with width 2000 it is capped to 1080, and the height is
                // 1080*600/800 = 810 (integer division).
                int w = Math.max(resource.getIntrinsicWidth(), 1);
                int h = Math.max(resource.getIntrinsicHeight(), 1);
                int shown = Math.min(range.width > 0 ? range.width : w, maxImageWidth);
                new ImageLoadCallback(CyleNiaView.this, imageView, shown, shown * h / w).onLoaded(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // When Glide clears the request, the placeholder it passes is shown instead of the
                // old picture.
                imageView.setImageDrawable(placeholder);
            }
        });
    }

    private void addTable(String header, String separator, String body) {
        TableLayout table = new TableLayout(context);
        // The grey background, the 1px padding and the 1px cell margins let grey show between the
        // white cells as grid lines.
        table.setBackgroundColor(0xFFDDDDDD);
        table.setPadding(1, 1, 1, 1);
        String[] marks = cells(separator);
        int[] gravities = new int[marks.length];
        for (int i = 0; i < marks.length; i++) {
            String mark = marks[i].trim();
            // ":-:" centres, "-:" aligns to the end, anything else to the start. For "| :-- | :-:
            // | --: |" this gives START, CENTER_HORIZONTAL and END.
            gravities[i] = mark.startsWith(":") && mark.endsWith(":") ? Gravity.CENTER_HORIZONTAL
                    : mark.endsWith(":") ? Gravity.END : Gravity.START;
            // Every column marked in the separator shares any extra width.
            table.setColumnStretchable(i, true);
        }
        // A null header produces no bold first row.
        if (header != null) {
            table.addView(tableRow(cells(header), gravities, true));
        }
        // Blank body lines add no row.
        for (String line : body.split("\n")) {
            if (!line.trim().isEmpty()) {
                table.addView(tableRow(cells(line), gravities, false));
            }
        }
        addView(table, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The cells of one "| a | b |" line. */
    private static String[] cells(String line) {
        // Cuts the first character and a trailing pipe, then splits with limit -1 so empty cells
        // are kept. Example: "| a | b |" becomes " a | b ", which splits into " a " and " b ".
        String row = line.trim();
        row = row.substring(1, row.endsWith("|") && row.length() > 1 ? row.length() - 1 : row.length());
        return row.split("\\|", -1);
    }

    private TableRow tableRow(String[] cells, int[] gravities, boolean header) {
        TableRow row = new TableRow(context);
        for (int i = 0; i < cells.length; i++) {
            FormulaTextView cell = newTextView();
            FormulaSpannable spannable = buildRun(cells[i].trim());
            if (header) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cell.setTextWithFormula(spannable);
            // Cells beyond the separator's mark count align to the start.
            cell.setGravity(i < gravities.length ? gravities[i] : Gravity.START);
            cell.setBackgroundColor(header ? 0xFFF2F2F2 : Color.WHITE);
            // Padding values are raw pixels, not dp.
            cell.setPadding(8, 4, 8, 4);
            TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT);
            params.setMargins(1, 1, 1, 1);
            row.addView(cell, params);
        }
        return row;
    }

    private FormulaTextView newTextView() {
        FormulaTextView view = new FormulaTextView(context, null);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        view.setTextColor(textColor);
        // Copies this view's gravity at creation time; later setGravity calls reach only direct
        // children.
        view.setGravity(getGravity());
        return view;
    }

    private void addTextRun(String run) {
        FormulaSpannable spannable = buildRun(run);
        // Whitespace-only runs add no view, so line breaks between blocks leave no empty children.
        if (spannable.toString().trim().isEmpty()) {
            return;
        }
        FormulaTextView view = newTextView();
        view.setTextWithFormula(spannable);
        // LinkMovementMethod is set only when a LinkSpan is present, so taps reach the link spans.
        if (spannable.getSpans(0, spannable.length(), LinkSpan.class).length > 0) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Drops one line break at each end (the one that separated the run from a block). */
    private static String trimLineBreaks(String run) {
        // Removes at most one break at each end. Example: "\n\nx\n" becomes "\nx".
        String s = run.startsWith("\n") ? run.substring(1) : run;
        return s.endsWith("\n") ? s.substring(0, s.length() - 1) : s;
    }

    /**
     * Text with its inline tags turned into spans, without line breaks at its ends. LaTeX keeps
     * its source as the text under the formula image, so a formula that can't be drawn still reads
     * as its source.
     */
    public FormulaSpannable buildRun(String s) {
        // Rules are tried in array order, and a match that overlaps an earlier accepted one is
        // skipped, so earlier rules win. The fourth rule keeps its whole match; the others keep
        // group 1.
        List<int[]> formulas = new ArrayList<>();
        List<String> bodies = new ArrayList<>();
        for (int p = 0; p < BbCodeRules.latexPatterns.length; p++) {
            Matcher m = BbCodeRules.latexPatterns[p].matcher(s);
            while (m.find()) {
                if (!overlaps(formulas, m.start(), m.end())) {
                    formulas.add(new int[]{m.start(), m.end()});
                    bodies.add(p == 3 ? m.group() : m.group(1));
                }
            }
        }
        StringBuilder out = new StringBuilder();
        List<TextRange> ranges = new ArrayList<>();
        // Each entry is {tag name, output start, argument}. Entries still open when the scan ends
        // make no range, which is how unclosed tags are dropped.
        List<Object[]> open = new ArrayList<>();
        int i = 0;
        // Positions in ranges refer to out, not to s, because tags are removed and formula bodies
        // are trimmed while copying.
        while (i < s.length()) {
            int f = formulaAt(formulas, i);
            if (f >= 0) {
                int start = out.length();
                String body = bodies.get(f).trim();
                out.append(body);
                LatexRange latex = new LatexRange(start, out.length(), body);
                ranges.add(latex);
                // Jumps past the whole formula, so brackets inside it are never read as tags.
                i = formulas.get(f)[1];
                continue;
            }
            if (s.charAt(i) == '[') {
                // tagAt returns i when no tag matches; the '[' is then copied as a plain
                // character.
                int next = tagAt(s, i, out, ranges, open);
                if (next > i) {
                    i = next;
                    continue;
                }
            }
            out.append(s.charAt(i));
            i++;
        }
        // lead counts the line breaks cut from the start and is passed to applySpan as the shift
        // for every range.
        int lead = 0;
        int trail = out.length();
        while (lead < trail && out.charAt(lead) == '\n') {
            lead++;
        }
        while (trail > lead && out.charAt(trail - 1) == '\n') {
            trail--;
        }
        FormulaSpannable spannable = new FormulaSpannable(out.substring(lead, trail));
        // Ranges are sorted by TextRange's own ordering before their spans are set.
        Collections.sort(ranges);
        for (TextRange range : ranges) {
            applySpan(spannable, range, lead);
        }
        return spannable;
    }

    private static boolean overlaps(List<int[]> spans, int start, int end) {
        for (int[] span : spans) {
            // Half-open intervals: [2,5) and [5,8) do not overlap.
            if (start < span[1] && span[0] < end) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each start position is unique because accepted formulas never overlap.
     */
    private static int formulaAt(List<int[]> formulas, int pos) {
        for (int k = 0; k < formulas.size(); k++) {
            if (formulas.get(k)[0] == pos) {
                return k;
            }
        }
        return -1;
    }

    /** Tag names with their open and close pattern lists, in the order they are tried. */
    private static final String[] TAGS = {"b", "i", "u", "s", "h", "code", "curtain", "center", "color", "url"};

    /**
     * Called only with names from TAGS; the default branch serves "url".
     */
    private static List<String>[] patternsOf(String tag) {
        switch (tag) {
            case "b": return new List[]{BbCodeRules.boldOpenPatterns, BbCodeRules.boldClosePatterns};
            case "i": return new List[]{BbCodeRules.italicOpenPatterns, BbCodeRules.italicClosePatterns};
            case "u": return new List[]{BbCodeRules.underlineOpenPatterns, BbCodeRules.underlineClosePatterns};
            case "s": return new List[]{BbCodeRules.strikeOpenPatterns, BbCodeRules.strikeClosePatterns};
            case "h": return new List[]{BbCodeRules.headingOpenPatterns, BbCodeRules.headingClosePatterns};
            case "code": return new List[]{BbCodeRules.codeOpenPatterns, BbCodeRules.codeClosePatterns};
            case "curtain": return new List[]{BbCodeRules.curtainOpenPatterns, BbCodeRules.curtainClosePatterns};
            case "center": return new List[]{BbCodeRules.centerOpenPatterns, BbCodeRules.centerClosePatterns};
            case "color": return new List[]{BbCodeRules.colorOpenPatterns, BbCodeRules.colorClosePatterns};
            default: return new List[]{BbCodeRules.urlOpenPatterns, BbCodeRules.urlClosePatterns};
        }
    }

    /**
     * Reads a tag at pos: an opening tag is remembered with its argument, a closing tag becomes a
     * range from its opening tag, an attachment is written as its name. Returns the position after
     * the tag, or pos when none is there.
     */
    private int tagAt(String s, int pos, StringBuilder out, List<TextRange> ranges, List<Object[]> open) {
        // Attachments are checked before any other tag. Only group 1 is written out and
        // underlined; the rest of the tag's markup is removed.
        Matcher attachment = lookingAt(s, pos, BbCodeRules.attachmentPatterns);
        if (attachment != null) {
            int start = out.length();
            out.append(attachment.group(1));
            ranges.add(new AttachmentRange(start, out.length(), attachment.group(1)));
            return attachment.end();
        }
        // For each tag its openers are tried before its closers, and the first tag in TAGS order
        // that matches wins.
        for (String tag : TAGS) {
            List<String>[] patterns = patternsOf(tag);
            Matcher m = lookingAt(s, pos, patterns[0]);
            if (m != null) {
                // Group 1, when the rule has one, is the tag's argument, such as the colour or
                // link value.
                open.add(new Object[]{tag, out.length(), m.groupCount() > 0 ? m.group(1) : null});
                return m.end();
            }
            m = lookingAt(s, pos, patterns[1]);
            if (m != null) {
                // A close pairs with the newest open tag of the same name. Example:
                // "[b]x[i]y[/b]z[/i]" gives bold over "xy" (0..2) and italic over "yz" (1..3). A
                // close with no open tag is removed and makes no range.
                for (int k = open.size() - 1; k >= 0; k--) {
                    Object[] o = open.get(k);
                    if (o[0].equals(tag)) {
                        open.remove(k);
                        ranges.add(rangeOf(tag, (Integer) o[1], out, (String) o[2]));
                        break;
                    }
                }
                return m.end();
            }
        }
        return pos;
    }

    private static Matcher lookingAt(String s, int pos, List<String> patterns) {
        for (String p : patterns) {
            Matcher m = compiled(p).matcher(s);
            // The region anchors lookingAt at pos, while end() still returns an index into the
            // whole string.
            m.region(pos, s.length());
            if (m.lookingAt()) {
                return m;
            }
        }
        return null;
    }

    /**
     * content is the output written since the opening tag.
     */
    private static TextRange rangeOf(String tag, int start, StringBuilder out, String arg) {
        int end = out.length();
        String content = out.substring(start, end);
        switch (tag) {
            case "b": return new BoldRange(start, end, content);
            case "i": return new ItalicRange(start, end, content);
            case "u": return new UnderlineRange(start, end, content);
            case "s": return new StrikeRange(start, end, content);
            case "h": return new HeadingRange(content, start);
            case "code": return new CodeRange(start, end, content);
            case "curtain": return new CurtainRange(start, end, content);
            case "center": return new CenterRange(start, end, content);
            case "color": {
                ColorTagRange range = new ColorTagRange(start, end, content);
                // The colour argument is kept in tagName for applySpan to parse.
                range.tagName = arg;
                return range;
            }
            // A link range carries the tag's argument rather than the text between the tags.
            default: return new LinkRange(start, end, arg);
        }
    }

    /** Sets the span of one range; shift is the count of line breaks cut from the text's start. */
    private void applySpan(FormulaSpannable sp, TextRange range, int shift) {
        // Example: out "\n\nab" with bold over 2..4 and lead 2 gives a span over 0..2. Ends past
        // the trimmed text are clipped to its length.
        int start = Math.max(0, range.start - shift);
        // HeadingRange keeps the length in end
        int end = Math.min(sp.length(), (range instanceof HeadingRange ? range.start + range.end : range.end) - shift);
        // Ranges that fall entirely in the trimmed line breaks, or are empty, set no span.
        if (end <= start) {
            return;
        }
        int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (range instanceof BoldRange) {
            sp.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
        } else if (range instanceof ItalicRange) {
            sp.setSpan(new StyleSpan(Typeface.ITALIC), start, end, flags);
        } else if (range instanceof UnderlineRange || range instanceof AttachmentRange) {
            sp.setSpan(new UnderlineSpan(), start, end, flags);
        } else if (range instanceof StrikeRange) {
            sp.setSpan(new StrikethroughSpan(), start, end, flags);
        } else if (range instanceof HeadingRange) {
            sp.setSpan(new RelativeSizeSpan(1.25f), start, end, flags);
            sp.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
        } else if (range instanceof CodeRange) {
            sp.setSpan(new TypefaceSpan("monospace"), start, end, flags);
            sp.setSpan(new BackgroundColorSpan(0xFFF0F0F0), start, end, flags);
        } else if (range instanceof CurtainRange) {
            sp.setSpan(new BackgroundColorSpan(0xFF333333), start, end, flags);
            sp.setSpan(new ForegroundColorSpan(0xFF333333), start, end, flags);
        } else if (range instanceof CenterRange) {
            sp.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), start, end, flags);
        } else if (range instanceof ColorTagRange) {
            try {
                // Color.parseColor takes forms such as "#ff0000" or "#80ff0000" and a set of
                // colour names; the argument is trimmed first.
                sp.setSpan(new ForegroundColorSpan(Color.parseColor(((ColorTagRange) range).tagName.trim())), start, end, flags);
            } catch (IllegalArgumentException unknownColour) {
                // an unknown colour leaves the text in the view's colour
            }
        } else if (range instanceof LinkRange) {
            // The link span gets this view and the range's text in a one-element array.
            sp.setSpan(new LinkSpan(this, new String[]{range.text.toString()}), start, end, flags);
        } else if (range instanceof LatexRange) {
            // LaTeX sets no Android span here; it is recorded in the spannable's own spans list
            // over its source text, for the formula view to handle.
            PendingSpan pending = new PendingSpan();
            pending.start = start;
            pending.end = end;
            pending.text = range.text.toString();
            sp.spans.add(pending);
        }
    }
}
