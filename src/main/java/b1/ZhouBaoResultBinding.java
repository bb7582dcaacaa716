/*
 * Inflates the activity_zhoubao_result layout and keeps its root and the WebView found under it.
 * The private constructor looks the WebView up once.
 */
package b1;

import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ai.tutor.R;

/** Binding of R.layout.activity_zhoubao_result: the report's WebView. */
public final class ZhouBaoResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final WebView webView;

    private ZhouBaoResultBinding(ConstraintLayout root) {
        this.root = root;
        webView = root.findViewById(R.id.webView);
    }

    public static ZhouBaoResultBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned root, for example through
        // setContentView.
        return new ZhouBaoResultBinding((ConstraintLayout) inflater.inflate(R.layout.activity_zhoubao_result, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
