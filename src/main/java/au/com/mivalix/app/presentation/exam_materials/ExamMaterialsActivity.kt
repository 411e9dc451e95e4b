/*
 * Paged, searchable list of exam materials in a RecyclerView; tapping an item opens its fileUrl in
 * another app. Every fetch goes through getMaterials(), which checks connectivity and asks the
 * view model to load data. The state is shared with the view model: currentPage, lastPage,
 * isLoading and searchKey. The scroll listener advances currentPage, and the search action resets
 * it to 1 through clearAll(). Each SUCCESS result is appended to the adapter, so clearing must
 * happen before a new search fetch.
 */
package au.com.mivalix.app.presentation.exam_materials

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DExamMaterial
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.presentation.ItemSpaceDecoration
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.extensions.PaginationScrollListener
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.getStringTrim
import au.com.mivalix.presentation.extensions.hideKeyboard
import au.com.mivalix.presentation.extensions.setEmptyView
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.setActionBar

import kotlinx.android.synthetic.main.activity_exam_meterials.*

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity itself is the item-click callback handed to the adapter, through invoke().
 */
class ExamMaterialsActivity : BaseActivity(), (DExamMaterial) -> Unit {

    private val vm: ExamMaterialsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_meterials)
        setToolbar()
        setAdapter()
        init()
    }

    private fun init() {

        vm.liveData.observe(this, Observer {
            observerGetMaterials(it)
        })

        getMaterials()

    }

    override fun invoke(item: DExamMaterial) {
        // ACTION_VIEW with the parsed URL lets the system choose an app to open the file.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.fileUrl))
        startActivity(intent)
    }

    private fun setToolbar() {
        supportActionBar?.let {
            it.setActionBar(this, getString(R.string.title_exam_materials), true, true)
            it.elevation = 0f
        }
    }

    private fun setAdapter() {

        val rvExamMaterials: RecyclerView = findViewById(R.id.rv_ems)
        rvExamMaterials.adapter = ExamMaterialsAdapter(arrayListOf(), this)
        rvExamMaterials.layoutManager = LinearLayoutManager(this)
        rvExamMaterials.addItemDecoration(
                ItemSpaceDecoration(20, 0, 20, 10, 20)
        )
        val layoutManager = rvExamMaterials.layoutManager as LinearLayoutManager
        rvExamMaterials.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun loadMoreItems() {
                // The page number is advanced before fetching, so getMaterials() requests the next
                // page. With no network nothing is fetched, so the page stays.
                if (isNetworkStatusAvailable(this@ExamMaterialsActivity)) vm.currentPage++
                getMaterials()
            }

            // With lastPage 3, loading stops once currentPage reaches 3. The initial lastPage of 0
            // never equals the starting page of 1.
            override fun isLastPage(): Boolean {
                return vm.currentPage == vm.lastPage
            }

            // The view model's flag is returned to the listener, so a further page is not
            // requested while one is pending.
            override fun isLoading(): Boolean {
                return vm.isLoading
            }
        })

        // A search clears the list, resets the page to 1 and clears searchKey. It then sets
        // searchKey only if the trimmed text is non-empty, so a blank search fetches the
        // unfiltered list. The stored key is the untrimmed text. Returning true consumes the
        // action.
        et_search_em.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Search action
                clearAll()

                if (et_search_em.getStringTrim().isNotEmpty()) {
                    vm.searchKey = et_search_em.text.toString()
                }

                getMaterials()

                view?.let {
                    it.hideKeyboard()
                }

                true
            } else {
                false
            }
        }


    }

    /**
     * Initial load, pagination and search all fetch through here; offline, an alert is shown
     * instead.
     */
    internal fun getMaterials() {

        if (isNetworkStatusAvailable(this)) {
            vm.getExamMaterials()

        } else {
            showAlert(this,Msg.ALERT_TITLE, Msg.INTERNET_ISSUE)
        }

    }

    private fun observerGetMaterials(it: Resource<List<DExamMaterial>>) {

        when (it.state) {

            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                it.data?.let {
                    val recyclerView: RecyclerView = findViewById(R.id.rv_ems)
                    val noMaterials: TextView = findViewById(R.id.tv_no_ems)
                    // The empty view gets the size of the page just received, not the adapter's
                    // total.
                    recyclerView.setEmptyView(noMaterials, it.size)
                    (recyclerView.adapter as ExamMaterialsAdapter).addList(it)
                }
            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(this,Msg.ALERT_TITLE, it.message.toString())
            }
        }
    }

    /**
     * Runs before a search fetch, so new results start from page 1 in an empty adapter rather than
     * being appended to old ones.
     */
    private fun clearAll() {
        val rvExamMaterials: RecyclerView = findViewById(R.id.rv_ems)
        (rvExamMaterials.adapter as ExamMaterialsAdapter).clear()
        vm.currentPage = 1
        vm.searchKey = null
    }

}
