/*
 * Extends SmartRefreshLayout and overrides how the spinner settles when a drag ends. After
 * inflation it records the first direct child that is a RecyclerView. overSpinner keeps the
 * library's handling for two-level, refresh and release states, mostly by moving the kernel to the
 * next state. While loading, the rebound target depends on where that list's bottom sits, so a
 * short list pulled up far is not pushed back by the whole footer height.
 */
package com.ai.tutor.ui.widget;

import com.scwang.smart.refresh.layout.api.RefreshKernel;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Iterator;

import androidx.core.view.ViewGroupKt;

public final class BounceSmartRefreshLayout extends SmartRefreshLayout {
    /**
     * The first direct child that is a RecyclerView, or null if there is none; overSpinner uses
     * its bottom edge while loading.
     */
    public RecyclerView recyclerView;

    public BounceSmartRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Only direct children are scanned, and the loop stops at the first match.
        Iterator it = ViewGroupKt.getChildren(this).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            View next = (View) it.next();
            if (next instanceof RecyclerView) {
                this.recyclerView = (RecyclerView) next;
                break;
            }
        }
    }

    // Settles the spinner after a drag; while loading, bounces back only as far as the list's bottom allows.
    @Override
    public final void overSpinner() {
        // The distance, always positive, that the footer settles to when a loading overscroll is
        // released.
        int offset;
        RefreshKernel kernel = this.mKernel;
        if (this.mState == RefreshState.TwoLevel) {
            // For example, when velocity is -500 and the spinner is past half the layout's height,
            // the second floor opens fully over mFloorDuration. A faster upward fling, or a
            // spinner within the lower half, finishes the two-level state only while still
            // dragging.
            if (this.mCurrentVelocity > -1000 && this.mSpinner > getHeight() / 2) {
                ValueAnimator a = kernel.animSpinner(getHeight());
                if (a != null) {
                    a.setDuration((long) this.mFloorDuration);
                }
            } else if (this.mIsBeingDragged) {
                kernel.finishTwoLevel();
            }
            return;
        } else if (this.mState != RefreshState.Loading && (!this.mEnableFooterFollowWhenNoMoreData || !this.mFooterNoMoreData || !this.mFooterNoMoreDataEffective || this.mSpinner >= 0 || !isEnableRefreshOrLoadMore(this.mEnableLoadMore))) {
            RefreshState state = this.mState;
            if (state == RefreshState.Refreshing) {
                int i = this.mSpinner;
                int i2 = this.mHeaderHeight;
                if (i > i2) {
                    kernel.animSpinner(i2);
                    return;
                }
                // While refreshing, a spinner from 0 to the header height stays where it is, and a
                // negative one falls through to the reset at the end.
                if (i >= 0) {
                    return;
                }
            } else if (state == RefreshState.PullDownToRefresh) {
                kernel.setState(RefreshState.PullDownCanceled);
                return;
            } else if (state == RefreshState.PullUpToLoad) {
                kernel.setState(RefreshState.PullUpCanceled);
                return;
            } else if (state == RefreshState.ReleaseToRefresh) {
                kernel.setState(RefreshState.Refreshing);
                return;
            } else if (state == RefreshState.ReleaseToLoad) {
                kernel.setState(RefreshState.Loading);
                return;
            } else if (state == RefreshState.ReleaseToTwoLevel) {
                kernel.setState(RefreshState.TwoLevelReleased);
                return;
            } else if (state == RefreshState.RefreshReleased) {
                // The spinner is animated to the header's height only if no rebound animation is
                // already running.
                if (this.reboundAnimator == null) {
                    kernel.animSpinner(this.mHeaderHeight);
                }
                return;
            } else if (state == RefreshState.LoadReleased) {
                if (this.reboundAnimator == null) {
                    kernel.animSpinner(-this.mFooterHeight);
                }
                return;
            } else if (state == RefreshState.LoadFinish) {
                return;
            } else {
                // Any other state with a non-zero spinner falls through to the reset to 0.
                if (this.mSpinner == 0) {
                    return;
                }
            }
        } else {
            int i6 = this.mSpinner;
            // For example, with footer 150 and spinner -300: if the list bottom plus 150 reaches
            // the layout height, the spinner settles at -150; otherwise it settles at
            // -getScrollY(). A spinner from -150 to 0 is left alone, and a positive one falls
            // through to 0.
            if (i6 < (-this.mFooterHeight)) {
                RecyclerView recyclerView2 = this.recyclerView;
                if (recyclerView2 == null || recyclerView2.getBottom() + this.mFooterHeight >= getHeight()) {
                    offset = this.mFooterHeight;
                } else {
                    offset = getScrollY();
                }
                kernel.animSpinner(-offset);
                return;
            } else if (i6 <= 0) {
                return;
            }
        }
        // The shared fallback, which returns the content to rest.
        kernel.animSpinner(0);
    }
}
