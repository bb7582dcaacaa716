package com.lx.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;

import com.ai.tutor.R;

/**
 * The screens' title bar: a back button on the left and the title in the middle. The title comes
 * from the layout (app:title) or from setTitle; the back button does what setLeftOnClickListener
 * gives it.
 */
public class BaseTitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final int baseTopPadding;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_base_title_bar, this);
        leftView = findViewById(R.id.title_bar_left);
        titleView = findViewById(R.id.title_bar_title);
        baseTopPadding = getPaddingTop();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar);
        try {
            CharSequence title = array.getText(R.styleable.BaseTitleBar_title);
            if (title != null) {
                titleView.setText(title);
            }
        } finally {
            array.recycle();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    /** Moves the bar's content below the status bar. */
    public void applyInsets(Insets insets) {
        setPadding(getPaddingLeft(), baseTopPadding + insets.top, getPaddingRight(), getPaddingBottom());
    }

    /** The member screens' form of {@link #applyInsets}: moves the bar's content below the status bar. */
    public void fillWindowInsets(d0.Param param) {
        setPadding(getPaddingLeft(), baseTopPadding + param.topHeight, getPaddingRight(), getPaddingBottom());
    }
}
