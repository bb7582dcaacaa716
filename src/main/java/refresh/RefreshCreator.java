/*
 * Supplies SmartRefreshLayout with a header or a footer when it needs one. The class implements
 * both creator interfaces, so one instance can be registered for either role.
 */
package refresh;

import android.content.Context;

import com.ai.tutor.ui.widget.AiClassicHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * SmartRefreshLayout's default header and footer for the whole app: kind 16 makes the app's
 * spinning AiClassicHeader, kind 17 the library's classic footer.
 */
public final class RefreshCreator implements DefaultRefreshHeaderCreator, DefaultRefreshFooterCreator {
    public final int kind;

    public RefreshCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // Each call returns a new AiClassicHeader with no attribute set. The layout argument is
        // not read, so every refresh layout that asks gets the same kind of header.
        return new AiClassicHeader(context, null);
    }

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // A new ClassicsFooter for each layout that asks, built only from the context.
        return new ClassicsFooter(context);
    }
}
