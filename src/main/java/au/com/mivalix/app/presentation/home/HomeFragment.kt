/*
 * Shows a home screen in a WebView whose URL is built from the Retrofit base URL and the stored
 * user's id, and sends certain page loads to native screens. onCreateView reads the user saved as
 * JSON in SharedPreferences, sets the PDF button's visibility from that user and from the package
 * given to handlePackages, and wires both buttons to onClick. loadHomePage builds the URL and
 * passes it to loadWeb, which installs a WebViewClient, turns on cookies, JavaScript and DOM
 * storage, then loads the page. The client checks each page as it starts, toggles the toolbar,
 * opens flash card or glossary activities for certain link names, and keeps the WebView hidden
 * behind a progress indicator until the page finishes.
 */
package au.com.mivalix.app.presentation.home

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout

import au.com.mivalix.app.R
import au.com.mivalix.app.presentation.flash_cards.FlashCardsActivity
import au.com.mivalix.app.presentation.glossary.GlossaryActivity
import au.com.mivalix.authentication.presentation.information.AppInformation
import au.com.mivalix.core.base.BaseFragment
import au.com.mivalix.core.model.DUser
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.WebUrls
import au.com.mivalix.presentation.extensions.makeInvisible
import au.com.mivalix.presentation.extensions.makeVisible

import butterknife.ButterKnife

import com.google.gson.Gson

import org.koin.android.ext.android.get
import retrofit2.Retrofit
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment(), View.OnClickListener {
    private val vm: HomeViewModel by viewModel()
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Stays null when no user JSON is stored, and then the home URL is formatted with a null id.
     */
    private var user: DUser? = null

    companion object {
        const val TAG = "home"

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * CookieManager is a process-wide singleton, so the cookie settings made in loadWeb apply to
     * every WebView in the app.
     */
    var cookieManager: CookieManager = CookieManager.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.home_fragment, container, false)
        ButterKnife.bind(this, view)
        // Resolved from Koin, and it must be set before the stored user is read on the next line.
        sharedPreferences = get()
        val userJson = sharedPreferences.getString(Constant.PREF_USER, null)
        if (userJson != null) {
            this.user = Gson().fromJson(userJson, DUser::class.java)
        }

        // With no stored user the button starts visible; the package check below can still hide
        // it.
        if (this.user == null) {
            view.findViewById<ImageButton>(R.id.btn_home_pdf).visibility = View.VISIBLE
        }

        // A basic package hides the PDF button and a premium one shows it; any other value leaves
        // it as set above.
        handlePackages {
            if (it == Constant.PACKAGE_BASIC) {
                view.findViewById<ImageButton>(R.id.btn_home_pdf).makeInvisible()

            } else if (it == Constant.PACKAGE_PREMIUM) {
                view.findViewById<ImageButton>(R.id.btn_home_pdf).makeVisible()
            }
        }
        view.findViewById<ImageButton>(R.id.btn_info).setOnClickListener(this)
        view.findViewById<ImageButton>(R.id.btn_home_pdf).setOnClickListener(this)

        return view
    }

    override fun onViewCreated() {
        loadHomePage()
    }

    fun loadHomePage() {
        // The base URL and the user id fill the placeholders of WebUrls.HOME in that order.
        val url = String.format(WebUrls.HOME, get<Retrofit>().baseUrl(), user?.id)
        loadWeb(url)
    }


    private fun loadWeb(url: String) {
        // Each call replaces the client, so the client from the latest loadWeb call handles all
        // later navigation, including the info page opened from onClick.
        requireView().findViewById<WebView>(R.id.wv_home).webViewClient =
            object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The last path segment of the page tells which screen a link leads to
                    val page = url?.split("/")?.last()
                    // For a URL ending in /5.0_Home.html the page is "5.0_Home.html" and the
                    // toolbar shows; any other page, or a URL with a trailing slash (page ""),
                    // hides it.
                    if (page == "5.0_Home.html") {
                        requireView().findViewById<ConstraintLayout>(R.id.toolbar_home)
                            ?.visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<ConstraintLayout>(R.id.toolbar_home)
                            ?.visibility = View.GONE
                    }

                    if (page == "flash_cards") {
                        // Going back keeps the WebView off the flash cards link; the activity
                        // opens only for the premium package.
                        view?.goBack()
                        handlePackages {
                            if (it == Constant.PACKAGE_PREMIUM) {
                                context?.let { ctx ->
                                    ctx.startActivity(
                                        Intent(
                                            ctx,
                                            FlashCardsActivity::class.java
                                        )
                                    )
                                }
                            }

                        }
                    }
                    // Reloading the home page moves the WebView off the link before the glossary
                    // opens; context!! throws if the fragment is detached.
                    if (page == "key_action") {
                        loadHomePage()
                        GlossaryActivity.startActivity(context!!, Constant.GLOSSARY_COMMAND_TERMS)
                    }
                    if (page == "key_terms") {
                        loadHomePage()
                        GlossaryActivity.startActivity(context!!, Constant.GLOSSARY_STUDY_DESIGN)
                    }
                    // Every page start hides the WebView, including the redirect cases above;
                    // onPageFinished shows it again.
                    view?.visibility = View.INVISIBLE
                    showProgress()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    view?.visibility = View.VISIBLE
                    hideProgress()
                }
            }
        val settings: WebSettings = requireView().findViewById<WebView>(R.id.wv_home).settings
        // Third-party cookies are allowed per WebView, so this call takes the home WebView.
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(
            requireView().findViewById<WebView>(R.id.wv_home),
            true
        )

        settings.javaScriptEnabled = true

        settings.domStorageEnabled = true

        requireView().findViewById<WebView>(R.id.wv_home).loadUrl(url)
        // This setting is static and applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.btn_info -> {
                loadWeb(get<Retrofit>().baseUrl().resolve("/storage/html/5.1_whats_new.html").toString())
            }
            R.id.btn_home_pdf -> {
                try {
                    val intent = Intent(requireActivity(), AppInformation::class.java)
                    intent.putExtra(Constant.APP_INFORMATION, Constant.REVISION_GUIDE)
                    startActivity(intent)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }

            }
        }
    }
}
