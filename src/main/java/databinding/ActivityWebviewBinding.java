/*
 * Inflates the web page layout and checks that its title bar, web view and progress bar exist
 * before building the binding. The secondary, tertiary and quaternary fields are second names for
 * the same three views. Setting up the title bar through titleBar or through secondary therefore
 * changes one and the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ai.tutor.R;
import com.lx.business.widget.BaseTitleBar;

/**
 * Binding of the web page screen's layout (activity_webview). The page clients reach the title
 * bar as secondary and the progress bar as quaternary.
 */
public final class ActivityWebviewBinding {
    public final ConstraintLayout root;
    public final BaseTitleBar titleBar;
    public final BaseTitleBar secondary;
    public final WebView tertiary;
    public final ProgressBar quaternary;

    private ActivityWebviewBinding(ConstraintLayout root, BaseTitleBar titleBar, WebView webView, ProgressBar progressBar) {
        this.root = root;
        this.titleBar = titleBar;
        // This is the same object reference as titleBar, stored under its second name.
        this.secondary = titleBar;
        this.tertiary = webView;
        this.quaternary = progressBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_webview, null, false);
        // The loop fails fast with the resource name of the first absent id, taken in this array's
        // order. Once it passes, each view is looked up again on the same tree for the
        // constructor, so those lookups cannot return null.
        int[] ids = {R.id.titleBar, R.id.webView, R.id.webviewProgressBar};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        }
        return new ActivityWebviewBinding((ConstraintLayout) view,
                ViewBindings.findChildViewById(view, R.id.titleBar),
                ViewBindings.findChildViewById(view, R.id.webView),
                ViewBindings.findChildViewById(view, R.id.webviewProgressBar));
    }
}
