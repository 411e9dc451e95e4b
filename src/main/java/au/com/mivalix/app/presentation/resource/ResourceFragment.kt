/*
 * Builds the three-page pager and its tabs once the view exists, and wires the filter icon to open
 * FilterActivity. The filter result comes back through onActivityResult, which writes it into
 * Constant.RESOURCE_FILTER rather than handing it to any page.
 */
package au.com.mivalix.app.presentation.resource

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import au.com.mivalix.app.R
import au.com.mivalix.app.presentation.filter.FilterActivity
import au.com.mivalix.core.base.BaseFragment
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.RequestCodes
import au.com.mivalix.presentation.ResultCodes
import com.google.android.material.tabs.TabLayout

/**
 * The resources tab: All, YouTube and Websites pages, and the filter icon that they share. The
 * chosen categories go to Constant.RESOURCE_FILTER, which each page applies when it resumes.
 */
class ResourceFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_resource, container, false)

    override fun onViewCreated() {
        val titles = listOf(au.com.mivalix.R.string.tab_all, au.com.mivalix.R.string.tab_youtube, au.com.mivalix.R.string.tab_websites)
        val pager = requireView().findViewById<ViewPager>(R.id.vp_resources)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed;
        // neighbouring pages are created but held at started.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size
            // Positions follow titles: 0 is All, 1 is YouTube, and 2 falls to the else branch for
            // websites.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> AllFragment()
                1 -> YouTubeFragment()
                else -> WebSitesFragment()
            }
            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        requireView().findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
        filterImage().setOnClickListener {
            val intent = Intent(context, FilterActivity::class.java)
            // The extra's key is also its value.
            intent.putExtra(Constant.FILTER_RESOURCES_RESULTS, Constant.FILTER_RESOURCES_RESULTS)
            // The current filter is attached only when one has been set.
            Constant.RESOURCE_FILTER?.let { intent.putExtra(Constant.FILTER_RESULTS, it) }
            startActivityForResult(intent, RequestCodes.FILTER_REQUEST_CODE)
        }
    }

    /**
     * Calls requireView(), so it throws if used before the view is created or after it is
     * destroyed.
     */
    fun filterImage(): ImageView = requireView().findViewById(R.id.btn_filter)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCodes.FILTER_REQUEST_CODE && resultCode == ResultCodes.FILTER_RESULT_CODE) {
            // Missing data or a missing extra sets the filter to null, which clears it. Any other
            // result code or request code leaves the filter as it was.
            Constant.RESOURCE_FILTER = data?.getStringExtra(Constant.FILTER_RESULTS)
        }
    }

    companion object {
        fun newInstance() = ResourceFragment()
    }
}
