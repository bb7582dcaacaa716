/*
 * Shows a scrollable body of text with a "login" view and a "disagree" view. onCreate registers a
 * back-press callback, binds five child views of the layout, gives the scroll container a solid
 * rounded background and the login view a rounded gradient, fills the body text with two bold
 * ranges, and attaches PrivacyAgreeHandler instances with indexes 0 and 1 to the login and
 * disagree views.
 */
package com.ai.tutor.ui.activity;

import app.coroutine.PrivacyAgreeHandler;
import app.coroutine.ImmersiveBaseActivity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.O_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import app.task.HttpCall;

import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;

import androidx.viewbinding.ViewBindings;

public final class PrivacyActivity extends ImmersiveBaseActivity {
    /**
     * Holds the bound views; it is only set when all five child views are found.
     */
    public HttpCall mBinding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The callback is added before the content view is set, so back presses reach it from the
        // moment the activity is created.
        getOnBackPressedDispatcher().addCallback(new O_2(this));
        View viewInflate = getLayoutInflater().inflate(2131427369, null, false);
        // i holds the id being looked up, so the exception at the end names the first missing
        // child view.
        int i = 2131230952;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131230952);
        if (textView != null) {
            i = 2131231121;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231121);
            if (textView2 != null) {
                i = 2131231286;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231286);
                if (textView3 != null) {
                    i = 2131231347;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(viewInflate, 2131231347);
                    if (nestedScrollView != null) {
                        i = 2131231453;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131231453);
                        if (textView4 != null) {
                            // The views land in firstView (disagree), secondView (login),
                            // thirdView (body text), fourthView (scroll view) and fifthView (the
                            // view found last).
                            HttpCall httpCall = new HttpCall((ConstraintLayout) viewInflate, textView, textView2, textView3, nestedScrollView, textView4, 4);
                            this.mBinding = httpCall;
                            setContentView(httpCall.getRoot());
                            HttpCall httpCall2 = this.mBinding;
                            if (httpCall2 == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            NestedScrollView nestedScrollView2 = (NestedScrollView) httpCall2.fourthView;
                            p3_2.j(nestedScrollView2, "scrollView");
                            // The scroll view's background is the solid colour with the corner
                            // spec wrapped in before h0 is called.
                            CornerSpec cornerStyle = p3_2.r((int) p3_2.G(12));
                            DrawableSpec shapeStyle = new SolidColorSpec("#F7F7F9");
                            shapeStyle.wrapped = cornerStyle;
                            p3_2.h0(nestedScrollView2, shapeStyle);
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("\u8bf7\u5145\u5206\u9605\u8bfb\u5e76\u7406\u89e3\u300a\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\uff0c\u70b9\u51fb\u540c\u610f\u6309\u94ae\u4ee3\u8868\u60a8\u5df2\u77e5\u6089\u5e76\u540c\u610f\u524d\u8ff0\u534f\u8bae\u53ca\u4ee5\u4e0b\u7ea6\u5b9a\uff1a\n1.\u6211\u4eec\u4f1a\u9075\u5faa\u9690\u79c1\u653f\u7b56\u6536\u96c6\u3001\u4f7f\u7528\u4fe1\u606f\uff0c\u4f46\u4e0d\u4f1a\u4ec5\u56e0\u540c\u610f\u672c\u9690\u79c1\u653f\u7b56\u800c\u91c7\u53d6\u5f3a\u5236\u6346\u7ed1\u7684\u65b9\u5f0f\u6536\u96c6\u4fe1\u606f\uff1b\n2.\u6444\u50cf\u5934\u3001\u9ea6\u514b\u98ce\u3001\u76f8\u518c\u53ca\u5b58\u50a8\u7a7a\u95f4\u7b49\u654f\u611f\u6743\u9650\u5747\u4e0d\u4f1a\u9ed8\u8ba4\u6216\u5f3a\u5236\u5f00\u542f\uff1b");
                            // StyleSpan(1) is Typeface.BOLD and span ends are exclusive, so UTF-16
                            // characters 8 to 15 and 17 to 22 are bold; flag 18 is
                            // SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either edge would also
                            // be bold. If the text changes, these offsets must be moved with it.
                            spannableStringBuilder.setSpan(new StyleSpan(1), 8, 16, 18);
                            spannableStringBuilder.setSpan(new StyleSpan(1), 17, 23, 18);
                            HttpCall httpCall3 = this.mBinding;
                            if (httpCall3 == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            ((TextView) httpCall3.thirdView).setText(spannableStringBuilder);
                            HttpCall httpCall4 = this.mBinding;
                            if (httpCall4 == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            TextView textView5 = (TextView) httpCall4.secondView;
                            p3_2.j(textView5, "login");
                            // Same gradient colours as the submit view in PhotoSearchActivity,
                            // with a corner spec of 22 wrapped in.
                            CornerSpec cornerStyle2 = p3_2.r((int) p3_2.G(22));
                            DrawableSpec shapeStyle2 = p3_2.J(GradientDrawable.Orientation.RIGHT_LEFT, "#27C54A", "#21AF19");
                            shapeStyle2.wrapped = cornerStyle2;
                            p3_2.h0(textView5, shapeStyle2);
                            HttpCall httpCall5 = this.mBinding;
                            if (httpCall5 == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            TextView textView6 = (TextView) httpCall5.secondView;
                            p3_2.j(textView6, "login");
                            // Index 0 goes on the login view and index 1 on the disagree view.
                            I3_2.a0(textView6, new PrivacyAgreeHandler(this, 0));
                            HttpCall httpCall6 = this.mBinding;
                            if (httpCall6 == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            TextView textView7 = (TextView) httpCall6.firstView;
                            p3_2.j(textView7, "disagree");
                            I3_2.a0(textView7, new PrivacyAgreeHandler(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, with i still holding that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
