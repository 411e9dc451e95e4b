/*
 * Lets a user write a question title and details, pick a category fetched by FilterViewModel, and
 * submit it through FaqViewModel. On create it registers observers on both view models' live data,
 * decodes the cached user from shared preferences, and then requests categories. The category
 * response fills the spinner, and its selection listener stores categoryId. A click on the ask
 * button checks the network, the fields and the premium flag, then either calls createFAQ or
 * offers an upgrade. The creation result comes back through liveDataCreate as a progress state,
 * then an alert, and on success the screen closes with a result code.
 */
package au.com.mivalix.app.presentation.faq.ask_question

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.lifecycle.Observer

import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DCategory
import au.com.mivalix.app.presentation.faq.FaqViewModel
import au.com.mivalix.app.presentation.filter.FilterViewModel
import au.com.mivalix.core.CoreActivity
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.core.model.DUser
import au.com.mivalix.models.Success
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.ResultCodes
import au.com.mivalix.presentation.extensions.Callback
import au.com.mivalix.presentation.extensions.customConfirmDialog
import au.com.mivalix.presentation.extensions.getStringTrim
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.setActionBar
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.validate

import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_ask_question.*

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen for posting a question under a chosen category. The FAQ result code means it was
 * posted, and 115 means the user picked Upgrade instead.
 */
class AskQuestionActivity : BaseActivity(), View.OnClickListener {

    /**
     * Both view models come from Koin's viewModel delegate, so they are created lazily on first
     * access and kept across configuration changes.
     */
    private val vm: FaqViewModel by viewModel()
    private val vmCategory: FilterViewModel by viewModel()

