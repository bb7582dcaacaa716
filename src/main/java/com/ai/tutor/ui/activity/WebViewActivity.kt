/*
 * Hosts a WebView that loads the url extra from the intent, and closes when that extra is null or
 * empty. onCreate attaches the page and progress clients and enables JavaScript and DOM storage
 * before loading the page. onBackPressed steps back through the WebView history before it leaves
 * the screen. onDestroy detaches and tears down the WebView, but only if the binding was ever
 * created.
 */
package com.ai.tutor.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.coroutine.ImmersiveBaseActivity
import app.coroutine.WebChromeProgressClient
import app.coroutine.WebPageClient
import databinding.ActivityWebviewBinding
import androidx.core.graphics.Insets as BarInsets

class WebViewActivity : ImmersiveBaseActivity() {

    lateinit var mBinding: ActivityWebviewBinding
    /**
     * Set to true by onBackPressed when it navigated back in the page history instead of leaving.
     */
    @JvmField var pendingExit = false
    @JvmField var pageIndex = 0
    var url = ""

    /**
     * Both clients are built with this activity when it is constructed, and attached to the
     * WebView in onCreate.
     */
    private val webViewClient = WebPageClient(this)
    private val webChromeClient = WebChromeProgressClient(this)

    override fun onInsetsChanged(insets: BarInsets) {
        if (::mBinding.isInitialized) {
            mBinding.titleBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = insets.top
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This local shadows the url property and is copied into it only after the null or empty
        // check.
        val url = intent.extras?.getString("url")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }

        this.url = url
        mBinding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.titleBar.setLeftOnClickListener {
            finish()
        }

        mBinding.tertiary.run {
            this.webViewClient = this@WebViewActivity.webViewClient
            this.webChromeClient = this@WebViewActivity.webChromeClient

            isDrawingCacheEnabled = true
            settings.run {
                javaScriptEnabled = true
                allowContentAccess = true
                databaseEnabled = true
                domStorageEnabled = true
                savePassword = false
                saveFormData = false
                // A wide viewport with overview mode lets pages lay out at their declared width,
                // then zooms out to fit the screen.
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            loadUrl(this@WebViewActivity.url)
        }
    }

    /**
     * With history, goBack() runs and the activity then stays, setting pendingExit. If the
     * back-forward list reports index 0 and that item's url has no host, the activity exits
     * anyway. Without history, super.onBackPressed() closes the screen.
     */
    override fun onBackPressed() {

        val hasHistory = mBinding.tertiary.canGoBack()
        if (hasHistory) {
            mBinding.tertiary.goBack()
        }

        val list = mBinding.tertiary.copyBackForwardList()
        if (list.currentIndex == 0) {
            val url = list.currentItem?.url
            val host = Uri.parse(url).host
            if (host.isNullOrBlank()) {
                super.onBackPressed()
                return
            }
        }
        if (hasHistory) {
            pendingExit = true
            return
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::mBinding.isInitialized) {
            mBinding.tertiary.run {
                clearFocus()
                destroyDrawingCache()
                (parent as? ViewGroup)?.removeView(this)
                settings.javaScriptEnabled = false
                clearHistory()
                clearView()
                clearCache(true)
                removeAllViews()
                destroy()
                webViewClient = WebViewClient()
                webChromeClient = null
            }
        }
        super.onDestroy()
    }
}
