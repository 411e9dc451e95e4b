/*
 * Shows a paged, searchable list of resources that opens a detail screen when an item is tapped.
 * Fetches go through the view model only when a context and network are available, and results
 * arrive through its live data, which appends each page to the adapter. Search and the clear
 * action reset the list to page 1 before refetching. On every resume after the first, the shared
 * filter string is applied again. The active state is then published to a shared view model, so
 * that sibling fragments and this one stay in step.
 */
package au.com.mivalix.app.presentation.resource

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DResource
import au.com.mivalix.app.presentation.filter.Filter
import au.com.mivalix.core.base.BaseFragment
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.extensions.PaginationScrollListener
import au.com.mivalix.presentation.extensions.getStringTrim
import au.com.mivalix.presentation.extensions.hideKeyboard
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.setEmptyView
import au.com.mivalix.presentation.extensions.showAlert
import kotlinx.android.synthetic.main.fragment_all.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllFragment : BaseFragment(), (DResource) -> Unit, Filter {

    val vm by viewModel<ResourcesViewModel>()
    // Shared with the parent activity so sibling fragments see the same filter state
    private val sharedVm by sharedViewModel<SharedViewModel>()
    /**
     * Holds the filter state this fragment last published. A shared value that differs means
     * another fragment changed the filter, so this one reloads. Its own setActive echo matches and
     * is ignored.
     */
    private var filterActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.liveDataAll.observe(this) {
            observerGetResources(it)
        }
        sharedVm.liveDataFilterActive.observe(this) {
            if (it != filterActive) updateFilter()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_all, container, false)
    }

    override fun onViewCreated() {
        init()
    }

    override fun onResume() {
        super.onResume()
        updateFilter()
    }

    private fun init() {
        // A page whose view is made anew loads here, so its first resume only marks the filter.
        vm.oldCategoryIds = null
        getAllResources()
        setAdapter()
        // Clearing the filter drops the global filter string and resets the list before reloading.
        initFilterViews {
            Constant.RESOURCE_FILTER = null
            clearAll()
            getAllResources()
        }
    }

    private fun getAllResources() {
        // With no context (fragment detached) nothing happens. Without network an alert is shown
        // and no request is made.
        this.context?.let { ctx ->
            if (ctx.isNetworkStatusAvailable()) {
                vm.getAllResources()
            } else {
                showAlert(Msg.ALERT_TITLE, Msg.INTERNET_ISSUE)
            }
        }
    }

    private fun setAdapter() {
        // The fragment itself is the click callback, through its invoke override.
        rv_resources_all.adapter = ResourcesAdapter(ArrayList(), this)
        rv_resources_all.layoutManager = LinearLayoutManager(context)
        rv_resources_all.addOnScrollListener(object : PaginationScrollListener(rv_resources_all.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                // The page is advanced before the fetch, unless there is no network to fetch with.
                // clearAll resets it to 1 for a fresh list.
                if (context?.isNetworkStatusAvailable() == true) vm.currentPage += 1
                getAllResources()
            }

            // Paging stops once the counter reaches vm.lastPage. For example, with lastPage 3,
            // scrolling after the third page fetches nothing more.
            override fun isLastPage(): Boolean = vm.currentPage == vm.lastPage
            override fun isLoading(): Boolean = vm.isLoading
        })
        et_search_all_resources.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    clearAll()
                    // A blank query leaves searchKey null from clearAll, so the list reloads
                    // without a search term.
                    if (et_search_all_resources.getStringTrim().isNotEmpty()) {
                        vm.searchKey = et_search_all_resources.getStringTrim()
                    }
                    getAllResources()
                    v?.let { it.hideKeyboard() }
                    // Returning true consumes the search action. Other actions fall through to
                    // default handling.
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Callers fetch after this, so the next result starts a fresh list at page 1.
     */
    private fun clearAll() {
        (rv_resources_all.adapter as ResourcesAdapter).clear()
        vm.currentPage = 1
        vm.searchKey = null
    }

    private fun observerGetResources(resourceResponse: Resource<out List<DResource>>) {
        when (resourceResponse.state) {
            ResourceState.LOADING -> showProgress()
            ResourceState.SUCCESS -> {
                hideProgress()
                resourceResponse.data?.let {
                    // The empty view is judged by the size of the page just received. Pages are
                    // appended to the adapter, so they accumulate until clearAll.
                    rv_resources_all.setEmptyView(tv_no_all_resources, it.size)
                    (rv_resources_all.adapter as ResourcesAdapter).addResourceList(it)
                }
            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(Msg.ERROR_TITLE, resourceResponse.message.toString())
            }
        }
    }

    override fun invoke(resource: DResource) {
        Intent(context, ResourceViewActivity::class.java).apply {
            putExtra(Constant.RESOURCE_DATA, resource)
            context?.startActivity(this)
        }
    }

    private fun updateFilter() {
        // Once marked, each later call reloads from page 1 and republishes the active state,
        // whether or not the filter string changed.
        if (vm.oldCategoryIds != null) {
            Constant.RESOURCE_FILTER.let {
                onFilterResult(!it.isNullOrBlank())
                filterActive = !it.isNullOrBlank()
                sharedVm.setActive(filterActive)
                // Only a non-null filter is recorded, so clearing the filter leaves the previous
                // value in oldCategoryIds.
                if (vm.oldCategoryIds != it && it != null) {
                    vm.oldCategoryIds = Constant.RESOURCE_FILTER
                }
                clearAll()
                getAllResources()
            }
        } else {
            vm.oldCategoryIds = ""
        }
    }

    override fun clearLayout(): ConstraintLayout = cl_all_filter_base

    /**
     * This cast requires the fragment to be hosted inside a ResourceFragment; any other parent
     * throws ClassCastException.
     */
    override fun filterImage(): ImageView =
        (parentFragment as ResourceFragment).filterImage()

    override fun clearView(): TextView = tv_clear_all_resource
}
