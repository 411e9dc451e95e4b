/*
 * Shows a paged glossary list with an alphabet index, fed by GlossaryViewModel's LiveData. Each
 * resume empties the adapter, the name list and the page counter, then asks the view model for
 * page 1 if the network is up. The observer appends every successful page to both the adapter and
 * categoryData. Scrolling near the end raises the page and fetches again, and tapping a letter
 * scrolls to the first loaded name that starts with it. Filter choices made in FilterActivity are
 * stored in vm.categoryIds, and the reload on the next resume uses them.
 */
package au.com.mivalix.app.presentation.glossary

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DGlossary
import au.com.mivalix.app.presentation.common.ExplanationActivity
import au.com.mivalix.app.presentation.filter.Filter
import au.com.mivalix.app.presentation.filter.FilterActivity
import au.com.mivalix.app.presentation.glossary.my_glossary.MyGlossaryActivity
import au.com.mivalix.core.base.BaseFragment
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.RequestCodes
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.ResultCodes
import au.com.mivalix.presentation.SnapStartSmoothScroller
import au.com.mivalix.presentation.extensions.PaginationScrollListener
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.setEmptyView
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.dpToPx

import com.alphabetik.Alphabetik

import java.util.Locale

import kotlinx.android.synthetic.main.fragment_glossary.*
import kotlinx.android.synthetic.main.fragment_glossary.view.*

import org.koin.androidx.viewmodel.ext.android.viewModelByClass

/**
 * The class is itself the item-click callback handed to GlossaryAdapter, and it implements Filter
 * by supplying the filter button and the clear views.
 */
