/*
 * Lets the user change their password. When Save is tapped, the screen checks three input fields,
 * then checks for a network connection, then sends the current and new passwords through the view
 * model. The observer registered in onCreate turns the loading, success and error states that the
 * view model publishes into a progress indicator, a confirmation dialog or an error alert. A
 * separate link opens the forgot-password screen.
 */
package au.com.mivalix.app.presentation.change_password

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import au.com.mivalix.app.R
import au.com.mivalix.app.ki.injectFeature
import au.com.mivalix.authentication.presentation.forgotpassword.ForgotPassword
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.models.Success
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.extensions.Callback
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.getStringTrim
import au.com.mivalix.presentation.extensions.validate
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.showConfirm
import au.com.mivalix.presentation.extensions.showToast
import au.com.mivalix.presentation.extensions.setActionBar

import butterknife.ButterKnife
import butterknife.OnClick

import kotlinx.android.synthetic.main.activity_change_password.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordActivity : BaseActivity() {
    /**
     * Resolved lazily on first access, which happens in onCreate after injectFeature() has run.
     */
    private val vm : ChangePasswordViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        injectFeature()
        ButterKnife.bind(this)
        setToolbar()
        // Observation is tied to this activity's lifecycle, so states arrive only while it is
        // active. Because the view model outlives configuration changes, the latest state is
        // delivered again after the activity is recreated.
        vm.liveData.observe(this, Observer<Resource<Success>> {
            updatePassword(it)
        })
    }

    private fun setToolbar() {
        supportActionBar?.apply {
            setActionBar(
                this@ChangePasswordActivity,
                getString(R.string.title_change_password),
                true,
                true
            )
        }
    }

    /**
     * Both views share one handler, and the view id picks the action. The forgot-password link
     * opens its screen without touching the view model.
     */
    @OnClick(R.id.btn_save_password, R.id.tv_fp)
    internal fun click(view: View) {
        when (view.id) {
            R.id.btn_save_password -> onClickSave()
            R.id.tv_fp -> {
                startActivity(Intent(this, ForgotPassword::class.java))
            }
        }
    }

    /**
     * Validation comes first, so an invalid form shows its alert even when offline. Only a valid
     * form with a network connection reaches the view model.
     */
    private fun onClickSave() {
        if (validate()) {
            if (isNetworkStatusAvailable()) {
                vm.changePassword(
                    et_current_password.getStringTrim(),
                    et_new_password.getStringTrim()
                )
            } else Msg.INTERNET_ISSUE.showToast(
                this
            )
        }
    }

    /**
     * All three field checks run before any alert is shown, so every field gets validated, but the
     * alerts report only the first failure in the order current, new, confirm. For example, a
     * 7-character new password fails the rule of at least 8 characters, and the alert names that
     * rule even if the confirmation also mismatches.
     */
    private fun validate(): Boolean {
        val isValidCurrentPassword =
            et_current_password.validate(
                Msg.REQUIRED_CURRENT_PASSWORD,
                onValidate = {
                    it.isNotEmpty()
                })
        val isValidPassword =
            et_new_password.validate(Msg.MIN_REQUIREMENT_PASSWORD,
                onValidate = {
                    it.length >= 8
                })
        // The confirmation is compared against the trimmed new password.
        val isPasswordMatching =
            et_confirm_password.validate(
                Msg.NOT_MATCH,
                onValidate = {
                    it == et_new_password.getStringTrim()
                })


        if (!isValidCurrentPassword) {
            showAlert(
                Msg.ERROR_TITLE,
                Msg.REQUIRED_CURRENT_PASSWORD
            )
            return false
        }
        if (!isValidPassword) {
            showAlert(
                Msg.ERROR_TITLE,
                Msg.MIN_REQUIREMENT_PASSWORD
            )
            return false
        }
        if (!isPasswordMatching) {
            showAlert(
                Msg.ERROR_TITLE,
                Msg.NOT_MATCH
            )
            return false
        }
        return true
    }

    /**
     * A null resource is ignored.
     */
    private fun updatePassword(resource: Resource<Success>?) {
        resource?.let {
            if (it.state == ResourceState.LOADING)
                showProgress()
            else if (it.state == ResourceState.SUCCESS) {
                hideProgress()
                navigate()
            } else if (it.state == ResourceState.ERROR) {
                // The progress indicator is hidden before either dialog so that it does not stay
                // up behind the dialog.
                hideProgress()
                showAlert(Msg.ERROR_TITLE, it.message.toString())
            }
        }
    }

    private fun navigate() {
        // The screen closes only when the user confirms this success dialog, not as soon as the
        // request succeeds.
        showConfirm(
            Msg.SUCCESS_TITLE,
            getString(R.string.msg_success_change_password),
            Msg.OK_TITLE,
            "",
            object : Callback {
                override fun onPositiveClicked() {
                    onBackPressed()
                }
            })
    }
}