    /**
     * Written only by the spinner's selection listener, so it stays null until categories have
     * loaded and an item is selected. askFAQ unwraps it with !!, so a category must be chosen
     * before submitting.
     */
    private var categoryId: Int? = null
    /**
     * Null when no user JSON is stored under PREF_USER. A null user fails the isPremium == false
     * check in askFAQ and goes straight to createFAQ.
     */
    private var user: DUser? = null
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ask_question)
        setToolbar()
        init()
    }

    private fun setToolbar() {
        supportActionBar?.setActionBar(this, getString(R.string.label_ask_your_question), true, true)
    }

    private fun init() {

        // Both observers are bound to this activity's lifecycle, so state updates only reach the
        // handlers while the screen is active.
        vm.liveDataCreate.observe(this, Observer {
            observerAskFAQ(it)
        })

        vmCategory.liveData.observe(this, Observer {
            observerCategories(it)
        })

        // Koin resolves the SharedPreferences instance rather than the activity creating its own.
        sharedPreferences = get()

        val json = sharedPreferences.getString(Constant.PREF_USER, null)
        user = if (json != null) {
            Gson().fromJson(json, DUser::class.java)
        } else {
            null
        }

        // Called after the observers are attached, so the LOADING and result states of this fetch
        // reach observerCategories.
        getCategories()

        btn_ask_question.setOnClickListener(this)

        et_question_details.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This only ever enables the button, and only once a category is chosen. Clearing
                // the title later doesn't disable it again, so validate() still guards submission.
                if (et_question_title.text.toString().isNotEmpty()
                    && spinner_category.selectedItem?.toString().orEmpty().isNotEmpty()
                ) {
                    btn_ask_question.background =
                        resources.getDrawable(R.drawable.bg_rounded_border_btn)
                    btn_ask_question.isEnabled = true
                }

                // The counter shows the text's length. From 1000 onward the counter is disabled and
                // keeps its last text.
                val length = s?.length ?: 0
                // For example, 999 characters shows "999" and keeps the counter enabled, while
                // 1000 disables it.
                if (length < 1000) {
                    tv_word_count.isEnabled = true
                    if (length == 0)
                        tv_word_count.setText("0")
                    else
                        tv_word_count.setText(length.toString())
                } else {
                    tv_word_count.isEnabled = false
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun getCategories() {
        if (isNetworkStatusAvailable(this)) {
            // The view model's query parameters are assigned as properties immediately before the
            // fetch is triggered.
            vmCategory.parentId = 0
            vmCategory.type = 2
            vmCategory.getCategories()
        } else {
            showAlert(
                this,
                Msg.ALERT_TITLE,
                Msg.INTERNET_ISSUE
            )
        }
    }

    private fun setSpinner(categoryList: List<DCategory>) {

        // Names are added in the same order as categoryList, so a spinner position indexes
        // straight back into categoryList in onItemSelected. A null name appears as the text
        // "null".
        val categoryNames: MutableList<String> = ArrayList()
        for (i in categoryList.indices) {
            categoryNames.add(categoryList[i].name.toString())
        }

        spinner_category?.let {
            val dataAdapter =
                ArrayAdapter(
                    this,
                    R.layout.item_spinner_category,
                    R.id.tv_spinner_category_name,
                    categoryNames
                )
            spinner_category.adapter = dataAdapter
            spinner_category.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    categoryId = categoryList[position].id
                }

                // Leaves categoryId at whatever was last selected.
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }
    }

    private fun observerAskFAQ(it: Resource<Success>) {
        when (it.state) {
            ResourceState.LOADING -> {
                showProgress()
            }

            ResourceState.SUCCESS -> {
                hideProgress()

                showAlert(
                    this,
                    Msg.SUCCESS_TITLE,
                    it.message.toString(),
                    object : Callback {
                        override fun onPositiveClicked() {
                            // The result is set before leaving so the caller receives it along
                            // with the close.
                            setResult(ResultCodes.FAQ_RESULT_CODE)
                            // onBackPressed closes the screen here, whereas the upgrade path in
                            // askFAQ calls finish() directly.
                            onBackPressed()
                        }
                    })
            }

            ResourceState.ERROR -> {
                hideProgress()

                showAlert(
                    this,
                    Msg.ERROR_TITLE,
                    it.message.toString()
                )
            }
        }
    }

    private fun observerCategories(it: Resource<List<DCategory>>) {
        when (it.state) {
            ResourceState.LOADING -> {
                showProgress()
            }

            ResourceState.SUCCESS -> {
                hideProgress()
                // Assumes a SUCCESS resource always carries a category list, and throws otherwise.
                setSpinner(it.data!!)
            }

            ResourceState.ERROR -> {
                hideProgress()
                // A failed category load leaves the spinner empty, and categoryId stays null.
                showAlert(
                    this,
                    Msg.ALERT_TITLE,
                    it.message.toString()
                )
            }
        }
    }

    private fun askFAQ() {
        if (isNetworkStatusAvailable(this)) {
            if (validate()) {

                // Only an explicit false triggers the upgrade dialog. A missing user skips the
                // dialog and submits normally.
                if (user?.isPremium == false) {
                    customConfirmDialog(
                        this,
                        "Ask Questions",
                        "Want to ask questions? Upgrade to our premium version!",
                        "Upgrade",
                        "Cancel",
                        object : Callback {
                            override fun onPositiveClicked() {
                                // The caller receives UPGRADE_PACKAGE instead of the FAQ result
                                // code, and no question is created.
                                setResult(CoreActivity.UPGRADE_PACKAGE)
                                finish()
                            }
                        }
                    )
                } else {
                    // Title and details are passed trimmed, together with the selected category's
                    // id.
                    vm.createFAQ(
                        et_question_title.getStringTrim(),
                        et_question_details.getStringTrim(),
                        categoryId!!
                    )
                }
            }
        } else {
            showAlert(
                this,
                Msg.ALERT_TITLE,
                Msg.INTERNET_ISSUE
            )
        }
    }

    private fun validate(): Boolean {
        // Both fields are validated before any alert, so each shows its own error state
        val isTitle = et_question_title.validate("Please enter FAQ title") { it.length > 2 }
        // Each field passes only when its text is longer than two characters, so "abc" is accepted
        // and "ab" is rejected.
        val isContent = et_question_details.validate("Please enter FAQ details") { it.length > 2 }
        // The title is checked first, so when both fields fail only the title alert is shown,
        // although both fields still show their error state.
        if (!isTitle) {
            showAlert(this, Msg.ERROR_TITLE, "Please enter FAQ title")
            return false
        }
        if (!isContent) {
            showAlert(this, Msg.ERROR_TITLE, "Please enter FAQ details")
            return false
        }
        return true
    }

    override fun onClick(v: View?) {
        // Only the ask button is registered with this listener, so any other id does nothing.
        when (v?.id) {
            R.id.btn_ask_question -> askFAQ()
        }
    }
}