class GlossaryFragment : BaseFragment(), View.OnClickListener,
    (DGlossary) -> Unit, Filter {

    companion object {
        fun newInstance(type: String) = GlossaryFragment().apply {
            glossaryType = type
        }

        const val TAG = "glossary"
    }

    private var glossaryType: String? = null
    private val vm by viewModelByClass(GlossaryViewModel::class)
    /**
     * Holds one display name per loaded entry, in load order, and is used only to turn a tapped
     * letter into a list position; clearAll empties it together with the adapter.
     */
    private val categoryData = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_glossary, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once in onCreate against the fragment's lifecycle, so one observer serves
        // every reload of the view.
        vm.liveDataGlossary.observe(this, Observer { observerGetAllGlossaries(it) })
    }

    /**
     * BaseFragment's no-argument hook; by then the synthetic view references used in init resolve.
     */
    override fun onViewCreated() {
        init()
    }

    private fun init() {
        setAdapter()
        setAlphabet()
        // When the filter is cleared, the category filter is dropped and the list reloads from
        // page 1.
        initFilterViews {
            vm.categoryIds = null
            clearAll()
            getAllGlossaries()
        }
        btn_go_to_my_glossary.setOnClickListener(this)
        btn_glossary_filter.setOnClickListener(this)
    }

    private fun setAlphabet() {
        alphaSectionIndex.onSectionIndexClickListener(object :
            Alphabetik.SectionIndexClickListener {

            override fun onItemClick(view: View?, index: Int, characterAtIndex: String?) {
                val smoothScroller = SnapStartSmoothScroller(requireContext())
                // A null letter throws here; for example, with names ["apple", "Banana"], tapping
                // "B" gives position 1.
                val position = getPositionFromData(characterAtIndex!!)
                alphaSectionIndex.setLetterToBold(characterAtIndex)

                // -1 is "no match": no scroll happens then.
                if (position != -1) {
                    smoothScroller.targetPosition = position
                    requireView().rv_glossary.layoutManager?.startSmoothScroll(smoothScroller)
                }
            }
        })
    }

    /**
     * Returns the index in categoryData of the first name whose uppercased first letter equals the
     * tapped letter, or -1 when no name matches.
     */
    private fun getPositionFromData(character: String): Int {
        for ((index, e) in categoryData.withIndex()) {
            // A name of "apple" yields "A" under UK uppercasing, while an empty name yields "",
            // which matches no letter.
            val firstLetterString = e.take(1).toUpperCase(Locale.UK)
            if (firstLetterString == character) {
                return index
            }
        }
        return -1
    }

    override fun onPause() {
        super.onPause()
        rv_glossary.stopScroll()
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including a return from the explanation, My Glossary or filter screens,
        // discards the loaded pages and starts over from page 1.
        clearAll()
        getAllGlossaries()
        rv_glossary.stopScroll()
    }

    private fun getAllGlossaries() {
        // With no attached context nothing happens, and when offline only an alert is shown and no
        // request is made.
        context?.apply {
            if (this.isNetworkStatusAvailable()) {
                vm.getAllGlossaries()
            } else {
                showAlert(
                    this@GlossaryFragment,
                    Msg.ALERT_TITLE,
                    Msg.INTERNET_ISSUE
                )
            }
        }
    }

    private fun setAdapter() {
        // The adapter starts empty, and the observer fills it page by page.
        requireView().rv_glossary.adapter = GlossaryAdapter(arrayListOf(), this)
        requireView().rv_glossary.layoutManager = LinearLayoutManager(context)
        // Section headers are 30dp tall, and for each position the decoration asks the adapter
        // whether it starts a section and what header text to draw.
        rv_glossary.addItemDecoration(
            RecyclerSectionItemDecoration(
                dpToPx(30).toInt(),
                true,
                object : RecyclerSectionItemDecoration.SectionCallback {
                    override fun isSection(position: Int): Boolean {
                        return (requireView().rv_glossary.adapter as GlossaryAdapter).isHeader(
                            position
                        )
                    }

                    override fun getSectionHeader(position: Int): CharSequence {
                        return (requireView().rv_glossary.adapter as GlossaryAdapter).getHeaderForCurrentPosition(
                            position
                        )
                    }

                }
            ))
        requireView().rv_glossary.addOnScrollListener(object :
            PaginationScrollListener(requireView().rv_glossary.layoutManager as LinearLayoutManager) {

            override fun loadMoreItems() {
                // The page number is advanced before the fetch, so the request asks for the next
                // page. With no network nothing is fetched, so the page stays.
                if (context?.isNetworkStatusAvailable() == true) vm.currentPage++
                getAllGlossaries()
            }

            // Paging stops once the current page equals the view model's last page, and isLoading
            // keeps a second fetch from starting while one is in flight.
            override fun isLastPage(): Boolean = vm.currentPage == vm.lastPage
            override fun isLoading(): Boolean = vm.isLoading
        })

    }

    /**
     * LOADING shows progress and ERROR hides it and shows the message; a SUCCESS with null data
     * only hides progress.
     */
    private fun observerGetAllGlossaries(it: Resource<List<DGlossary>>) {
        when (it.state) {
            ResourceState.LOADING ->
                showProgress()
            ResourceState.SUCCESS -> {
                hideProgress()
                it.data?.let {
                    // Appends rather than replaces, so each page adds to the names already loaded.
                    // As in the adapter, an entry without a name goes by its title.
                    for (i in 0 until it.size) {
                        categoryData.add(it[i].name ?: it[i].title.orEmpty())
                    }
                    // The empty view is judged on the size of the page just received, not on the
                    // total loaded so far.
                    requireView().rv_glossary.setEmptyView(
                        requireView().tv_no_glossary,
                        it.size
                    )
                    ((requireView().rv_glossary.adapter) as GlossaryAdapter).addGlossaryList(it)

                }
            }
            ResourceState.ERROR ->
                hideProgress().run {
                    showAlert(this@GlossaryFragment, Msg.ERROR_TITLE, it.message.toString())

                }
        }
    }


    /**
     * The page is reset to 1, so the next getAllGlossaries call fetches the first page; this needs
     * the adapter that setAdapter installs, or the cast fails.
     */
    private fun clearAll() {
        ((requireView().rv_glossary.adapter) as GlossaryAdapter).clear()
        categoryData.clear()
        vm.currentPage = 1
    }

    /**
     * Opens the explanation screen with the tapped entry as an extra; no result from it is read
     * here, and the list simply reloads on resume.
     */
    override fun invoke(glossary: DGlossary) {
        val intent = Intent(context, ExplanationActivity::class.java)
        intent.putExtra(Constant.GLOSSARY_DATA, glossary)
        startActivityForResult(intent, RequestCodes.GLOSSARY_REQUEST_CODE)
    }

    /**
     * Filter
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_go_to_my_glossary -> {
                context?.apply {
                    startActivity(Intent(context, MyGlossaryActivity::class.java))
                }
            }
            R.id.btn_glossary_filter -> {
                gotoFilter()
            }
        }
    }

    private fun gotoFilter() {
        val intent = Intent(context, FilterActivity::class.java)
        // Passes the flag key as its own value so the filter screen knows it serves glossaries,
        // and passes the current category ids, when there are any, so the screen can preselect
        // them.
        intent.putExtra(Constant.FILTER_GLOSSARY_RESULTS, Constant.FILTER_GLOSSARY_RESULTS)
        vm.categoryIds?.apply { intent.putExtra(Constant.FILTER_RESULTS, this) }
        startActivityForResult(intent, RequestCodes.FILTER_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads on the resume that follows, with the filter set here.
        if (requestCode == RequestCodes.FILTER_REQUEST_CODE && resultCode == ResultCodes.FILTER_RESULT_CODE) {
            data?.apply {
                // An empty string from the filter screen means no categories, so categoryIds is
                // set to null, as it is when no data comes back; the extra must be present, or the
                // non-null assertion throws.
                if (this.getStringExtra(Constant.FILTER_RESULTS)!! != "") {
                    vm.categoryIds = getStringExtra(Constant.FILTER_RESULTS)!!
                    onFilterResult(true)
                } else {
                    vm.categoryIds = null
                    onFilterResult(false)
                }
            } ?: kotlin.run {
                vm.categoryIds = null
                onFilterResult(false)
            }
        }
    }

    /**
     * These three accessors give the Filter interface the views it needs to show or hide the clear
     * control and the filter icon.
     */
    override fun clearView(): TextView {
        return requireView().tv_clear
    }

    override fun clearLayout(): ConstraintLayout {
        return requireView().clear_wrapper
    }

    override fun filterImage(): ImageView {
        return requireView().btn_glossary_filter
    }

}
