/*
 * Shows the string passed in the "result" extra inside a bundled HTML report page loaded in a
 * WebView. The page pulls that string through a JavaScript bridge. The activity closes at once
 * when the extra is absent or empty.
 */
package com.ai.tutor.ui.activity

import android.os.Bundle
import android.webkit.JavascriptInterface
import c.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import b1.ZhouBaoResultBinding as GuideVipBinding
import d0.Param
import h1.WebChromeHandler
import h1.WebViewHandler
import h1.BaseActivity

class ZhouBaoResultActivity : BaseActivity() {

    private lateinit var binding: GuideVipBinding
    private val reportUrl = "file:///android_asset/report/report.html"
    private var reportResult: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = intent.extras?.getString("result")
        // finish() does not stop onCreate, so the return is needed to skip the layout and WebView
        // setup. A missing extras bundle gives a null result and also takes this path.
        if (result.isNullOrEmpty()) {
            finish()
            return
        }
        reportResult = result
        enableEdgeToEdge()
        binding = GuideVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.webChromeClient = WebChromeHandler(activity = this)
        binding.webView.webViewClient = WebViewHandler(activity = this)
        val webSettings = binding.webView.settings
        // JavaScript must be enabled for the page to call the bridge registered below.
        webSettings.javaScriptEnabled = true
        webSettings.allowContentAccess = true
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.savePassword = false
        webSettings.saveFormData = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // The page reads the result through report.getResult().
        binding.webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun getResult() = reportResult
        }, "report")
        // The bridge is added before loadUrl so that it is already present when the page's scripts
        // first run.
        binding.webView.loadUrl(reportUrl)
    }

    override fun applyWindowInsets(param: Param) {
        binding.webView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            rightMargin = param.rightHeight
        }
    }
}
