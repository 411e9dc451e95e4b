/*
 * Contact-us screen that validates the message box, trims its text and, when the device is online,
 * hands it to the view model to send. The view model's LiveData drives the result: LOADING shows
 * the progress indicator, and SUCCESS or ERROR hides it and shows an alert. A TextWatcher keeps a
 * live character counter under the field. The click on btn_contact_us runs validate, then stores
 * the trimmed message, then calls createContactUs, in that order.
 */
package au.com.mivalix.app.presentation.contact_us

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Observer

import au.com.mivalix.app.R
import au.com.mivalix.app.ki.injectFeature
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.models.Success
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.getStringTrim
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.setActionBar
import au.com.mivalix.presentation.extensions.validate as validateEditText

import kotlinx.android.synthetic.main.activity_contact_us.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactUsActivity : BaseActivity(), View.OnClickListener {

    private val vm : ContactUsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        // vm is resolved lazily on first access inside init(), so init() running after
        // injectFeature() keeps that first access later than the injection call.
        injectFeature()
        setToolbar()
        init()
    }

    /**
     * Holds the trimmed text captured by sendMessage(); createContactUs() sends only when this is
     * non-null.
     */
    private var message : String? = null

    private fun setToolbar() {
        supportActionBar?.let {
            it.setActionBar(this, getString(R.string.title_contact_us), true, true)
        }
    }

    private fun init() {

        vm.liveDataSuccess.observe(this, Observer {
            observerCreateContactUs(it)
        })

        btn_contact_us.setOnClickListener(this)

        et_message_details.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            // Below 1000 characters the counter is enabled and shows the length. At 1000 or more
            // it is only disabled and keeps its last text, so typing the 1000th character leaves
            // "999" shown.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                if (length<1000) {
                    tv_word_count.isEnabled = true
                    if (length == 0) {
                        tv_word_count.text = "0"
                    } else {
                        tv_word_count.text = length.toString()
                    }
                } else {
                    tv_word_count.isEnabled = false
                }
            }
        })

    }

    /**
     * On SUCCESS, clearing the field also fires the TextWatcher, which resets the counter to "0".
     */
    private fun observerCreateContactUs(it: Resource<Success>) {

        when (it.state) {

            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                showAlert(this, Msg.SUCCESS_TITLE, it.message.toString())
                et_message_details.text.clear()

            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(this,Msg.ALERT_TITLE, it.message.toString())
            }
        }
    }

    /**
     * Offline, only an alert is shown and no request is made.
     */
    private fun createContactUs() {
        if (isNetworkStatusAvailable(this)) {
            message?.let {
                vm.createContactUs(it)
            }
        } else {
            showAlert(this,Msg.ALERT_TITLE, Msg.INTERNET_ISSUE)
        }


    }

    /**
     * The extension is given an empty error text and a non-empty check; on failure an alert with
     * the required-message text is shown. The local message shadows the field of the same name.
     */
    private fun validate(): Boolean {
        val validText = et_message_details.validateEditText("") { s ->
            s.isNotEmpty()
        }
        val message = if (!validText) Msg.REQUIRED_MESSAGE else ""
        val title = if (!validText) Msg.ALERT_TITLE else ""
        if(!validText) {
            showAlert(this,title, message)
        }
        return validText
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_contact_us -> {
                sendMessage()
            }
        }
    }

    private fun sendMessage() {
        if(validate()) {
            message = et_message_details.getStringTrim()
            createContactUs()
        }
    }

}
