/*
 * Tracks page load events for a WebViewActivity. A page start resets pageIndex to 0 and, unless
 * pendingExit is set, posts an IndexedRunnable on the progress bar one second later. A page finish
 * or an SSL error hides the bar and clears pendingExit. It shares pageIndex, pendingExit and the
 * progress bar with WebChromeProgressClient, which fills in progress between these events.
 */
package app.coroutine;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.IndexedRunnable;

import com.ai.tutor.ui.activity.WebViewActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.RuntimeHelpers;

import databinding.ActivityWebviewBinding;

public final class WebPageClient extends WebViewClient {
    /**
     * Progress value written to pageIndex whenever a new page starts loading.
     */
    public static final int INITIAL_PROGRESS = 0;
    public final WebViewActivity activity;

    public WebPageClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        WebViewActivity webViewActivity = this.activity;
        ActivityWebviewBinding messageController = webViewActivity.mBinding;
        if (messageController != null) {
            ProgressBar progressBar = (ProgressBar) messageController.quaternary;
            RuntimeHelpers.checkExpressionNotNull(progressBar, "webviewProgressBar");
            progressBar.setVisibility(8);
            // Cleared so the next page start posts its delayed runnable and later progress updates
            // draw the bar again.
            webViewActivity.pendingExit = false;
            return;
        }
        RuntimeHelpers.throwUninitializedProperty("mBinding");
        throw null;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        WebViewActivity webViewActivity = this.activity;
        webViewActivity.pageIndex = INITIAL_PROGRESS;
        if (webViewActivity.pendingExit) {
            return;
        }
        ActivityWebviewBinding messageController = webViewActivity.mBinding;
        if (messageController != null) {
            ((ProgressBar) messageController.quaternary).postDelayed(new IndexedRunnable(28, webViewActivity), 1000L);
        } else {
            RuntimeHelpers.throwUninitializedProperty("mBinding");
            throw null;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The base WebViewClient implementation cancels the request, and the bar is then hidden
        // and pendingExit cleared just as for a finished page.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        WebViewActivity webViewActivity = this.activity;
        ActivityWebviewBinding messageController = webViewActivity.mBinding;
        if (messageController != null) {
            ProgressBar progressBar = (ProgressBar) messageController.quaternary;
            RuntimeHelpers.checkExpressionNotNull(progressBar, "webviewProgressBar");
            progressBar.setVisibility(8);
            webViewActivity.pendingExit = false;
            return;
        }
        RuntimeHelpers.throwUninitializedProperty("mBinding");
        throw null;
    }
}
