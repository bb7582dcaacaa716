/*
 * A clickable span whose kind picks which shared MultiActionHandler link a tap goes to, drawn
 * without the default underline.
 */
package common;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.coroutine.MultiActionHandler;

/** The splash text's links: 0 the user agreement, 1 the privacy statement (as the login screen's links). */
public final class PrivacyClickSpan extends ClickableSpan {
    public final Activity activity;
    public final int kind;

    public PrivacyClickSpan(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Any kind other than 0 opens the privacy statement.
     */
    @Override
    public void onClick(View widget) {
        (kind == 0 ? MultiActionHandler.REGISTER_AGREEMENT : MultiActionHandler.PRIVACY_STATEMENT).onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the link colour and underline, and the underline is then removed.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
