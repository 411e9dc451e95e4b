/*
 * Shows a paged, searchable and filterable list of YouTube resources and opens one when it is
 * tapped. Observers set in onCreate pass each ResourcesViewModel result to observerGetResources,
 * which appends pages to the ResourcesAdapter. A shared view model carries whether a filter is
 * active across fragments. init wires the view, and each resume runs updateFilter, which reads the
 * global Constant.RESOURCE_FILTER, resets paging and search through clearAll, and fetches again.
 * The adapter calls back into invoke because the fragment itself is the item-click function.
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
import au.com.mivalix.presentation.extensions.hideKeyboard
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.setEmptyView
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.stringTrim
import kotlinx.android.synthetic.main.fragment_you_tube.view.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class YouTubeFragment : BaseFragment(), (DResource) -> Unit, Filter {

    override fun clearLayout(): ConstraintLayout {
        return requireView().cl_youtube_filter_base as ConstraintLayout
    }
    override fun clearView(): TextView {
        return requireView().tv_clear_youtube_resource as TextView
    }
    override fun filterImage(): ImageView {
        // The filter icon belongs to the parent, so the cast holds only while this fragment sits
        // inside a ResourceFragment.
        return (parentFragment as ResourceFragment).filterImage()
    }

    /**
     * Mirrors the last value pushed to sharedVm. It is set before setActive, so this fragment's
     * own observer sees an equal value and does not reload a second time.
     */
    private var filterActive = false
    val vm by viewModel<ResourcesViewModel>()
    private val sharedVm by sharedViewModel<SharedViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_you_tube, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed once, in onCreate, so a view made anew adds no observer.
        vm.liveDataYouTube.observe(this, Observer { observerGetResources(it) })
        // Reloads only when the shared flag differs from this fragment's own, as when another
        // fragment sharing the model has changed it.
        sharedVm.liveDataFilterActive.observe(this, Observer { obj -> if (obj != filterActive) updateFilter() })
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
        getYouTubeResources()
        setAdapter()
        // Clearing the filter drops the global filter, the listed items, the page count and any
        // search key, then fetches page one unfiltered.
        initFilterViews {
            Constant.RESOURCE_FILTER = null
            clearAll()
            getYouTubeResources()
        }
    }

    private fun getYouTubeResources() {
        // Nothing is fetched or shown while the fragment has no context. Without a network, an
        // alert replaces the request.
        context?.let {
            if (it.isNetworkStatusAvailable())
                vm.getYouTubeResources()
            else
                showAlert(Msg.ALERT_TITLE, Msg.INTERNET_ISSUE)
        }
    }

    private fun setAdapter() {
        // The list starts empty and the observer appends each page to it. This fragment is passed
        // as the click handler.
        requireView().rv_resources_youtube.adapter = ResourcesAdapter(ArrayList(), this)

        requireView().rv_resources_youtube.layoutManager = LinearLayoutManager(context)
        requireView().rv_resources_youtube.addOnScrollListener(object :
            PaginationScrollListener(requireView().rv_resources_youtube.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                // The page advances before the fetch, unless there is no network to fetch with; the
                // observer appends that page through addResourceList.
                if (context?.isNetworkStatusAvailable() == true) vm.currentPage += 1
                getYouTubeResources()
            }

            // Paging stops once the current page equals vm.lastPage, for example page 4 of 4.
            override fun isLastPage() = vm.currentPage == vm.lastPage

            override fun isLoading() = vm.isLoading

        })

        requireView().et_search_youTube_resources.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // clearAll nulls the search key first, so a blank or spaces-only query reloads
                // page one with no search term.
                clearAll()
                if (requireView().et_search_youTube_resources.stringTrim.isNotEmpty())
                    vm.searchKey = requireView().et_search_youTube_resources.stringTrim
                getYouTubeResources()
                v?.hideKeyboard()
                // Returning true consumes the search action. Any other IME action returns false
                // and is left to default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun clearAll() {
        (requireView().rv_resources_youtube.adapter as ResourcesAdapter).clear()
        vm.currentPage = 1
        vm.searchKey = null
    }

    private fun observerGetResources(it: Resource<List<DResource>>) {
        when (it.state) {
            ResourceState.LOADING -> showProgress()
            ResourceState.SUCCESS -> {
                hideProgress()
                it.data?.let { list ->
                    requireView().rv_resources_youtube.setEmptyView(requireView().tv_no_youtube_resources, list.size)
                    (requireView().rv_resources_youtube.adapter as ResourcesAdapter).addResourceList(list)
                }
            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(Msg.ERROR_TITLE, it.message.toString())
            }
        }
    }

    // The first call only records an initial filter state; later calls reload with the current filter.
    private fun updateFilter() {
        if (vm.oldCategoryIds != null) {
            val filter = Constant.RESOURCE_FILTER
            onFilterResult(!filter.isNullOrBlank())
            filterActive = !filter.isNullOrBlank()
            sharedVm.setActive(filterActive)
            // Only a non-null, changed filter is recorded. A null filter leaves the old value,
            // which stays non-null, so later resumes keep reloading. For example, once the first
            // resume has stored an empty string, a new non-blank filter turns the filter view on,
            // is stored, and the list reloads.
            if (vm.oldCategoryIds != filter && filter != null) {
                vm.oldCategoryIds = Constant.RESOURCE_FILTER
            }
            // Every later call resets paging and search and refetches, even when the filter has
            // not changed.
            clearAll()
            getYouTubeResources()
        } else {
            vm.oldCategoryIds = ""
        }
    }

    override fun invoke(resource: DResource) {
        // The adapter calls this when an item is tapped. The tapped resource goes to
        // ResourceViewActivity under Constant.RESOURCE_DATA.
        val intent = Intent(context, ResourceViewActivity::class.java)
        intent.putExtra(Constant.RESOURCE_DATA, resource)
        context?.startActivity(intent)
    }
}
