/*
 * Keeps a WebViewActivity's progress bar and title bar in step with the page being loaded. Each
 * progress update is stored in pageIndex and, unless pendingExit is set, drawn on the bar. It is
 * animated through ProgressBarAnimator on API 24 and above and set directly below that; the bar is
 * hidden at 100. A received title replaces the title bar text unless it starts with http or
 * contains about:blank.
 */
package app.coroutine;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ai.tutor.ui.activity.WebViewActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.RuntimeHelpers;
import com.lx.business.widget.BaseTitleBar;

import databinding.ActivityWebviewBinding;
import app.progress.ProgressBarAnimator;
import app.text.StringUtils;

public final class WebChromeProgressClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebChromeProgressClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        WebViewActivity webViewActivity = this.activity;
        // Stored before the pendingExit check, so the activity holds the latest value even when
        // the bar is left alone.
        webViewActivity.pageIndex = i;
        if (webViewActivity.pendingExit) {
            return;
        }
        // ProgressBarAnimator is used only from API 24 up; older devices jump straight to the new
        // value.
        if (true == (Build.VERSION.SDK_INT >= 24)) {
            ActivityWebviewBinding messageController = webViewActivity.mBinding;
            if (messageController != null) {
                ProgressBarAnimator.animateProgress((ProgressBar) messageController.quaternary, i);
            } else {
                RuntimeHelpers.throwUninitializedProperty("mBinding");
                throw null;
            }
        } else {
            ActivityWebviewBinding messageController2 = webViewActivity.mBinding;
            if (messageController2 == null) {
                RuntimeHelpers.throwUninitializedProperty("mBinding");
                throw null;
            }
            ((ProgressBar) messageController2.quaternary).setProgress(i);
        }
        // At 100 the bar is set to GONE (8) and takes no layout space; WebPageClient also hides it
        // when the page finishes.
        if (i == 100) {
            ActivityWebviewBinding messageController3 = this.activity.mBinding;
            if (messageController3 != null) {
                ProgressBar progressBar = (ProgressBar) messageController3.quaternary;
                RuntimeHelpers.checkExpressionNotNull(progressBar, "webviewProgressBar");
                progressBar.setVisibility(8);
                return;
            }
            RuntimeHelpers.throwUninitializedProperty("mBinding");
            throw null;
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        if (str == null || StringUtils.startsWith(str, "http", false) || StringUtils.contains(str, "about:blank", true)) {
            return;
        }
        ActivityWebviewBinding messageController = this.activity.mBinding;
        if (messageController != null) {
            ((BaseTitleBar) messageController.secondary).setTitle(str);
        } else {
            RuntimeHelpers.throwUninitializedProperty("mBinding");
            throw null;
        }
    }
}
