/*
 * Shows the user's own glossary entries in a paged RecyclerView with section headers and an
 * alphabet index, fetching them through GlossaryViewModel and rebuilding the list when other
 * screens report changes. Every Resource state from the view model goes to observerGetMyGlossary,
 * which appends each page to the adapter and records entry names in categoryData for the alphabet
 * lookup. Scrolling near the end raises vm.currentPage and fetches again. clearAll resets the
 * adapter, the names and the page to 1 before any full reload. Results from the explanation and
 * filter screens arrive in onActivityResult, which clears and reloads; the filter result also sets
 * vm.categoryIds.
 */
package au.com.mivalix.app.presentation.glossary.my_glossary

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DGlossary
import au.com.mivalix.app.presentation.common.ExplanationActivity
import au.com.mivalix.app.presentation.filter.Filter
import au.com.mivalix.app.presentation.filter.FilterActivity
import au.com.mivalix.app.presentation.flash_cards.FlashCardsActivity
import au.com.mivalix.app.presentation.glossary.GlossaryAdapter
import au.com.mivalix.app.presentation.glossary.GlossaryViewModel
import au.com.mivalix.app.presentation.glossary.RecyclerSectionItemDecoration
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.RequestCodes
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.ResultCodes
import au.com.mivalix.presentation.extensions.PaginationScrollListener
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.setEmptyView
import au.com.mivalix.presentation.extensions.dpToPx
import au.com.mivalix.presentation.extensions.setActionBar

import com.alphabetik.Alphabetik

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implementing (DGlossary) -> Unit lets the activity itself be handed to GlossaryAdapter as its
 * tap callback, which lands in invoke.
 */
class MyGlossaryActivity : BaseActivity(), (DGlossary) -> Unit, Filter {

