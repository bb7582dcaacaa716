package com.ai.tutor.ui.widget;

import L3.RefreshKernel;

import N3.RefreshState;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Iterator;

import app.vision2.ViewHelpers;

/**
 * SmartRefreshLayout that keeps its first RecyclerView child and consults it when settling during
 * loading.
 */
public final class BounceSmartRefreshLayout extends SmartRefreshLayout {
    public RecyclerView recyclerView;

    public BounceSmartRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Only direct children are checked, and the first RecyclerView wins. If there is none,
        // recyclerView stays null and v() falls back to U0.
        Iterator it = ViewHelpers.children(this).iterator();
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
    public final void v() {
        int offset;
        RefreshKernel kernel = this.i1;
        if (this.j1 == RefreshState.TwoLevel) {
            if (this.l0 > -1000 && this.d > getHeight() / 2) {
                ValueAnimator a = kernel.a(getHeight());
                if (a != null) {
                    a.setDuration((long) this.r);
                }
            } else if (this.c0) {
                kernel.b();
            }
            return;
        } else if (this.j1 != RefreshState.Loading && (!this.w0 || !this.I0 || !this.J0 || this.d >= 0 || !r(this.r0))) {
            RefreshState state = this.j1;
            if (state == RefreshState.Refreshing) {
                // Refreshing branch, with S0 at 120. d = 200 calls kernel.a(120). d from 0 to 120
                // leaves it alone. A negative d falls through to kernel.a(0).
                int i = this.d;
                int i2 = this.S0;
                if (i > i2) {
                    kernel.a(i2);
                    return;
                }
                if (i >= 0) {
                    return;
                }
            } else if (state == RefreshState.PullDownToRefresh) {
                kernel.e(RefreshState.PullDownCanceled);
                return;
            } else if (state == RefreshState.PullUpToLoad) {
                kernel.e(RefreshState.PullUpCanceled);
                return;
            } else if (state == RefreshState.ReleaseToRefresh) {
                kernel.e(RefreshState.Refreshing);
                return;
            } else if (state == RefreshState.ReleaseToLoad) {
                kernel.e(RefreshState.Loading);
                return;
            } else if (state == RefreshState.ReleaseToTwoLevel) {
                kernel.e(RefreshState.TwoLevelReleased);
                return;
            } else if (state == RefreshState.RefreshReleased) {
                if (this.v1 == null) {
                    kernel.a(this.S0);
                }
                return;
            } else if (state == RefreshState.LoadReleased) {
                if (this.v1 == null) {
                    kernel.a(-this.U0);
                }
                return;
            } else if (state == RefreshState.LoadFinish) {
                return;
            } else {
                if (this.d == 0) {
                    return;
                }
            }
        } else {
            // Loading branch, with height 1000, U0 150 and d -300. If the list bottom is 900, then
            // 900 + 150 ≥ 1000 and the call is kernel.a(-150). If the bottom is 800, then 950 <
            // 1000 and the call is kernel.a(-getScrollY()). A d from -150 to 0 is left alone.
            int i6 = this.d;
            if (i6 < (-this.U0)) {
                RecyclerView recyclerView2 = this.recyclerView;
                if (recyclerView2 == null || recyclerView2.getBottom() + this.U0 >= getHeight()) {
                    offset = this.U0;
                } else {
                    offset = getScrollY();
                }
                kernel.a(-offset);
                return;
            } else if (i6 <= 0) {
                return;
            }
        }
        // Every branch that did not return ends here with 0.
        kernel.a(0);
    }
}
