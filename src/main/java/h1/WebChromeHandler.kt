package h1

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView

/** The page's title becomes the screen's title. */
class WebChromeHandler(private val activity: Activity) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, title: String?) {
        if (!title.isNullOrEmpty()) activity.title = title
    }
}
