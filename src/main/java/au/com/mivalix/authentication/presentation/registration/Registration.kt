/*
 * Collects sign-up fields, checks them on the device and sends a PUser to
 * RegistrationViewModel.createAccount, then reacts to each Resource<PUser> that the view model's
 * liveData emits. onCreate binds views with ButterKnife and calls injectFeature before init, so
 * the Koin lookups in init come after it. A SUCCESS carrying a non-empty access token is written
 * into the shared SupportInterceptor. A confirm dialog then finishes the activity with RESULT_OK.
 * LOADING and ERROR only drive the progress indicator and an error alert.
 */
package au.com.mivalix.authentication.presentation.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import au.com.mivalix.authentication.R
import au.com.mivalix.authentication.injectFeature
import au.com.mivalix.authentication.presentation.information.AppInformation
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.core.model.PUser
import au.com.mivalix.network.SupportInterceptor
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.extensions.Callback
import au.com.mivalix.presentation.extensions.getDeviceId
import au.com.mivalix.presentation.extensions.getDeviceName
import au.com.mivalix.presentation.extensions.getStringTrim
import au.com.mivalix.presentation.extensions.hideKeyboard
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.isValidEmail
import au.com.mivalix.presentation.extensions.setActionBar
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.showConfirm
import au.com.mivalix.presentation.extensions.showToast
import au.com.mivalix.presentation.extensions.validate
import au.com.mivalix.presentation.extensions.getString

import butterknife.ButterKnife
import butterknife.OnClick

