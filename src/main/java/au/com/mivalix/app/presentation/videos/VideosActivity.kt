/*
 * Shows a paged, searchable list of videos and opens a preview for a tapped one. onCreate sets up
 * the toolbar, the RecyclerView with its adapter, scroll paging and the search box, then observes
 * the view model's LiveData and asks for the first page. Paging state, search key and video type
 * live in the view model. The activity changes them and calls getVideos, and each SUCCESS result
 * is appended to the adapter. A new search first clears the adapter and resets the page to 1.
 */
package au.com.mivalix.app.presentation.videos

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DPremiumVideo
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.ItemSpaceDecoration
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.VideoType
import au.com.mivalix.presentation.extensions.PaginationScrollListener
import au.com.mivalix.presentation.extensions.getStringTrim
import au.com.mivalix.presentation.extensions.hideKeyboard
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.setActionBar
import au.com.mivalix.presentation.extensions.setEmptyView
import au.com.mivalix.presentation.extensions.showAlert
import kotlinx.android.synthetic.main.activity_videos.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity itself is the item-click callback handed to VideosAdapter.
 */
class VideosActivity : BaseActivity(), (DPremiumVideo) -> Unit {
    override fun invoke(video: DPremiumVideo) {
        // Tapping a video without a URL does nothing.
        if (video.videoUrl != null) {
            VideoPreviewActivity.startVideoActivity(this, video.videoUrl!!)
        }
    }

    private val vm by viewModel<PremiumVideosViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videos)
        setToolbar()
        // setAdapter runs before init so rv_videos.adapter is already a VideosAdapter when the
        // observer casts it on SUCCESS.
        setAdapter()
        init()
    }

    private fun init() {
        // The observer is registered before the first getVideos call, so the LOADING state and the
        // result for page one reach observerGetVideos.
        vm.liveData.observe(this, Observer { observerGetVideos(it) })
        // The package value from handlePackages is mapped onto the view model's video type before
        // the first getVideos call below.
        handlePackages {
            setType(it)
        }
        getVideos()
    }

    private fun setToolbar() {
        supportActionBar?.let {
            setActionBar(
                it,
                this,
                getString(R.string.title_videos),
                true,
                true
            )
        }
        // Elevation is set to zero so the action bar casts no shadow above the list.
        supportActionBar?.elevation = 0F
    }

    private fun setAdapter() {
        rv_videos.adapter = VideosAdapter(mutableListOf(), this)
        rv_videos.layoutManager = LinearLayoutManager(this)
        rv_videos.addItemDecoration(
            ItemSpaceDecoration(
                left = 20,
                right = 20,
                top = 20,
                bottom = 10
            )
        )
        rv_videos.addOnScrollListener(object :
            PaginationScrollListener(rv_videos.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                // The page is advanced before fetching, unless there is no network to fetch with.
                // SUCCESS appends results, so each page is added after the rows already shown.
                if (isNetworkStatusAvailable(this@VideosActivity)) vm.currentPage += 1
                getVideos()
            }

            // Paging stops once the view model's current page equals its last page, and
            // vm.isLoading keeps the listener from asking again while a request is running.
            override fun isLastPage(): Boolean = vm.currentPage == vm.lastPage
            override fun isLoading(): Boolean = vm.isLoading
        })

        et_search_video.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed; other editor actions return false so their
                // default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    clearAll()
                    // A blank query leaves searchKey null after clearAll, so the search reloads
                    // page 1 without a filter.
                    if (et_search_video.getStringTrim().isNotEmpty()) {
                        vm.searchKey = et_search_video.getStringTrim()
                    }
                    getVideos()
                    v?.let { hideKeyboard(it) }
                    return true
                }
                return false
            }
        })
    }

    private fun getVideos() {
        // With no network the request is skipped and only an alert is shown.
        if (isNetworkStatusAvailable(this)) vm.getVideos()
        else showAlert(
            this,
            Msg.ALERT_TITLE,
            Msg.INTERNET_ISSUE
        )
    }

    private fun observerGetVideos(resource: Resource<MutableList<DPremiumVideo>>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                resource.data?.let {
                    // The empty view is decided from the size of the batch just delivered.
                    setEmptyView(rv_videos, tv_no_videos, it.size)
                    (rv_videos.adapter as VideosAdapter).addList(it)
                }
            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(this, Msg.ALERT_TITLE, resource.message.toString())
            }
        }
    }

    /**
     * List, page and search key are reset together so the next getVideos starts a fresh query from
     * page 1.
     */
    private fun clearAll() {
        (rv_videos.adapter as VideosAdapter).clear()
        vm.currentPage = 1
        vm.searchKey = null
    }

    // Maps the selected package to a video type
    private fun setType(type: Int) {
        when (type) {
            // Any other type leaves vm.videoType unchanged.
            Constant.PACKAGE_BASIC -> vm.videoType = VideoType.BASIC
            Constant.PACKAGE_PREMIUM -> vm.videoType = VideoType.ALL
        }
    }

}
