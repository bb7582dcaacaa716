/*
 * Clickable text span that opens its link with an ACTION_VIEW intent started from the
 * CyleNiaView's context.
 */
package app.cylenia;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lx.math.CyleNiaView;

public final class LinkSpan extends ClickableSpan {
    public final CyleNiaView view;
    public final Object urls;

    public LinkSpan(CyleNiaView view, Object urls) {
        super();
        this.view = view;
        this.urls = urls;
    }

    /**
     * urls must hold a String[] and only element 0 is used. The View argument, which shadows the
     * field, is ignored.
     */
    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse(((String[]) this.urls)[0]);
        this.view.context.startActivity(new Intent("android.intent.action.VIEW", uri));
    }
}
