package com.lx.math;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.cylenia.QuoteStyleIds;
import app.task.TaskRunner;
import quote.QuoteItem;

/**
 * A quote block of rich text: a coloured bar down the left, the quote collapsed to three lines
 * (textView) and an expand toggle that swaps in the full quote (quoteBar). The toggle is hidden
 * when the full quote is under 10 px taller than the collapsed one. contentHeight and
 * collapsedHeight are -1 until measured.
 */
public class QuoteView extends LinearLayout {
    static final int TEXT_COLOR = 0xFF666666;
    private static final int DEFAULT_BAR_COLOR = 0xFFD0D0D0;

    public int contentHeight = -1;
    public int collapsedHeight = -1;
    /** Bar colour from the view's style attribute (QuoteStyleIds), 0 for the default. */
    public int style;
    public final QuoteBar quoteBar;
    public final TextView textView;
    public final View contentView;
    public final View collapsedView;
    public final TextView expandView;
    public boolean expanded;
    private final Paint barPaint = new Paint();
    private final int barWidth;

    public QuoteView(Context context) {
        this(context, null);
    }

    public QuoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, QuoteStyleIds.attrs);
        style = a.getColor(0, 0);
        a.recycle();
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        barWidth = dp(3);
        setPadding(barWidth + dp(8), dp(4), dp(4), dp(4));
        setBackgroundColor(0xFFF7F7F7);
        quoteBar = new QuoteBar(context);
        quoteBar.setVisibility(GONE);
        textView = new TextView(context);
        textView.setTextColor(TEXT_COLOR);
        expandView = new TextView(context);
        expandView.setText("展开");
        expandView.setTextColor(0xFF3A7BD5);
        expandView.setOnClickListener(v -> setExpanded(!expanded));
        contentView = quoteBar;
        collapsedView = textView;
        addView(quoteBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(expandView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the quote: the items in full (hidden until expanded) and joined in three lines (TaskRunner kind 26). */
    public void setItems(List<QuoteItem> items) {
        new TaskRunner(this, 26, items).run();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        quoteBar.setVisibility(expanded ? VISIBLE : GONE);
        textView.setVisibility(expanded ? GONE : VISIBLE);
        expandView.setText(expanded ? "收起" : "展开");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        barPaint.setColor(style != 0 ? style : DEFAULT_BAR_COLOR);
        canvas.drawRect(0, 0, barWidth, getHeight(), barPaint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
