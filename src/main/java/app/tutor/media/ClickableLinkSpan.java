/*
 * Makes a span of text clickable and hands each click to the handler given at construction,
 * passing the clicked view as its argument.
 */
package app.tutor.media;

import app.coroutine.MultiActionHandler;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.jvm.functions.Function1;

public final class ClickableLinkSpan extends ClickableSpan {
    public final Function1 listener;

    public ClickableLinkSpan(MultiActionHandler handler) {
        this.listener = handler;
    }

    @Override
    public void onClick(View view) {
        p3_2.k(view, "widget");
        this.listener.invoke(view);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        p3_2.k(textPaint, "ds");
        // The superclass styling runs first, so the link colour it applies stays and only the
        // underline is turned off afterwards.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
