/*
 * Asks for an email address and requests a password reset through ForgotPasswordViewModel. A tap
 * on the reset button validates the email, checks connectivity and calls the view model. Results
 * come back as Resource values on two LiveData streams, which drive the progress indicator, alerts
 * and a confirmation dialog. After the user confirms a successful reset, the screen either goes
 * back or logs out. It logs out only when it was opened with the FROM_CHANGE_PASSWORD extra set,
 * and then restarts at login with the task cleared.
 */
package au.com.mivalix.authentication.presentation.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import au.com.mivalix.authentication.injectFeature
import au.com.mivalix.authentication.R
import au.com.mivalix.authentication.presentation.login.LoginActivity
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.models.Success
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.extensions.Callback
import au.com.mivalix.presentation.extensions.getStringTrim
import au.com.mivalix.presentation.extensions.hideKeyboard
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.isValidEmail
import au.com.mivalix.presentation.extensions.setActionBar
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.showConfirm
import au.com.mivalix.presentation.extensions.showToast
import au.com.mivalix.presentation.extensions.validate

import butterknife.ButterKnife
import butterknife.OnClick

import kotlinx.android.synthetic.main.activity_authentication_forgot_password.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPassword : BaseActivity() {

  /**
   * Obtained lazily through Koin's viewModel delegate on first use.
   */
  private val vm: ForgotPasswordViewModel by viewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_authentication_forgot_password)
    // ButterKnife wires the @OnClick handler to views, so it must run after setContentView.
    ButterKnife.bind(this)
    injectFeature()
    init()

    supportActionBar?.let { actionBar ->
      setActionBar(baseActionBar = actionBar,
        context = this,
        title = getString(au.com.mivalix.R.string.title_forgot_password),
        isVisible = true,
        isBack = true)
    }

    // Both observers are bound to this activity's lifecycle, so they stop receiving updates once
    // it is destroyed.
    vm.liveDataResetPassword.observe(this, Observer { resource -> updateData(resource) })
    vm.liveDataLogout.observe(this, Observer { resource -> onConfirmLogout(resource) })
  }

  private fun init() {
    // Passes an empty message here. validate() below reruns the same check with Msg.INVALID_EMAIL.
    et_reset_email.validate("", true) { s -> isValidEmail(s) }
  }
  
  private fun validate(): Boolean {
    val isEmailValid = et_reset_email.validate(Msg.INVALID_EMAIL, true) { s -> isValidEmail(s) }

    // An invalid email shows an alert and stops before any connectivity check or request.
    if (!isEmailValid) {
      showAlert(this, Msg.ERROR_TITLE, Msg.INVALID_EMAIL)
      return false
    }
    return true
  }

  private fun onClickResetPassword() {
    if (validate()) {
      // When offline, only a toast appears and no request is sent.
      when (isNetworkStatusAvailable(this)) {
        true -> vm.resetPassword(et_reset_email.getStringTrim())
        false -> showToast(
          message = Msg.INTERNET_ISSUE,
          context = this)
      }
    }
  }

  /**
   * Uses the same offline guard as the reset. Its only caller is navigate, when the screen came
   * from change password.
   */
  private fun logout() {
    when (isNetworkStatusAvailable(this)) {
      true -> vm.logout()
      false -> showToast(
        message = Msg.INTERNET_ISSUE,
        context = this)
    }
  }

  /**
   * LOADING shows progress, and both SUCCESS and ERROR hide it before reacting.
   */
  private fun updateData(resource: Resource<Success>) {
    when (resource.state) {
      ResourceState.LOADING -> showProgress()
      ResourceState.SUCCESS -> {
        hideProgress()
        // The dialog's positive button is the only caller of navigate(), so the screen stays open
        // after a reset until the user confirms.
        showConfirm(this, Msg.SUCCESS_TITLE, getString(au.com.mivalix.R.string.forgot_password_success), Msg.OK_TITLE, "",
          object : Callback {
            override fun onPositiveClicked() {
              navigate()
            }
          })
      }
      ResourceState.ERROR -> {
        hideProgress()
        // A null message is shown as the text "null", because toString() on a null value returns
        // it.
        showAlert(this, Msg.ERROR_TITLE, resource.message.toString())
      }
    }
  }

  /**
   * Only a successful logout leaves this screen. Errors keep the user here with an alert.
   */
  private fun onConfirmLogout(resource: Resource<Success>) {
    when (resource.state) {
      ResourceState.LOADING -> showProgress()
      ResourceState.SUCCESS -> {
        hideProgress()
        redirectToLogin()
      }
      ResourceState.ERROR -> {
        hideProgress()
        showAlert(this, Msg.ERROR_TITLE, resource.message.toString())
      }
    }
  }

  private fun redirectToLogin() {
    startActivity(Intent(this, LoginActivity::class.java))
    // finishAffinity closes this activity and those below it in the task, so Back from login
    // cannot return to them.
    finishAffinity()
  }

  private fun navigate() {
    // A missing extra defaults to false, so a plain launch just goes back.
    if (intent.getBooleanExtra(Constant.FROM_CHANGE_PASSWORD, false)) {
      logout()
    } else {
      onBackPressed()
    }
  }

  /**
   * Tapping the background layout hides the keyboard, and the reset button starts the request.
   */
  @OnClick(R.id.btn_auth_reset_password, R.id.forgot_password_base)
  internal fun click(v: View) {
    when (v.id) {
      R.id.btn_auth_reset_password -> onClickResetPassword()
      R.id.forgot_password_base -> this.hideKeyboard()
    }
  }

  /**
   * Makes the action bar's up arrow act like Back.
   */
  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  companion object {
    /**
     * isFromCP is stored under FROM_CHANGE_PASSWORD and later decides whether a confirmed reset
     * ends in a logout.
     */
    fun startActivity(context: Context, isFromCP: Boolean = false) {
      val intent = Intent(context, ForgotPassword::class.java)
      intent.putExtra(Constant.FROM_CHANGE_PASSWORD, isFromCP)
      context.startActivity(intent)
    }
  }

}