import kotlinx.android.synthetic.main.activity_authentication_registration.*

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class Registration : BaseActivity() {

    /**
     * Assigned in init before the observer is registered, so updateUserRegistration can read it;
     * reading it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var supportInterceptor: SupportInterceptor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication_registration)
        // Must follow setContentView so the @OnClick ids resolve against the inflated layout.
        ButterKnife.bind(this)
        injectFeature()
        init()
    }

    private fun init() {
        /** action bar */
        supportActionBar?.apply {
            setActionBar(
                this@Registration,
                getString(au.com.mivalix.R.string.signUp),
                isNavigateUp = true,
                isActionShow = true
            )
        }
        supportInterceptor = getKoin().get()
        // LiveData gives a new observer its current value at once, so after the activity is
        // recreated the last state is passed through updateUserRegistration again.
        vm.liveData.observe(this, Observer { resource: Resource<PUser> ->
            updateUserRegistration(resource)
        })
    }

    /**
     * The Koin delegate is lazy and activity-scoped; the instance is created on first access in
     * init and survives configuration changes.
     */
    private val vm: RegistrationViewModel by viewModel()

    @OnClick(
        R.id.btn_sign_up,
        R.id.tv_pp,
        R.id.tv_term_and_con,
        R.id.tv_sign_in,
        R.id.cl_sign_in_base
    )
    internal fun click(view: View) {
        when (view.id) {
            R.id.tv_sign_in -> {
                // Returns to the previous screen without setting a result.
                onBackPressed()
            }
            R.id.btn_sign_up -> onClickSignUp()
            // Tapping the background layout only dismisses the keyboard.
            R.id.cl_sign_in_base -> hideKeyboard()
            // Both legal links open the same AppInformation screen; the APP_INFORMATION extra
            // selects which content it shows.
            R.id.tv_term_and_con -> {
                try {
                    val intent = Intent(this, AppInformation::class.java)
                    intent.putExtra(Constant.APP_INFORMATION, Constant.TERMS_CONDITIONS)
                    startActivity(intent)
                } catch (exception: ClassNotFoundException) {
                    exception.printStackTrace()
                }
            }
            R.id.tv_pp -> {
                try {
                    val intent = Intent(this, AppInformation::class.java)
                    intent.putExtra(Constant.APP_INFORMATION, Constant.PRIVACY_POLICY)
                    startActivity(intent)
                } catch (exception: ClassNotFoundException) {
                    exception.printStackTrace()
                }
            }

        }
    }

    private fun onClickSignUp() {
        // Nothing is built or sent unless every field passes.
        if (validate()) {
            val user = PUser.create(
                firstName = et_first_name.getStringTrim(),
                lastName = et_last_name.getStringTrim(),
                userName = et_email.getStringTrim()
            ).also { pUser ->
                pUser.password = et_password.getStringTrim()
                // Device identity travels with the credentials in the same PUser.
                pUser.deviceId = getDeviceId(applicationContext)
                pUser.deviceType = getDeviceName(applicationContext)
                pUser.devicePushToken = ""
            }
            // When offline, only a toast is shown and the view model is never called, so no
            // LOADING state appears.
            if (isNetworkStatusAvailable(this)) {
                vm.createAccount(user)
            } else {
                showToast(
                    message = Msg.INTERNET_ISSUE,
                    context = this
                )
            }
        }
    }

    /**
     * All five checks run before the when, so every field is evaluated even after an earlier
     * failure. The alert then reports only the first failure, in the order first name, last name,
     * email, password, confirmation. Example: first name "Al" and a 6-character password both
     * fail, but only REQUIRED_FIRST_NAME is shown.
     */
    private fun validate(): Boolean {
        val validFirstName = et_first_name.validate(
            message = Msg.REQUIRED_FIRST_NAME
        ) { test -> test.length > 2 }
        val validSecondName = et_last_name.validate(
            message = Msg.REQUIRED_LAST_NAME
        ) { test -> test.length > 2 }
        val validUserName = et_email.validate(
            message = Msg.INVALID_EMAIL
        ) { email -> email.isValidEmail() }
        val validPassword = et_password.validate(
            message = Msg.MIN_REQUIREMENT_PASSWORD
        ) { password -> password.length >= 8 }
        val match = et_confirm_password.validate(
            message = Msg.NOT_MATCH
        ) { password -> password == et_password.getString() }

        return when {
            !validFirstName -> {
                showAlert(context = this, title = Msg.ERROR_TITLE, message = Msg.REQUIRED_FIRST_NAME)
                false
            }
            !validSecondName -> {
                showAlert(context = this, title = Msg.ERROR_TITLE, message = Msg.REQUIRED_LAST_NAME)
                false
            }
            !validUserName -> {
                showAlert(context = this, title = Msg.ERROR_TITLE, message = Msg.INVALID_EMAIL)
                false
            }
            !validPassword -> {
                showAlert(
                    context = this,
                    title = Msg.ERROR_TITLE,
                    message = Msg.MIN_REQUIREMENT_PASSWORD
                )
                false
            }
            !match -> {
                showAlert(
                    context = this,
                    title = Msg.ERROR_TITLE,
                    message = Msg.NOT_MATCH
                )
                false
            }
            else -> true
        }
    }

    private fun updateUserRegistration(resource: Resource<PUser>) {
        when (resource.state) {
            ResourceState.LOADING -> showProgress()
            ResourceState.SUCCESS -> {
                hideProgress()
                val accessToken = resource.data?.accessToken
                // Both a null token and an empty token count as a failure, even though the state
                // is SUCCESS.
                if (accessToken.isNullOrEmpty()) {
                    showToast(
                        message = Msg.ERROR_COMMON,
                        context = this
                    )
                    return
                }
                // The token is stored on the shared interceptor before the success dialog is
                // shown.
                supportInterceptor.accessToken = accessToken
                navigateToHome()
            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(
                    context = this,
                    title = Msg.ERROR_TITLE,
                    message = resource.message.toString()
                )
            }
        }
    }

    private fun navigateToHome() {
        // The activity stays open until the positive button is pressed; only then does the caller
        // receive RESULT_OK.
        showConfirm(
            message = getString(au.com.mivalix.R.string.label_sign_up_success_desc),
            context = this,
            title = Msg.SUCCESS_TITLE,
            positiveLabel = Msg.OK_TITLE,
            negativeLabel = "",
            callback = object : Callback {
                override fun onPositiveClicked() {
                    // Returned to the caller once the user confirms.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        )
    }
}
