package com.lx.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

/**
 * A stand-in view that takes no room until it is inflated: inflate() puts the layout named by
 * android:layout in its place (with android:inflatedId, if given, and the stub's layout params).
 * Unlike the platform ViewStub it remembers the inflated view, so a second request reuses it.
 */
public final class ViewStubCompat extends View {
    private static final int[] ATTRS = {android.R.attr.layout, android.R.attr.inflatedId};

    private int layoutResource;
    private int inflatedId;
    private WeakReference<View> inflatedView;

    public ViewStubCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        layoutResource = array.getResourceId(0, 0);
        inflatedId = array.getResourceId(1, View.NO_ID);
        array.recycle();
        setVisibility(GONE);
        setWillNotDraw(true);
    }

    public void setLayoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
    }

    public int getLayoutResource() {
        return layoutResource;
    }

    /** The view inflate() put in the stub's place, or null before that. */
    public View getInflatedView() {
        return inflatedView == null ? null : inflatedView.get();
    }

    public View inflate() {
        View existing = getInflatedView();
        if (existing != null) {
            return existing;
        }
        ViewParent parent = getParent();
        if (!(parent instanceof ViewGroup)) {
            throw new IllegalStateException("ViewStubCompat must have a non-null ViewGroup viewParent");
        }
        if (layoutResource == 0) {
            throw new IllegalArgumentException("ViewStubCompat must have a valid layoutResource");
        }
        ViewGroup group = (ViewGroup) parent;
        View view = LayoutInflater.from(getContext()).inflate(layoutResource, group, false);
        if (inflatedId != View.NO_ID) {
            view.setId(inflatedId);
        }
        int index = group.indexOfChild(this);
        group.removeViewInLayout(this);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            group.addView(view, index, params);
        } else {
            group.addView(view, index);
        }
        inflatedView = new WeakReference<>(view);
        return view;
    }

    @Override
    public void setVisibility(int visibility) {
        View view = getInflatedView();
        if (view != null) {
            view.setVisibility(visibility);
            return;
        }
        super.setVisibility(visibility);
        if (visibility != GONE && getParent() != null) {
            inflate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
