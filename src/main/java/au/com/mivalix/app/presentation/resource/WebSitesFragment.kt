/*
 * Shows a paginated, searchable and filterable list of web resources inside a parent
 * ResourceFragment. Results arrive through the view model's liveDataWeb and are appended to a
 * ResourcesAdapter, so every new query first empties the adapter and resets the page through
 * clearAll. Filter state is read from the global Constant.RESOURCE_FILTER and passed to the
 * activity through the shared view model. Resuming, or a change in the shared flag, runs
 * updateFilter again. init runs from onViewCreated because setAdapter and the filter views use
 * requireView().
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
import androidx.lifecycle.Observer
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
import au.com.mivalix.presentation.extensions.stringTrim
import au.com.mivalix.presentation.extensions.hideKeyboard
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.setEmptyView
import au.com.mivalix.presentation.extensions.showAlert

import kotlinx.android.synthetic.main.fragment_web_sites.view.*

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Web Resources
 */
class WebSitesFragment : BaseFragment(), (DResource) -> Unit, Filter {

    val vm: ResourcesViewModel by viewModel()

    // This is the view model that is shared between the parent activity and this fragment
    private val sharedVm: SharedViewModel by sharedViewModel()

    /**
     * Last filter state this fragment set; the shared-flag observer compares against it, so an
     * equal value does nothing and only a differing one reloads.
     */
    private var filterActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner, so this observer stays registered from
        // onCreate until the fragment is destroyed, across any recreation of its view.
        vm.liveDataWeb.observe(this, Observer { observerGetResources(it) })
        // Check for any changes in the parent activity to see if the Filter active flag has been triggered.
        sharedVm.liveDataFilterActive.observe(this,
            Observer {
                if (it != filterActive) updateFilter()
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_web_sites, container, false)
    }

    override fun onViewCreated() {
        init()
    }

    // Re-apply the current filter whenever the fragment is resumed.
    override fun onResume() {
        super.onResume()
        updateFilter()
    }

    private fun init() {
        // A page whose view is made anew loads here, so its first resume only marks the filter.
        vm.oldCategoryIds = null
        // LiveData delivers only to observers that are started, and onViewCreated comes before
        // onStart, so this result reaches the adapter that the next line sets up.
        getWebResources()
        setAdapter()
        // The clear action drops the global filter and the search key, then reloads page one
        // unfiltered.
        initFilterViews {
            Constant.RESOURCE_FILTER = null
            clearAll()
            getWebResources()
        }
    }

    /**
     * Get the list of web resources
     */
    private fun getWebResources() {
        context?.let {
            if (it.isNetworkStatusAvailable()) {
                vm.getWebResources()
            } else {
                showAlert(Msg.ALERT_TITLE, Msg.INTERNET_ISSUE)
            }
        }
    }

    private fun setAdapter() {
        requireView().rv_resources_web.adapter = ResourcesAdapter(arrayListOf(), this)
        requireView().rv_resources_web.layoutManager = LinearLayoutManager(context)
        // This cast holds because the line above sets a LinearLayoutManager.
        requireView().rv_resources_web.addOnScrollListener(object : PaginationScrollListener(requireView().rv_resources_web.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                // The page number is advanced before the fetch, unless there is no network to fetch
                // with. isLastPage() stops loading once it equals lastPage.
                if (context?.isNetworkStatusAvailable() == true) vm.currentPage += 1
                // Without a network this only shows the alert, and currentPage is left unchanged,
                // so the next scroll asks for the same page.
                getWebResources()
            }

            override fun isLastPage(): Boolean {
                // For example, with lastPage 3, scrolling loads pages 2 and 3, and then loading
                // stops.
                return vm.currentPage == vm.lastPage
            }

            override fun isLoading(): Boolean {
                return vm.isLoading

            }
        })

        // Register an event when `search` button is clicked on keyboard
        requireView().et_search_web_resources.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clearAll()
                // clearAll has already set searchKey to null, so a blank entry searches with no
                // key and lists everything from page one.
                if (requireView().et_search_web_resources.stringTrim.isNotEmpty()) {
                    vm.searchKey = requireView().et_search_web_resources.stringTrim
                }
                getWebResources()
                v?.let { it.hideKeyboard() }
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
    }

    private fun clearAll() {
        (requireView().rv_resources_web.adapter as ResourcesAdapter).clear()
        // Pages restart at 1 because the adapter was just emptied, so the next fetch fills it from
        // the start.
        vm.currentPage = 1
        vm.searchKey = null
    }

    /**
     * SUCCESS appends the page to the adapter instead of replacing the list, which is why every
     * new query clears the adapter first.
     */
    private fun observerGetResources(it: Resource<List<DResource>>) {
        when (it.state) {
            ResourceState.LOADING -> {
                showProgress()
            }

            ResourceState.SUCCESS -> {
                hideProgress()
                // The empty-state view depends only on this page's size; null data leaves both the
                // list and the empty view unchanged.
                it.data?.let { data ->
                    requireView().rv_resources_web.setEmptyView(requireView().tv_no_web_resources, data.size)
                    (requireView().rv_resources_web.adapter as ResourcesAdapter).addResourceList(data)
                }
            }

            ResourceState.ERROR -> {
                hideProgress()
                showAlert(Msg.ERROR_TITLE, it.message.toString())
            }
        }
    }

    // Apply the current resource filter and reload the list.
    private fun updateFilter() {
        // For example, a new view runs init, which sets this to null. The first onResume then
        // turns it into "" without a second load. A later resume or shared-flag change takes this
        // branch and reloads from page one.
        if (vm.oldCategoryIds != null) {
            val category = Constant.RESOURCE_FILTER
            onFilterResult(!category.isNullOrBlank())
            filterActive = !category.isNullOrBlank()
            sharedVm.setActive(filterActive)

            // Only a non-null filter is stored, so clearing the filter leaves the previous value
            // in oldCategoryIds.
            if (vm.oldCategoryIds != category && category != null) {
                vm.oldCategoryIds = Constant.RESOURCE_FILTER
            }
            clearAll()
            getWebResources()
        } else {
            vm.oldCategoryIds = ""
        }
    }

    /**
     * Called when a web resource is clicked; opens it in ResourceViewActivity
     */

    override fun invoke(resource: DResource) {
        // The resource is passed as an Intent extra, so putExtra accepts it only because DResource
        // is Parcelable or Serializable.
        val intent = Intent(context, ResourceViewActivity::class.java)
        intent.putExtra(Constant.RESOURCE_DATA, resource)
        context?.startActivity(intent)
    }

    override fun clearLayout(): ConstraintLayout {
        // This and clearView return views from this fragment's layout, so requireView() throws if
        // they are called while the view does not exist.
        return requireView().cl_web_filter_base
    }

    override fun filterImage(): ImageView {
        // Casts the parent fragment to ResourceFragment and returns that fragment's filter icon;
        // the cast throws if this fragment is hosted anywhere else.
        return (parentFragment as ResourceFragment).filterImage()
    }

    override fun clearView(): TextView {
        return requireView().tv_clear_web_resource
    }
}
