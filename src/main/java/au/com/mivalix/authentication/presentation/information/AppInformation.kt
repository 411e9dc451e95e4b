/*
 * Shows one information page, chosen by the Constant.APP_INFORMATION intent extra. The privacy
 * policy appears as a web page; the revision guide, terms and conditions and about-us pages appear
 * as PDFs. On creation the activity asks AppInformationViewModel for the settings list and
 * observes its LiveData. On success it finds the setting that matches the page by name, downloads
 * its file_url with PRDownloader into app storage and renders the file in the PDFView. Progress
 * shows while loading and hides once content is ready or a failure raises an alert.
 */
package au.com.mivalix.authentication.presentation.information

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import au.com.mivalix.authentication.R
import au.com.mivalix.authentication.injectFeature
import au.com.mivalix.authentication.presentation.model.PSetting
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.setActionBar
import au.com.mivalix.presentation.extensions.showAlert

import butterknife.ButterKnife

import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.github.barteksc.pdfviewer.PDFView

import java.io.File

import org.koin.androidx.viewmodel.ext.android.viewModel

class AppInformation : BaseActivity() {

    private val vm: AppInformationViewModel by viewModel()
    // Stays empty for a missing or unknown page.
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_informations)
        ButterKnife.bind(this)

        // Runs before vm is first touched, because vm is resolved lazily on that first access.
        injectFeature()

        init()
        // PRDownloader must be initialized before downloadPdfFromInternet runs; downloads only
        // start after settings arrive, which is after this line.
        PRDownloader.initialize(applicationContext)

        // When offline, no request is made and only an alert is shown; nothing here retries later.
        if (isNetworkStatusAvailable()) {
            vm.getSettings()
        } else {
            showAlert(
                Msg.ERROR_TITLE,
                Msg.INTERNET_ISSUE)
        }

        // LiveData delivers only once the activity is started, so registering after getSettings()
        // still yields the latest state, though earlier intermediate states may be skipped.
        vm.liveData.observe(this, Observer { resource ->
            observeSettings(resource)
        })

    }

    /**
     * Sets the toolbar title from the extra, which is read again in each branch.
     */
    private fun init() {
        if (intent.getStringExtra(Constant.APP_INFORMATION) == Constant.PRIVACY_POLICY) {
            title = Constant.PRIVACY_POLICY_NAME
        } else if (intent.getStringExtra(Constant.APP_INFORMATION) == Constant.REVISION_GUIDE) {
            title = "Revision Guide"
        } else if (intent.getStringExtra(Constant.APP_INFORMATION) == Constant.TERMS_CONDITIONS) {
            title = Constant.TERMS_CONDITIONS_NAME
        } else if (intent.getStringExtra(Constant.APP_INFORMATION) == Constant.ABOUT_US) {
            title = Constant.ABOUT_US_NAME
        }

        // Only the privacy policy uses the WebView; any other value, including a null extra, shows
        // the PDFView.
        if(intent.getStringExtra(Constant.APP_INFORMATION) == Constant.PRIVACY_POLICY) {
            findViewById<PDFView>(R.id.pdfView).visibility = View.GONE
            findViewById<WebView>(R.id.privacyPolicyView).visibility = View.VISIBLE
        } else {
            findViewById<PDFView>(R.id.pdfView).visibility = View.VISIBLE
            findViewById<WebView>(R.id.privacyPolicyView).visibility = View.GONE
        }

        // supportActionBar is null when the theme has no action bar, and then no title is set.
        supportActionBar?.apply {
            setActionBar(this@AppInformation, this@AppInformation.title, true, true)
        }
    }

    /**
     * On SUCCESS the branch follows the intent extra, not the data. The privacy policy ignores the
     * list, and an unknown page only hides the progress.
     */
    private fun observeSettings(resource: Resource<List<PSetting>?>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                when (intent.getStringExtra(Constant.APP_INFORMATION)) {
                    Constant.PRIVACY_POLICY -> {
                        showPrivacyPolicy()
                    }
                    Constant.REVISION_GUIDE -> {
                        if (resource.data != null) {
                            // find takes the first setting whose name equals the constant ignoring
                            // case; a null file_url is handled the same as no match.
                            val fileURL = resource.data.find { it.name.equals(Constant.REVISION_GUIDE_NAME, true) }?.file_url
                            if (fileURL != null) {
                                // A fresh millisecond timestamp as the file name gives each visit
                                // a new file rather than reusing or overwriting an earlier one;
                                // progress stays visible until a download callback hides it.
                                downloadPdfFromInternet(fileURL, getRootDirPath(this), System.currentTimeMillis().toString())
                            } else {
                              hideProgress()
                              showAlert(
                                  Msg.ERROR_TITLE,
                                  Msg.ERROR_COMMON)
                            }
                        } else {
                            hideProgress()
                            showAlert(
                                Msg.ERROR_TITLE,
                                Msg.ERROR_COMMON)
                        }
                    }
                    Constant.TERMS_CONDITIONS -> {
                        if (resource.data != null) {
                            val fileURL = resource.data.find { it.name.equals(Constant.TERMS_CONDITIONS_NAME, true) }?.file_url
                            if (fileURL != null) {
                                downloadPdfFromInternet(fileURL, getRootDirPath(this), System.currentTimeMillis().toString())
                            } else {
                                hideProgress()
                                showAlert(
                                    Msg.ERROR_TITLE,
                                    Msg.ERROR_COMMON)
                            }
                        } else {
                            hideProgress()
                            showAlert(
                                Msg.ERROR_TITLE,
                                Msg.ERROR_COMMON)
                        }
                    }
                    Constant.ABOUT_US -> {
                        if (resource.data != null) {
                            val fileURL = resource.data.find { it.name.equals(Constant.ABOUT_US_NAME, true) }?.file_url
                            if (fileURL != null) {
                                downloadPdfFromInternet(fileURL, getRootDirPath(this), System.currentTimeMillis().toString())
                            } else {
                                hideProgress()
                                showAlert(
                                    Msg.ERROR_TITLE,
                                    Msg.ERROR_COMMON)
                            }
                        } else {
                            hideProgress()
                            showAlert(
                                Msg.ERROR_TITLE,
                                Msg.ERROR_COMMON)
                        }
                    }
                    else -> {
                        hideProgress()
                    }
                }

            }
            ResourceState.ERROR -> {
                hideProgress()
                // An error without a message hides the progress but shows no alert.
                resource.message?.let {
                    showAlert(Msg.ERROR_TITLE, it)
                }
            }
        }
    }

    /**
     * Configures the WebView and loads the policy page. Any exception during setup is only
     * printed, so the activity keeps running without the page.
     */
    private fun showPrivacyPolicy() {
        try {
            val webSettings = findViewById<WebView>(R.id.privacyPolicyView).settings
            webSettings.javaScriptEnabled = true
            // This is a static setting that applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(false)
            findViewById<WebView>(R.id.privacyPolicyView).webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The view stays hidden while a page loads and becomes visible in
                    // onPageFinished.
                    view?.visibility = View.INVISIBLE
                    showProgress()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    view?.visibility = View.VISIBLE
                    hideProgress()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Hides progress and reports a generic error; the view's visibility is left to
                    // the page callbacks.
                    hideProgress()
                    this@AppInformation.showAlert(
                        Msg.ERROR_TITLE,
                        Msg.ERROR_COMMON)
                }
            }
            findViewById<WebView>(R.id.privacyPolicyView).loadUrl("https://edu-app.example/privacy-policy-mobile")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both callbacks hide the progress; only completion renders the file, rebuilt from the same
     * dirPath and fileName given to the download.
     */
    private fun downloadPdfFromInternet(url: String, dirPath: String, fileName: String) {
        PRDownloader.download(url, dirPath, fileName).build()
            .start(object : OnDownloadListener {

                override fun onDownloadComplete() {
                    hideProgress()
                    val downloadedFile = File(dirPath, fileName)
                    showPdfFromFile(downloadedFile)
                }

                override fun onError(error: com.downloader.Error?) {
                    hideProgress()
                    showAlert(
                        Msg.ERROR_TITLE,
                        Msg.ERROR_COMMON)
                }
            })
    }


    /**
     * Renders from page index 0 with vertical swiping and double-tap enabled. password(null) opens
     * the file as unencrypted, and the empty onPageError handler skips pages that fail without
     * reporting them.
     */
    private fun showPdfFromFile(file: File) {
        findViewById<PDFView>(R.id.pdfView).fromFile(file)
            .spacing(10)
            .password(null)
            .defaultPage(0)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .onPageError { _, _ ->
            }
            .load()
    }

    /**
     * Uses the first app-specific external files directory when external storage is mounted,
     * otherwise the internal files directory.
     */
    private fun getRootDirPath(context: Context): String {
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val file: File = ContextCompat.getExternalFilesDirs(context.applicationContext, null)[0]
            file.absolutePath
        } else {
            context.applicationContext.filesDir.absolutePath
        }
    }

    /**
     * Makes the toolbar up arrow act like back; returning true marks the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
