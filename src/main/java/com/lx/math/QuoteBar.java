package com.lx.math;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import quote.QuoteItem;

/**
 * The full body of a QuoteView: one TextView per quoted item, stacked, in the quote's text style.
 */
public final class QuoteBar extends LinearLayout {
    public int style;

    public QuoteBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Shows these QuoteItems, one row each; style is the QuoteView's bar colour (0 = default). */
    public void setItems(List items, int style) {
        this.style = style;
        removeAllViews();
        for (Object item : items) {
            TextView row = new TextView(getContext());
            row.setText(((QuoteItem) item).text);
            row.setTextColor(QuoteView.TEXT_COLOR);
            row.setMovementMethod(LinkMovementMethod.getInstance());
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
