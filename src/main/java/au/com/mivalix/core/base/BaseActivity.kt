/*
 * A base activity that gives each screen a shared loading dialog, the signed-in user read from
 * stored JSON, and handling of server error codes. onCreate builds the dialog, registers a
 * response callback with the injected SupportInterceptor, whitens the status bar and loads
 * currentUser; onResume re-sends the stored token and that callback. A 401 with a stored token
 * clears the task and reopens CoreActivity with the unauthorised action, while a 500 shows an
 * alert. Helpers cover screen size, status bar colour, up navigation and package choice.
 */
package au.com.mivalix.core.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import au.com.mivalix.core.CoreActivity
import au.com.mivalix.core.R
import au.com.mivalix.core.model.DUser
import au.com.mivalix.network.SupportInterceptor
import au.com.mivalix.presentation.ApiResponseCodes
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.extensions.getToken
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.showToast

import com.google.gson.Gson

import org.koin.android.ext.android.inject

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Built once in onCreate, so showProgress and hideProgress do nothing before then.
     */
    private var progress: Dialog? = null
    /**
     * Parsed from the PREF_USER JSON in onCreate and refreshCurrentUser; null when nothing is
     * stored.
     */
    var currentUser: DUser? = null
    private val mNetworkSupportInterceptor: SupportInterceptor by inject()
    private val mSharedPreferences: SharedPreferences by inject()
    private var authCallBack: SupportInterceptor.AuthenticatorCallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context = this
        val dialog = Dialog(context, R.style.ProgressbarStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.item_progress)
        // The back key can dismiss the dialog, but a touch outside it cannot.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        progress = dialog
        // Registers this activity to receive the interceptor's response callbacks; onResume does
        // again, so the screen in front has them. Only 401 and 500 are acted on, and any other
        // code is ignored.
        authCallBack = object : SupportInterceptor.AuthenticatorCallBack {
            override fun onUnAuthorizedResponse(responseCode: Int) {

                when(responseCode){
                    ApiResponseCodes.UNAUTHORIZED -> handleResponse()
                    ApiResponseCodes.SERVER_ERROR -> {
                        // Dialogs must be shown on the UI thread; runOnUiThread runs the block at
                        // once if already there.
                        runOnUiThread {
                            showAlert(
                                this@BaseActivity,
                                Msg.ALERT_TITLE,
                                Msg.ERROR_COMMON
                            )
                        }
                    }
                }

            }
        }
        mNetworkSupportInterceptor.setAuthCallBackListner(authCallBack)
        if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(context, R.color.colorWhite)

        }
        val userJson = mSharedPreferences.getString(Constant.PREF_USER, null)
        // Gson throws on malformed JSON, so a corrupt stored user fails onCreate.
        currentUser = if (userJson != null) Gson().fromJson(userJson, DUser::class.java) else null
    }

    /**
     * Acts only when a token is stored, so a 401 with no token does nothing. finishAffinity then
     * closes every activity below this one in the task, leaving only CoreActivity.
     */
    internal fun handleResponse() {
        val token = getToken(mSharedPreferences)
        if (!token.isNullOrEmpty()) {
            runOnUiThread {
                showToast(Msg.SESSION_EXPIRED, this)
            }
            startActivity(
                Intent(
                    this,
                    CoreActivity::class.java
                ).apply { action = Constant.ACTION_UNAUTH })
            finishAffinity()
        }
    }

    override fun onResume() {
        super.onResume()
        // Hands the stored token to the interceptor each time a screen resumes, and takes back its
        // callbacks from a screen opened over it.
        mNetworkSupportInterceptor.setAccessToken(getToken(mSharedPreferences))
        mNetworkSupportInterceptor.setAuthCallBackListner(authCallBack)
    }

    fun showProgress() {
        val progress: Dialog? = progress
        // The isShowing check stops repeated calls from showing the dialog twice.
        if (progress != null && !progress.isShowing) progress.show()
    }

    fun hideProgress() {
        val progress: Dialog? = progress
        if (progress != null && progress.isShowing) {
            progress.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a still-visible dialog so it is not left attached to a destroyed window.
        hideProgress()
    }

    /**
     * The context must be an Activity; null or any other Context throws from the cast. The result
     * is in pixels from the default display.
     */
    fun getScreenHeight(context: Context?): Int {
        val metrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    fun getScreenWidth(context: Context?): Int {
        val metrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * The toolbar's home or up arrow behaves as back and is reported handled; other items go to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        else
            return super.onOptionsItemSelected(item)
        return true
    }

    /**
     * On API 19–20 the status bar is made translucent, and from 19 the layout extends under it.
     * From M the translucent flag is cleared, the light-bar flag replaces the layout flags for
     * dark icons, and the colour is applied; below M the colour argument is unused.
     */
    fun setStatusBarColor(color: Int) {
        if (SDK_INT in Build.VERSION_CODES.KITKAT..Build.VERSION_CODES.KITKAT_WATCH) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = color
        }
    }

    fun handlePackages(callBack: (Int) -> Unit) {
        // Passes the premium package when packageType is "1" or isPremium is true, and the basic one
        // otherwise, including when currentUser is null.
        if ((currentUser?.packageType == "1") || (currentUser?.isPremium == true))
            callBack.invoke(Constant.PACKAGE_PREMIUM)
        else
            callBack.invoke(Constant.PACKAGE_BASIC)
    }

    /**
     * Needed after the stored user changes, since otherwise currentUser is read only in onCreate.
     */
    fun refreshCurrentUser() {
        val userJson = mSharedPreferences.getString(Constant.PREF_USER, null)
        currentUser = if (userJson != null) Gson().fromJson(userJson, DUser::class.java) else null
    }
}
