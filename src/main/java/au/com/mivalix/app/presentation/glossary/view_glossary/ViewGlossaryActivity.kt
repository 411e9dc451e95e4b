/*
 * Shows a paged list of glossary terms for one category and opens a term's explanation when the
 * adapter reports a choice. The category comes from the launching intent's action: setToolbar
 * turns it into a title and a category id, and writes that id into the shared GlossaryViewModel
 * before the first fetch. Results arrive through the model's LiveData as Resource values, whose
 * SUCCESS pages are appended to the adapter. Scrolling raises vm.currentPage and fetches again. A
 * result from the explanation screen clears the list and reloads it from page 1.
 */
package au.com.mivalix.app.presentation.glossary.view_glossary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DGlossary
import au.com.mivalix.app.presentation.common.ExplanationActivity
import au.com.mivalix.app.presentation.glossary.GlossaryAdapter
import au.com.mivalix.app.presentation.glossary.GlossaryViewModel
import au.com.mivalix.app.presentation.glossary.my_glossary.MyGlossaryActivity
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.DataValues
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.RequestCodes
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.ResultCodes
import au.com.mivalix.presentation.extensions.PaginationScrollListener
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.setEmptyView
import au.com.mivalix.presentation.extensions.setActionBar
import au.com.mivalix.presentation.extensions.showAlert

import kotlinx.android.synthetic.main.activity_view_glossary.*

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is itself the (DGlossary) -> Unit handed to GlossaryAdapter, so a chosen item
 * reaches invoke.
 */
class ViewGlossaryActivity : BaseActivity(), (DGlossary) -> Unit {
    private lateinit var title: String
    private var categoryId: String? = null
    private val vm by viewModel<GlossaryViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_glossary)
        init()
    }

    /**
     * LiveData dispatches only once the owner is at least STARTED, so no result is handled before
     * setAdapter has installed the adapter that observerGetAllGlossaries casts.
     */
    private fun init() {
        vm.run {
            liveDataGlossary.observe(this@ViewGlossaryActivity, Observer {
                observerGetAllGlossaries(it)
            })
        }
        setToolbar()
        getAllGlossaries()
        setAdapter()
    }

    private fun setToolbar() {
        // The action must be one of these two constants, because title is lateinit and is read at
        // the end of this method.
        when (intent.action) {
            Constant.GLOSSARY_COMMAND_TERMS -> {
                title = getString(R.string.label_command_terms)
                categoryId = DataValues.KEY_ACTION_COMMAND_TERMS
                iv_key_terms.visibility = View.GONE
            }
            Constant.GLOSSARY_STUDY_DESIGN -> {
                title = getString(R.string.label_study_design)
                categoryId = DataValues.KEY_TERMS_STUDY_DESIGN
                iv_key_terms.visibility = View.VISIBLE
            }
         }
        // This is set before getAllGlossaries runs in init, so the first request already carries
        // the category.
        vm.categoryIds = categoryId

        supportActionBar?.setActionBar(this, "", true, true)
        tv_glossary_title.text = title
    }

    private fun getAllGlossaries() {
        // Offline, no request is made and only an alert is shown.
        if (this.isNetworkStatusAvailable()) {
            vm.getAllGlossaries()
        } else {
            this.showAlert(
                Msg.ALERT_TITLE,
                Msg.INTERNET_ISSUE
            )
        }
    }

    private fun setAdapter() {
        // The list starts empty, and each successful page is appended to it.
        rv_view_glossary.adapter = GlossaryAdapter(arrayListOf(), this)
        rv_view_glossary.layoutManager = LinearLayoutManager(this)
        rv_view_glossary.addOnScrollListener(object : PaginationScrollListener(rv_view_glossary.layoutManager as LinearLayoutManager){
            override fun loadMoreItems() {
                // The page number is raised before the fetch, so the model is asked for the next
                // page.
                vm.currentPage += 1
                vm.getAllGlossaries()
            }
            override fun isLastPage(): Boolean {
                // This is strict equality, so with currentPage 3 and lastPage 3 it returns true
                // and paging stops.
                return vm.currentPage == vm.lastPage
            }

            override fun isLoading(): Boolean {
                return vm.isLoading
            }
        })
    }

    private fun observerGetAllGlossaries(it: Resource<List<DGlossary>>) {
        when (it.state) {
            ResourceState.LOADING -> this.showProgress()
            ResourceState.SUCCESS -> {
                this.hideProgress()
                // The count passed is the size of this delivery only, not of the whole list shown.
                it.data?.let { list ->
                    rv_view_glossary.setEmptyView(tv_no_view_glossary, list.count())
                    (rv_view_glossary.adapter as GlossaryAdapter).addGlossaryList(list)
                }
            }
            ResourceState.ERROR -> {
                this.hideProgress()
                // If message is null, toString yields the text "null".
                this.showAlert(Msg.ERROR_TITLE, it.message.toString())
            }
        }
    }

    /**
     * The adapter is emptied and the page is reset to 1 together, so the reload does not append
     * duplicates or resume mid-list.
     */
    private fun clearAll() {
        (rv_view_glossary.adapter as GlossaryAdapter).clear()
        vm.currentPage = 1
    }

    companion object {
        fun startActivity(context: Context?, action: String) {
            val intent = Intent(context, ViewGlossaryActivity::class.java)
            intent.action = action
            // With a null context, nothing is started.
            context?.startActivity(intent)
        }
    }

    override fun invoke(glossary: DGlossary) {
        val intent = Intent(this, ExplanationActivity::class.java)
        intent.putExtra(Constant.GLOSSARY_DATA, glossary)
        // The request code lets onActivityResult recognise this screen's result.
        startActivityForResult(intent, RequestCodes.GLOSSARY_REQUEST_CODE)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_my_glossary, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_my_glossary -> startActivity(
                Intent(
                    this,
                    MyGlossaryActivity::class.java
                )
            )
        }
        // The super result is returned even after the My Glossary screen has been opened.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the list when the explanation screen reports a change
        if (requestCode == RequestCodes.GLOSSARY_REQUEST_CODE && resultCode == ResultCodes.GLOSSARY_RESULT_CODE) {
            clearAll()
            getAllGlossaries()
        }
    }
}
