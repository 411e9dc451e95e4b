/*
 * Collects an email and password, checks them, and asks LoginViewModel to log in with a PUser that
 * also carries device details. The view model's LiveData drives the screen: a progress indicator
 * while loading, an alert on error, and on success a stored access token and a result code for the
 * caller. Sign-up is started for a result, and a successful registration also closes this screen.
 * init must run after setContentView, because it reads the layout's views.
 */
package au.com.mivalix.authentication.presentation.login

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.lifecycle.Observer

import au.com.mivalix.authentication.R
import au.com.mivalix.authentication.injectFeature
import au.com.mivalix.authentication.presentation.forgotpassword.ForgotPassword
import au.com.mivalix.authentication.presentation.registration.Registration
import au.com.mivalix.core.CoreActivity
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.core.model.PUser
import au.com.mivalix.network.SupportInterceptor
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.extensions.getDeviceId
import au.com.mivalix.presentation.extensions.deviceName
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.isValidEmail
import au.com.mivalix.presentation.extensions.hideKeyboard
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.showToast
import au.com.mivalix.presentation.extensions.stringTrim
import au.com.mivalix.presentation.extensions.validate

import butterknife.ButterKnife
import butterknife.OnClick

import kotlinx.android.synthetic.main.activity_authentication_login.*

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity() {

    /**
     * Koin creates this view model lazily on first use, and it outlives configuration changes.
     */
    private val vm: LoginViewModel by viewModel()

    /**
     * Assigned in init before the observer is registered, so setData can always write the token
     * into it.
     */
    private lateinit var supportInterceptor: SupportInterceptor
    private var sharedPreferences: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication_login)
        ButterKnife.bind(this)
        injectFeature()
        init()
    }

    private fun init() {
        et_email.validate("", true) { s -> s.isValidEmail() }
        et_password.transformationMethod = PasswordTransformationMethod()

        // Both lookups come from Koin; they run before the observer below, so a delivered result
        // never finds supportInterceptor uninitialised.
        supportInterceptor = getKoin().get()
        sharedPreferences = getKoin().get()

        // Tied to this activity's lifecycle, so updates stop when it is destroyed.
        vm.liveData.observe(this, Observer { this.updateUserLogin(it) })
    }

    /**
     * One ButterKnife handler serves four views and chooses the action by view id.
     */
    @OnClick(R.id.btn_sign_in, R.id.cl_sign_in_base, R.id.tv_goto_forget_password, R.id.tv_sign_up)
    internal fun click(view: View) {
        when (view.id) {
            R.id.btn_sign_in -> onClickSignIn()
            R.id.cl_sign_in_base -> hideKeyboard()
            R.id.tv_goto_forget_password -> {
                // Marks the result as cancelled but keeps this screen open under the
                // forgot-password screen.
                setResult(Activity.RESULT_CANCELED)
                ForgotPassword.startActivity(this@LoginActivity)
            }
            // Request code 102 must match the check in onActivityResult.
            R.id.tv_sign_up -> startActivityForResult(Intent(this, Registration::class.java), 102)
        }
    }

    /**
     * Nothing is sent unless validate passes; with no network it shows a toast and the view model
     * is never called.
     */
    private fun onClickSignIn() {
        if (validate()) {
            val user = PUser.getModel(et_email.stringTrim)
            user.password = et_password.stringTrim
            user.deviceId = getDeviceId(applicationContext)
            user.deviceType = applicationContext.deviceName
            user.devicePushToken = ""
            if (isNetworkStatusAvailable(this)) {
                vm.login(user)
            } else {
                showToast(Msg.INTERNET_ISSUE, this)
            }
        }
    }

    /**
     * Both fields are checked before any alert, so each field shows its own state, but only one
     * alert appears, with email first. For example, a bad email with a 2-character password alerts
     * only INVALID_EMAIL; passwords need at least 3 characters.
     */
    private fun validate(): Boolean {
        val isValidEmail = et_email.validate(Msg.INVALID_EMAIL, true) { s -> s.isValidEmail() }
        val isValidPassword =
            et_password.validate(Msg.INVALID_PASSWORD) { s -> s.length >= 3 }
        when {
            !isValidEmail -> {
                showAlert(this, Msg.ERROR_TITLE, Msg.INVALID_EMAIL); return false
            }
            !isValidPassword -> {
                showAlert(this, Msg.ERROR_TITLE, Msg.INVALID_PASSWORD); return false
            }
        }
        return true
    }

    private fun updateUserLogin(resource: Resource<PUser?>) {
        when (resource.state) {
            ResourceState.LOADING -> showProgress()
            ResourceState.SUCCESS -> {
                hideProgress()
                setData(resource)
            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(this, Msg.ERROR_TITLE, resource.message.toString())
            }
        }
    }

    /**
     * A missing user or an empty token shows a toast and leaves the screen open. Otherwise the
     * token goes into the interceptor before the screen finishes. A packageType of "3" returns
     * HOME_ESCAPE, and any other value, null included, returns LOGIN_SUCCESSFUL.
     */
    private fun setData(it: Resource<PUser?>) {
        val accessToken = it.data?.accessToken
        val type = it.data?.packageType
        if (!accessToken.isNullOrEmpty()) {
            supportInterceptor.accessToken = accessToken
            if (type != "3") {
                setResult(CoreActivity.LOGIN_SUCCESSFUL)
                finish()
            } else {
                setResult(CoreActivity.HOME_ESCAPE)
                finish()
            }
        } else {
            showToast(Msg.ERROR_COMMON, this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the registration request closes login; a cancelled registration
        // returns to this screen.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            setResult(CoreActivity.HOME_ESCAPE)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        // finishAffinity closes every activity of this task, not only the login screen.
        finishAffinity()
    }
}
