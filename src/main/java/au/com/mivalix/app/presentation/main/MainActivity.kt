/*
 * Hosts a five-tab bottom navigation screen. Each tab swaps a fragment into one container, and the
 * tab highlight is kept in step with the back stack. It reads the stored user from shared
 * preferences as JSON and closes with a result code when that user's package type is "3". It can
 * also close with an upgrade result that carries a requested destination. The launching intent's
 * action picks the first tab. Back presses on the home tab go through its web view, either to the
 * page's script or to the browser history, before the back stack is touched.
 */
package au.com.mivalix.app.presentation.main

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import au.com.mivalix.app.R
import au.com.mivalix.app.ki.injectFeature
import au.com.mivalix.app.presentation.faq.FaqFragment
import au.com.mivalix.app.presentation.glossary.GlossaryFragment
import au.com.mivalix.app.presentation.home.HomeFragment
import au.com.mivalix.app.presentation.more.MoreFragment
import au.com.mivalix.app.presentation.resource.ResourceFragment
import au.com.mivalix.core.CoreActivity
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.core.model.DUser
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.RequestCodes
import au.com.mivalix.presentation.ResultCodes
import au.com.mivalix.presentation.Upgrade
import au.com.mivalix.presentation.extensions.currentFragment
import au.com.mivalix.presentation.extensions.replaceFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import org.koin.android.ext.android.get

/**
 * Serves as its own tab-selection listener and back-stack listener; both are registered in init.
 */
class MainActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener,
        FragmentManager.OnBackStackChangedListener {
    private lateinit var navView: BottomNavigationView
    private lateinit var sharedPreferences: SharedPreferences
    private var user: DUser? = null
    /**
     * Fetched once from the CookieManager singleton; isUrlInternal reconfigures it on every call.
     */
    var cookieManager: CookieManager = CookieManager.getInstance()
    /**
     * Set only for the TO_ASK_Q launch action and cleared by the next FAQ navigation, so the
     * upgrade argument reaches just one FaqFragment.
     */
    private var isFromFaqUpgradeRequest = false
    private var doubleBackToExitPressedOnce = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Runs before init, which resolves SharedPreferences through the Koin get() call.
        injectFeature()
        init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the subscription result, from the subscription or upgrade request, reloads the user
        // and refreshes the visible tab.
        if ((requestCode == RequestCodes.SUBSCRIPTION_REQUEST_CODE || requestCode == RequestCodes.UPGRADE_REQUEST_CODE) && resultCode == ResultCodes.SUBSCRIPTION_RESULT_CODE) {
            // Looked up before the refresh, so the update goes to the tab that was showing when
            // the result arrived.
            val currentFragment = supportFragmentManager.findFragmentById(R.id.fl_main)
            refreshCurrentUser()
            // May call finish(), but that only schedules the close, so the fragment updates below
            // still run.
            managePackages()
            if (currentFragment is HomeFragment) currentFragment.loadHomePage()
            if (currentFragment is MoreFragment) currentFragment.hideUpgrade()
        }

    }

    private fun init() {
        sharedPreferences = get()
        findViewById<BottomNavigationView>(R.id.nav_view).also {
            navView = it
            navView.setOnNavigationItemSelectedListener(this)
            // A null tint list lets the menu icons keep their own colours.
            navView.itemIconTintList = null
        }
        // A missing key leaves user null, and then managePackages does nothing.
        val userJson = sharedPreferences.getString(Constant.PREF_USER, null)
        user = userJson?.let {
            Gson().fromJson(userJson, DUser::class.java)
        }
        // The rest of init still runs after a finish() here, so the default tab is added anyway.
        managePackages()
        supportFragmentManager.addOnBackStackChangedListener(this)
        // The chosen item is passed straight to onNavigationItemSelected; checking a menu item in
        // code does not fire the view's listener.
        setDefaultFragment {
            onNavigationItemSelected(it)
        }
        // Context.getColor(int) needs API 23, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) setStatusBarColor(getColor(au.com.mivalix.R.color.colorWhite))

    }

    private fun setDefaultFragment(nav: (MenuItem) -> Unit) {
        // The menu indexes assume the order home, resource, glossary, FAQ, more, which
        // onBackStackChanged also relies on. For example, action TO_ASK_Q checks index 3 and
        // returns nav_faq. A null or unknown action returns nav_home and leaves the checked item
        // unchanged.
        val item = intent.action?.let {
            when (it) {
                Upgrade.TO_MORE -> {
                    navView.menu.getItem(4).isChecked = true
                    navView.menu.findItem(R.id.nav_more)
                }
                Upgrade.TO_ASK_Q -> {
                    isFromFaqUpgradeRequest = true
                    navView.menu.getItem(3).isChecked = true
                    navView.menu.findItem(R.id.nav_faq)
                }
                else -> {
                    navView.menu.findItem(R.id.nav_home)
                }
            }
        } ?: navView.menu.findItem(R.id.nav_home)
        nav(item)
    }

    private fun managePackages() {
        // packageType is compared as the string "3", not as a number.
        if (user?.packageType == "3") {
            setResult(CoreActivity.HOME_ESCAPE)
            finish()
        }
    }

    /**
     * The launcher receives UPGRADE_PACKAGE together with an intent whose action is the
     * destination passed in.
     */
    fun requestUpgrade(to: String) {
        val intent = Intent().also {
            it.action = to
        }
        setResult(CoreActivity.UPGRADE_PACKAGE, intent)
        finish()
    }

    private fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.currentFragment(R.id.fl_main)
    }

    private fun fragmentTransaction(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().replace(R.id.fl_main, fragment, tag).addToBackStack(
                tag
        ).commit()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragManager = supportFragmentManager

        // Home always replaces the container with a new HomeFragment, even when one is already
        // showing. Every other tab is replaced only when a fragment of another type is showing.
        // The method returns true in every case, so the tapped tab always becomes selected.
        when (item.itemId) {
            R.id.nav_home -> {
                if (getCurrentFragment() !is HomeFragment) {
                    fragManager.replaceFragment(R.id.fl_main, HomeFragment.newInstance(), HomeFragment.TAG)
                    return true
                } else {
                    fragManager.replaceFragment(R.id.fl_main, HomeFragment.newInstance(), HomeFragment.TAG)
                    return true
                }
            }
            R.id.nav_resource -> {
                if (getCurrentFragment() !is ResourceFragment) {
                    fragManager.replaceFragment(
                            R.id.fl_main,
                            ResourceFragment.newInstance(),
                            "resources"
                    )
                    return true
                }
            }
            R.id.nav_glossary -> {
                if (getCurrentFragment() !is GlossaryFragment) {
                    fragManager.replaceFragment(
                            R.id.fl_main,
                            GlossaryFragment.newInstance(Constant.GLOSSARY_MAIN),
                            GlossaryFragment.TAG
                    )
                    return true
                }
            }
            R.id.nav_faq -> {
                if (getCurrentFragment() !is FaqFragment) {
                    val fragment = FaqFragment.newInstance()
                    if (isFromFaqUpgradeRequest) {
                        // Cleared before building the fragment, so later FAQ taps open it without
                        // the upgrade argument.
                        isFromFaqUpgradeRequest = false
                        val bundle = Bundle().also {
                            it.putBoolean(Constant.ARG_FAQ_UPGRADE_REQ, true)
                        }
                        fragment.arguments = bundle
                    }
                    fragManager.replaceFragment(
                            R.id.fl_main, fragment, FaqFragment.TAG
                    )
                    return true
                }
            }
            R.id.nav_more -> {
                if (getCurrentFragment() !is MoreFragment) {
                    fragManager.replaceFragment(R.id.fl_main, MoreFragment.newInstance(), MoreFragment.TAG)
                    return true

                }
            }
        }
        return true
    }

    override fun onBackPressed() {
        try {
            val fragmentCount = supportFragmentManager.backStackEntryCount
            val currentFragment = supportFragmentManager.findFragmentById(R.id.fl_main)
            if (currentFragment is HomeFragment) {
                // On the site's own pages, back is handed to the page script until its home page is reached
                if (isUrlInternal()) {
                    // The URL's last path segment is compared. For example,
                    // ".../site/5.0_Home.html" splits on "/" to "5.0_Home.html". A null URL also
                    // takes this branch, but then only pops the back stack.
                    if (findViewById<WebView>(R.id.wv_home).url == null || findViewById<WebView>(R.id.wv_home).url?.split("/")?.last() == "5.0_Home.html") {
                        // The site's home page with only one back stack entry closes the whole
                        // task; otherwise the entry is popped.
                        if (findViewById<WebView>(R.id.wv_home).url?.split("/")?.last() == "5.0_Home.html" && fragmentCount == 1) {
                            finishAffinity()
                            return
                        }
                        supportFragmentManager.popBackStack()
                        return

                    }
                    // Pages of the site other than its home page hand back navigation to their own
                    // redirect_back script.
                    findViewById<WebView>(R.id.wv_home).loadUrl("javascript:redirect_back()")
                    return
                }
                // Outside the site, back steps through the web view history; with no history the
                // press is consumed and nothing happens.
                if (findViewById<WebView>(R.id.wv_home).canGoBack()) {
                    findViewById<WebView>(R.id.wv_home).goBack()
                }
                return

            }
            // For other tabs, any back stack count other than one pops an entry. A count of
            // exactly one closes the task.
            if (currentFragment is HomeFragment || fragmentCount != 1) {
                supportFragmentManager.popBackStack()
                return
            }
            finishAffinity()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns true only when the current URL contains one of the two site prefixes; a null URL
     * gives false.
     */
    private fun isUrlInternal(): Boolean {
        val webSetting = findViewById<WebView>(R.id.wv_home).settings
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(findViewById<WebView>(R.id.wv_home), true)
        webSetting.javaScriptEnabled = true
        webSetting.domStorageEnabled = true
        WebView.setWebContentsDebuggingEnabled(false)
        return findViewById<WebView>(R.id.wv_home).url?.contains("https://content-site.example") == true || findViewById<WebView>(R.id.wv_home).url?.contains(
                "https://www.content-site.example"
        ) == true
    }

    /**
     * Runs after every back stack change and checks the tab whose fragment is visible. The tags
     * looked up must match those used in onNavigationItemSelected, including the literal
     * "resources". When none of these fragments is visible, the checked tab stays as it was.
     */
    override fun onBackStackChanged() {
        val home = supportFragmentManager.findFragmentByTag(HomeFragment.TAG)
        val resources = supportFragmentManager.findFragmentByTag("resources")
        val glossary = supportFragmentManager.findFragmentByTag(GlossaryFragment.TAG)
        val faq = supportFragmentManager.findFragmentByTag(FaqFragment.TAG)
        val more = supportFragmentManager.findFragmentByTag(MoreFragment.TAG)
        if (home != null && home.isVisible) {
            navView.menu.getItem(0).isChecked = true
        }
        if (resources != null && resources.isVisible) {
            navView.menu.getItem(1).isChecked = true
        }
        if (glossary != null && glossary.isVisible) {
            navView.menu.getItem(2).isChecked = true
        }
        if (faq != null && faq.isVisible) {
            navView.menu.getItem(3).isChecked = true
        }
        if (more != null && more.isVisible) {
            navView.menu.getItem(4).isChecked = true
        }

    }
}