    private val vm by viewModel<GlossaryViewModel>()
    /**
     * Names of every entry loaded so far, in arrival order across pages; it grows with each
     * successful page and is emptied only by clearAll.
     */
    private var categoryData: ArrayList<String> = ArrayList()
    private var filterMenuItem: MenuItem? = null
    override fun clearLayout(): ConstraintLayout = findViewById<ConstraintLayout>(R.id.clear_wrapper)
    override fun clearView(): TextView = findViewById<TextView>(R.id.tv_clear)
    /**
     * No filter image view is supplied, so the Filter contract gets null here.
     */
    override fun filterImage(): ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_glossary)
        init()
        setToolbar()
    }

    /**
     * Called by GlossaryAdapter when an entry is tapped. The glossary request code links the result
     * to the reload handled in onActivityResult.
     */
    override fun invoke(myGlossary: DGlossary) {
        val intent = Intent(this, ExplanationActivity::class.java)
        intent.putExtra(Constant.MY_GLOSSARY_DATA, myGlossary)
        startActivityForResult(intent, RequestCodes.GLOSSARY_REQUEST_CODE)
    }

    private fun init() {
        // The observer is attached before the first fetch, so the LOADING state of that first
        // request already reaches observerGetMyGlossary.
        vm.liveDataGlossary.observe(this, Observer { resource -> observerGetMyGlossary(resource) })
        getMyGlossaries()
        setAdapter()
        setAlphabet()
        // The clear action empties the list, drops the category filter and fetches again from page
        // 1.
        initFilterViews {
            clearAll()
            vm.categoryIds = null
            getMyGlossaries()
        }
    }

    private fun setToolbar() {
        supportActionBar?.setActionBar(this, getString(R.string.label_my_glossary), true, true)
    }

    /**
     * Without a network only an alert is shown; the view model is not asked and its page and
     * filter stay as they were.
     */
    private fun getMyGlossaries() {
        if (isNetworkStatusAvailable(this)) {
            vm.getMyGlossaries()
        } else {
            showAlert(
                this,
                Msg.ALERT_TITLE,
                Msg.INTERNET_ISSUE
            )
        }
    }

    private fun setAdapter() {
        findViewById<RecyclerView>(R.id.rv_my_glossary).apply {
            // The adapter starts empty; pages are appended to it by observerGetMyGlossary.
            adapter = GlossaryAdapter(mutableListOf(), this@MyGlossaryActivity)
            layoutManager = LinearLayoutManager(applicationContext)
            addItemDecoration(
                RecyclerSectionItemDecoration(
                    30.dpToPx().toInt(),
                    true,
                    object : RecyclerSectionItemDecoration.SectionCallback {
                        override fun isSection(position: Int): Boolean {
                            // Both callbacks look the RecyclerView up again and cast its adapter,
                            // so the adapter set above must remain a GlossaryAdapter.
                            return findViewById<RecyclerView>(R.id.rv_my_glossary)
                                .let { (it.adapter as GlossaryAdapter).isHeader(position) }
                        }

                        override fun getSectionHeader(position: Int): CharSequence? {
                            return findViewById<RecyclerView>(R.id.rv_my_glossary).let {
                                (it.adapter as GlossaryAdapter).getHeaderForCurrentPosition(
                                    position
                                )
                            }
                        }
                    })
            )

            addOnScrollListener(object :
                PaginationScrollListener(layoutManager as LinearLayoutManager) {

                // The page counter is advanced before fetching, so the fetch requests the next
                // page and its entries are appended to the adapter. With no network nothing is
                // fetched, so the page stays.
                override fun loadMoreItems() {
                    if (isNetworkStatusAvailable(this@MyGlossaryActivity)) vm.currentPage += 1
                    getMyGlossaries()
                }

                override fun isLastPage(): Boolean {
                    // Paging stops once the current page equals the last page; for example, with
                    // lastPage 3 and two loads after page 1, currentPage is 3 and no further load
                    // is asked for.
                    return vm.currentPage == vm.lastPage
                }

                override fun isLoading(): Boolean {
                    return vm.isLoading
                }
            })

        }
    }

    private fun setAlphabet() {
        findViewById<Alphabetik>(R.id.sectionIndex).onSectionIndexClickListener(object :
            Alphabetik.SectionIndexClickListener {
            override fun onItemClick(view: View, position: Int, letter: String?) {
                // The tapped letter is bolded even when no entry starts with it; in that case the
                // index returns -1 and the list does not move.
                val scrollTo = getPositionFromData(letter!!)
                findViewById<Alphabetik>(R.id.sectionIndex).setLetterToBold(letter)
                if (scrollTo == -1) {
                    return
                }
                findViewById<RecyclerView>(R.id.rv_my_glossary).smoothScrollToPosition(scrollTo)
            }
        })
    }

    // Index of the first loaded entry whose name starts with the given letter, or -1
    private fun getPositionFromData(character: String): Int {
        var index = 0
        for (name in categoryData) {
            // The comparison is on the first character as text and is case-sensitive; for example,
            // with categoryData ["Apple", "Bond"] the letter "B" gives 1 and "b" gives -1.
            if (name[0].toString() == character)
                return index
            ++index
        }
        return -1
    }


    private fun observerGetMyGlossary(resource: Resource<List<DGlossary>>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                resource.data?.let { it ->
                    for (x in it.indices) categoryData.add(it[x].name ?: it[x].title!!)
                    findViewById<RecyclerView>(R.id.rv_my_glossary).let { rvCategories ->
                        val tvNoMyGlossary: TextView = findViewById(R.id.tv_no_my_glossary)
                        // The empty view is decided from the size of the page just received, not
                        // from the total loaded.
                        setEmptyView(rvCategories, tvNoMyGlossary, it.size)
                        (rvCategories.adapter as GlossaryAdapter).addGlossaryList(it)
                    }
                }
            }
            // On error the progress is hidden and the message shown, while entries already loaded
            // stay in the list.
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(
                    this,
                    Msg.ALERT_TITLE,
                    resource.message.toString()
                )
            }
        }
    }

    private fun clearAll() {
        (findViewById<RecyclerView>(R.id.rv_my_glossary).adapter as GlossaryAdapter).clear()
        categoryData.clear()
        // Resetting the page makes the next fetch start from page 1; vm.categoryIds is left alone,
        // so each caller sets or keeps the filter itself.
        vm.currentPage = 1
    }

    private fun gotoFilters() {
        val intent = Intent(this, FilterActivity::class.java)
        // The active category filter, if any, is passed on so the filter screen opens with it.
        vm.categoryIds?.let {
            intent.putExtra(Constant.FILTER_RESULTS, it)
        }
        startActivityForResult(intent, RequestCodes.FILTER_REQUEST_CODE)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_filters, menu)
        // Both items from menu_filters are hidden after inflation, so this screen shows neither
        // action in its menu.
        menu?.findItem(R.id.action_flash_cards)?.let {
            it.isVisible = false
        }
        menu?.findItem(R.id.action_filters)?.let { it ->
            it.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filters -> {
                gotoFilters()
            }
            R.id.action_flash_cards -> {
                gotoFlashCards()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun gotoFlashCards() {
        startActivity(Intent(this, FlashCardsActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The explanation screen's glossary and flash-card results both clear the list and reload it
        // from page 1.
        if (requestCode == RequestCodes.GLOSSARY_REQUEST_CODE && resultCode == ResultCodes.GLOSSARY_RESULT_CODE) {
            clearAll()
            getMyGlossaries()
        }
        if (requestCode == RequestCodes.GLOSSARY_REQUEST_CODE && resultCode == ResultCodes.FLASH_CARD_RESULT_CODE) {
            clearAll()
            getMyGlossaries()
        }

        // A filter result always clears the list and reloads from page 1; a non-empty result
        // string becomes the category filter and onFilterResult gets true, while missing data or
        // an empty string removes the filter and onFilterResult gets false.
        if (requestCode == RequestCodes.FILTER_REQUEST_CODE && resultCode == ResultCodes.FILTER_RESULT_CODE) {
            clearAll()
            if (data != null) {
                if (data.getStringExtra(Constant.FILTER_RESULTS)!! != "") {
                    vm.categoryIds = data.getStringExtra(Constant.FILTER_RESULTS)!!
                    onFilterResult(true)
                } else {
                    vm.categoryIds = null
                    onFilterResult(false)
                }
            } else {
                vm.categoryIds = null
                onFilterResult(false)
            }
            // The reload runs after vm.categoryIds is set, so the first page fetched already uses
            // the new filter.
            getMyGlossaries()
        }
    }

}
