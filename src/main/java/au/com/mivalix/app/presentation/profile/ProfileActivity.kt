/*
 * Loads, shows and edits the user's profile through ProfileViewModel. onCreate resolves
 * dependencies and binds click handlers, then sets the stored token on the SupportInterceptor
 * before the first view model request. Every result arrives as a Resource on vm.liveData, whose
 * state drives the progress indicator, the form fields, a toast or an error alert. Saving checks
 * the three fields and the network first, then passes a new PUser to vm.updateProfile, and that
 * result comes back through the same observer.
 */
package au.com.mivalix.app.presentation.profile

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import au.com.mivalix.app.R
import au.com.mivalix.app.ki.injectFeature
import au.com.mivalix.app.presentation.change_password.ChangePasswordActivity
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.core.model.PUser
import au.com.mivalix.network.SupportInterceptor
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.extensions.getStringTrim
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.isValidEmail
import au.com.mivalix.presentation.extensions.getToken
import au.com.mivalix.presentation.extensions.setActionBar
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.showToast
import au.com.mivalix.presentation.extensions.validate
import butterknife.ButterKnife
import butterknife.OnClick
import kotlinx.android.synthetic.main.activity_profile.*
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileActivity : BaseActivity() {

    private val vm by viewModel<ProfileViewModel>()
    private lateinit var supportInterceptor: SupportInterceptor
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // This call comes before init(), where the Koin get() calls and the first use of vm
        // happen.
        injectFeature()
        ButterKnife.bind(this)

        setToolbar()
        init()
    }

    private fun setToolbar() {
        supportActionBar?.setActionBar(this, getString(R.string.title_profile), true, true)
    }

    private fun init() {
        supportInterceptor = get()
        sharedPreferences = get()
        // The token is set before the observer is attached and getUserData is called, so it is in
        // place for that first request.
        supportInterceptor.setAccessToken(sharedPreferences.getToken())

        // The observer is tied to this activity's lifecycle and handles both the initial load and
        // later save results.
        vm.liveData.observe(this, Observer { updateProfile(it) })
        vm.getUserData()
    }

    /**
     * A null user, or a null field, passes null to setText, which leaves that field empty.
     */
    private fun setData(pUser: PUser?) {
        et_email.setText(pUser?.email)
        et_first_name.setText(pUser?.firstName)
        et_last_name.setText(pUser?.lastName)
    }

    private fun updateProfile(userState: Resource<PUser>) {
        when (userState.state) {
            ResourceState.LOADING -> showProgress()
            ResourceState.SUCCESS -> {
                hideProgress()
                setData(userState.data)
                // The message is optional, so a toast appears only when a successful result
                // carries one.
                userState.message?.showToast(this)
            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(Msg.ERROR_TITLE, userState.message.toString())
            }
        }
    }

    private fun onClickSave() {
        // When validation fails, validate() has already shown an alert. When the device is
        // offline, only a toast is shown and nothing is sent.
        if (validate()) {
            if(isNetworkStatusAvailable()) {
                // Only these three named fields are set, so any other PUser properties keep their
                // constructor defaults.
                val user = PUser(
                        email = et_email.getStringTrim(),
                        firstName = et_first_name.getStringTrim(),
                        lastName = et_last_name.getStringTrim()
                )

                vm.updateProfile(user)
            } else
                Msg.INTERNET_ISSUE.showToast(this)
        }
    }

    private fun validate(): Boolean {
        // All three checks run before any branch, so every field is validated. Only the first
        // failure, in the order first name, surname, email, is alerted. For example, a first name
        // "A" has length 1 and fails the >= 2 rule, so REQUIRED_FIRST_NAME is shown even if the
        // email is also invalid.
        val isValidFirstName = et_first_name.validate(Msg.REQUIRED_FIRST_NAME) {it.length >= 2}
        val isValidSurname = et_last_name.validate(Msg.REQUIRED_LAST_NAME) {it.length >= 2}
        val isValidEmail = et_email.validate(Msg.INVALID_EMAIL) { it.isValidEmail() }

        if (isValidFirstName) {
            if(isValidSurname) {
                if (isValidEmail) {
                    return true
                } else {
                    showAlert(Msg.ERROR_TITLE, Msg.INVALID_EMAIL)
                }
            } else {
                showAlert(Msg.ERROR_TITLE, Msg.REQUIRED_LAST_NAME)
            }
        } else {
            showAlert(Msg.ERROR_TITLE, Msg.REQUIRED_FIRST_NAME)
        }

        return false
    }

    /**
     * Save goes through validation and the network check, while change password opens its screen
     * directly.
     */
    @OnClick(R.id.btn_save_profile, R.id.btn_change_password)
    internal fun click(view: View) {
        when (view.id) {
            R.id.btn_save_profile -> {
                onClickSave()
            }
            R.id.btn_change_password -> startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
    }
}
