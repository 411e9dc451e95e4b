/*
 * Reads the DResource from the launching intent, titles the action bar with it, and either loads
 * its link or shows a no-link message.
 */
package au.com.mivalix.app.presentation.resource

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DResource
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.extensions.setActionBar

/**
 * Opens a resource's link (a YouTube video or a web site) in a WebView.
 */
class ResourceViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resource_view)
        val resource = intent.getParcelableExtra<DResource>(Constant.RESOURCE_DATA)
        supportActionBar?.setActionBar(this, resource?.title ?: "", true, true)
        val webView = findViewById<WebView>(R.id.wv_resources)
        val link = resource?.link
        // A null resource, a null link or a blank link hides the WebView, shows tv_no_link and
        // returns before anything loads.
        if (link.isNullOrBlank()) {
            webView.visibility = View.GONE
            findViewById<View>(R.id.tv_no_link).visibility = View.VISIBLE
            return
        }
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(link)
    }
}
