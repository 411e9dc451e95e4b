/*
 * Routes the user between the login, main, package list and package upgrade screens. On create it
 * chooses login or main from the intent action and the stored token. Each child screen is started
 * for a result, and onActivityResult maps each request code and result code pair to the next
 * screen or to finish. afterUpgrade carries the requesting screen's action through the upgrade
 * round trip: the main screen returns UPGRADE_PACKAGE, and when the upgrade screen later returns,
 * the saved action picks where to go.
 */
package au.com.mivalix.core

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.navigation.features.AuthenticationNavigation
import au.com.mivalix.navigation.features.MainNavigation
import au.com.mivalix.navigation.features.PackageNavigation
import au.com.mivalix.network.SupportInterceptor
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Upgrade
import au.com.mivalix.presentation.extensions.clearAll
import au.com.mivalix.presentation.extensions.getToken
import org.koin.android.ext.android.inject

class CoreActivity : BaseActivity() {
    companion object {
        const val REQUEST_LOGIN = 100
        const val REQUEST_AUTHENTICATION = 101
        const val REQUEST_HOME = 103
        const val REQUEST_PACKAGE_UPGRADE = 106
        const val REQUEST_PACKAGE_LIST = 105

        const val LOGIN_SUCCESSFUL = 111
        const val LOGIN_FAILED = 112
        const val SIGN_UP = 113
        const val HOME_ESCAPE = 114
        const val UPGRADE_PACKAGE = 115
        const val UPGRADE_PACKAGE_SUCCESSFUL = 116
    }

    private val sharedPreferences: SharedPreferences by inject()
    /**
     * Injected by Koin from the modules that App registers at startup.
     */
    private val mTokenAuthenticator: SupportInterceptor by inject()
    // Action of the screen that asked for the upgrade, used to return there afterwards
    private var afterUpgrade: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkIsLoggedIn()
    }

    private fun startLogin() {
        // dynamicStart is nullable; when it is null, nothing is started and this activity gets no
        // result back.
        AuthenticationNavigation.dynamicStart?.let {
            startActivityForResult(it, CoreActivity.REQUEST_AUTHENTICATION)
        }
    }

    private fun startMain() {
        MainNavigation.dynamicStart?.let {
            startActivityForResult(it, CoreActivity.REQUEST_HOME)
        }
    }


    private fun startPackages() {
        PackageNavigation.dynamicStart?.let {
            startActivityForResult(it, CoreActivity.REQUEST_PACKAGE_LIST)
        }
    }

    private fun startPackageUpgrade() {
        PackageNavigation.dynamicStart?.let {
            // Differs from startPackages only by the UPGRADE extra and the request code, which
            // sends the result to the upgrade branch of onActivityResult.
            it.putExtra("UPGRADE", true)
            startActivityForResult(it, CoreActivity.REQUEST_PACKAGE_UPGRADE)
        }
    }

    private fun startMore() {
        MainNavigation.dynamicStart?.let {
            // Sets the intent action to TO_MORE; startAskQ does the same with TO_ASK_Q, and the
            // upgrade-success branch chooses between them.
            it.action = Upgrade.TO_MORE
            startActivityForResult(it, CoreActivity.REQUEST_HOME)
        }
    }

    private fun startAskQ() {
        MainNavigation.dynamicStart?.let {
            it.action = Upgrade.TO_ASK_Q
            startActivityForResult(it, CoreActivity.REQUEST_HOME)
        }
    }

    private fun checkIsLoggedIn() {
        when (intent.action) {
            Constant.ACTION_UNAUTH -> {
                // Clears all stored preferences before login so nothing from the rejected session
                // remains.
                sharedPreferences.clearAll()
                startLogin()
            }
            else -> {
                sharedPreferences.getToken().let {
                    // A null token and an empty token both count as logged out.
                    if (it.isNullOrEmpty()) {
                        startLogin()
                    } else {
                        // The token reaches SupportInterceptor before startMain, so it is already
                        // set when the main screen begins.
                        mTokenAuthenticator.setAccessToken(sharedPreferences.getToken())
                        startMain()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cases are checked in order and the first match wins. For example, request 103 with
        // result 115 matches only the upgrade case, which saves the action from data before
        // opening the upgrade screen.
        when {
            requestCode == CoreActivity.REQUEST_LOGIN && resultCode == Activity.RESULT_OK ->
                checkIsLoggedIn()
            requestCode == CoreActivity.REQUEST_AUTHENTICATION && resultCode == CoreActivity.LOGIN_SUCCESSFUL ->
                startMain()
            requestCode == CoreActivity.REQUEST_HOME && resultCode == CoreActivity.SIGN_UP ->
                startLogin()
            (requestCode == CoreActivity.REQUEST_AUTHENTICATION || requestCode == CoreActivity.REQUEST_HOME) &&
                    resultCode == CoreActivity.HOME_ESCAPE ->
                startPackages()
            requestCode == CoreActivity.REQUEST_HOME && resultCode == CoreActivity.UPGRADE_PACKAGE -> {
                // data may be null, which leaves afterUpgrade null; the success branch below then
                // falls through to startMore.
                afterUpgrade = data?.action
                startPackageUpgrade()
            }
            // Any package list result other than login success or failure, including a cancelled
            // screen with code 0, finishes this activity.
            requestCode == CoreActivity.REQUEST_PACKAGE_LIST ->
                when (resultCode) {
                    CoreActivity.LOGIN_SUCCESSFUL -> startMain()
                    CoreActivity.LOGIN_FAILED -> startLogin()
                    else -> finish()
                }

            requestCode == CoreActivity.REQUEST_PACKAGE_UPGRADE ->
                when (resultCode) {
                    CoreActivity.UPGRADE_PACKAGE_SUCCESSFUL ->
                        when (afterUpgrade) {
                            Upgrade.TO_ASK_Q -> startAskQ()
                            else -> startMore()
                        }
                    else -> finish()
                }

            else ->
                println("Nothing to load :) ")
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
