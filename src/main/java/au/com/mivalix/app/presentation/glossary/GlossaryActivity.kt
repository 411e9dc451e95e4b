/*
 * Shows one of two paged glossary lists, key actions (command terms) or study designs, chosen once
 * from the launching intent's action and backed by GlossaryViewModel. onCreate subscribes to both
 * of the view model's LiveData streams before init installs the matching adapter. Each successful
 * page is appended to that adapter and its names to categoryData, which the alphabet index
 * searches to find a scroll target. Every onResume resets the adapter, categoryData and page to 1
 * and fetches again, so the first load and each return from the filter or explanation screens
 * start from page one, with vm.categoryIds carrying any active filter.
 */
package au.com.mivalix.app.presentation.glossary

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DKeyAction
import au.com.mivalix.app.domain.model.DStudyDesign
import au.com.mivalix.app.presentation.common.ExplanationActivity
import au.com.mivalix.app.presentation.filter.Filter
import au.com.mivalix.app.presentation.filter.FilterActivity
import au.com.mivalix.app.presentation.glossary.my_glossary.MyGlossaryActivity
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.RequestCodes
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.ResultCodes
import au.com.mivalix.presentation.SnapStartSmoothScroller
import au.com.mivalix.presentation.extensions.PaginationScrollListener
import au.com.mivalix.presentation.extensions.dpToPx
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.setActionBar
import au.com.mivalix.presentation.extensions.setEmptyView
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.showSpannedAlert
import com.alphabetik.Alphabetik
import kotlinx.android.synthetic.main.activity_glossary.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * The Filter overrides near the end supply the clear wrapper, filter button and clear label; init
 * hands initFilterViews a block that drops the category filter and reloads from page one.
 */
class GlossaryActivity : BaseActivity(), View.OnClickListener, Filter {

    /**
     * Set only by setCommandTermsGlossary or setStudyDesignGlossary; it stays null if the intent
     * action matches neither, and then clearAll, gotoFilter and the clear block leave the list
     * alone.
     */
    private var glossaryType: String? = null
    private val vm : GlossaryViewModel by viewModel()
    /**
     * Names of every loaded item in load order, kept across pages until clearAll;
     * getPositionFromData treats its indices as adapter positions when it picks a scroll target.
     */
    private val categoryData: ArrayList<String> = ArrayList()

    companion object {
        // The action must be Constant.GLOSSARY_STUDY_DESIGN or Constant.GLOSSARY_COMMAND_TERMS for
        // init to set up a list.
        fun startActivity(
            context: Context,
            action: String
        ) {
            val intent = Intent(context, GlossaryActivity::class.java)
            intent.action = action
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_glossary)
        // Observers are registered before init, and the first fetch only happens in onResume, so
        // no result arrives before an observer exists.
        vm.liveDataKeyAction.observe(this, Observer { observerGetKeyAction(it) })
        vm.liveDataStudyDesign.observe(this, Observer { observerGetStudyDesign(it) })
        init()
    }

    private fun init() {
        // The when has no else branch, so for any other action no adapter or scroll listener is
        // installed.
        when (intent.action) {
            Constant.GLOSSARY_STUDY_DESIGN -> setStudyDesignGlossary()
            Constant.GLOSSARY_COMMAND_TERMS -> setCommandTermsGlossary()
        }
        setToolbar()
        setAlphabet()
        // The block runs when the filter is cleared: categoryIds goes back to null first, so the
        // page-one fetch that follows is unfiltered.
        initFilterViews {
            vm.categoryIds = null
            clearAll()
            if(glossaryType == Constant.GLOSSARY_COMMAND_TERMS) getKeyAction()
            else if(glossaryType == Constant.GLOSSARY_STUDY_DESIGN) getStudyDesign()
        }
        ic_back.setOnClickListener(this)
        btn_go_to_my_glossary.setOnClickListener(this)
        btn_glossary_filter.setOnClickListener(this)
        iv_glossary.setOnClickListener(this)
    }

    private fun setToolbar() {
        supportActionBar?.setActionBar(this, getString(R.string.title_glossary), true, true)
    }

    private fun setAlphabet() {
        alphaSectionIndex.onSectionIndexClickListener(object : Alphabetik.SectionIndexClickListener{
            override fun onItemClick(view: View, position: Int, character: String) {
                val smoothScroller = SnapStartSmoothScroller(this@GlossaryActivity)
                // getPositionFromData gives -1 when no loaded name starts with the letter, for
                // example when those names sit on a page not yet fetched; the letter is still
                // bolded before the early return.
                val scrollPosition = getPositionFromData(character)
                alphaSectionIndex.setLetterToBold(character)
                if (scrollPosition == -1) {
                    return
                }
                smoothScroller.targetPosition = scrollPosition
                rv_glossary.layoutManager?.startSmoothScroll(smoothScroller)
            }

        })
    }

    /**
     * Linear scan for the first name whose upper-cased first character equals the tapped letter;
     * with ["Analyse", "apply", "compare"] and "C" it returns 2, since "compare" upper-cases to
     * "C".
     */
    private fun getPositionFromData(character: String): Int {
        var index = 0
        for (item in categoryData) {
            val firstCharacter: String = item[0].toString().toUpperCase(Locale.UK)
            if (firstCharacter == character) {
                return index
            }
            index++
        }
        return -1
    }

    private fun setCommandTermsGlossary(){
        cl_glossary_title_base.visibility = View.VISIBLE
        tv_glossary_type.text = getString(R.string.label_command_terms)
        // The info icon is made visible only on this path.
        iv_glossary.visibility = View.VISIBLE
        glossaryType = Constant.GLOSSARY_COMMAND_TERMS
        setKeyActionAdapter()
    }

    private fun setStudyDesignGlossary(){
        cl_glossary_title_base.visibility = View.VISIBLE
        tv_glossary_type.text = getString(R.string.label_study_design)
        glossaryType = Constant.GLOSSARY_STUDY_DESIGN
        setStudyDesignAdapter()
    }

    private fun getKeyAction() {
        // Without a network the alert is shown and no request is made, so vm.isLoading and the
        // page number stay as they were.
        if(isNetworkStatusAvailable()) vm.getKeyAction()
        else showAlert(Msg.ALERT_TITLE, Msg.INTERNET_ISSUE)
    }

    private fun getStudyDesign() {
        if(isNetworkStatusAvailable()) vm.getStudyDesign()
        else showAlert(Msg.ALERT_TITLE, Msg.INTERNET_ISSUE)
    }

    private fun setKeyActionAdapter(){
        // The adapter starts empty and is filled by observerGetKeyAction; a tap opens
        // ExplanationActivity with the tapped item, and onActivityResult ignores that request
        // code, but the resume on return reloads the list.
        rv_glossary.adapter = KeyActionAdapter(ArrayList()){  keyAction ->
            val intent = Intent(this@GlossaryActivity, ExplanationActivity::class.java)
            intent.putExtra(Constant.KEY_ACTION_DATA,keyAction )
            startActivityForResult(intent,RequestCodes.GLOSSARY_REQUEST_CODE)
        }
        rv_glossary.layoutManager = LinearLayoutManager(this)
        // The section callbacks read rv_glossary.adapter on every call and cast it, so they rely
        // on this adapter type staying installed.
        rv_glossary.addItemDecoration(
            RecyclerSectionItemDecoration(
                30.dpToPx().toInt(),
                true,
                object : RecyclerSectionItemDecoration.SectionCallback{
                    override fun isSection(position: Int): Boolean {
                        return (rv_glossary.adapter as KeyActionAdapter).isHeader(position)
                    }

                    override fun getSectionHeader(position: Int): CharSequence {
                        return (rv_glossary.adapter as KeyActionAdapter).getHeaderForCurrentPosition(position)
                    }

                }
            )
        )

        rv_glossary.addOnScrollListener(object :
            PaginationScrollListener(rv_glossary.layoutManager as LinearLayoutManager) {
            // The page number is advanced before the fetch, so the view model requests the next
            // page. With no network nothing is fetched, so the page stays.
            override fun loadMoreItems() {
                if (isNetworkStatusAvailable()) vm.currentPage += 1
                getKeyAction()
            }

            override fun isLastPage(): Boolean {
                // Paging stops once the page counter reaches lastPage exactly; with currentPage 3
                // and lastPage 3 no more loads are requested.
                return vm.currentPage == vm.lastPage
            }

            override fun isLoading(): Boolean {
                return vm.isLoading }
        })
    }

    private fun setStudyDesignAdapter(){
        // Same wiring as setKeyActionAdapter, with the item passed under STUDY_DESIGN_DATA and
        // filled by observerGetStudyDesign.
        rv_glossary.adapter = StudyDesignAdapter(ArrayList()){studyDesign ->
            val intent = Intent(this@GlossaryActivity, ExplanationActivity::class.java)
            intent.putExtra(Constant.STUDY_DESIGN_DATA,studyDesign )
            startActivityForResult(intent,RequestCodes.GLOSSARY_REQUEST_CODE)
        }
        rv_glossary.layoutManager = LinearLayoutManager(this)
        rv_glossary.addItemDecoration(
            RecyclerSectionItemDecoration(
                30.dpToPx().toInt(),
                true,
                object : RecyclerSectionItemDecoration.SectionCallback{
                    override fun isSection(position: Int): Boolean {
                        return (rv_glossary.adapter as StudyDesignAdapter).isHeader(position)
                    }

                    override fun getSectionHeader(position: Int): CharSequence {
                        return (rv_glossary.adapter as StudyDesignAdapter).getHeaderForCurrentPosition(position)
                    }

                }
            )
        )

        rv_glossary.addOnScrollListener(object :
            PaginationScrollListener(rv_glossary.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                // As in the key-action listener, the page advances only when a network is present,
                // so an offline attempt retries the same page later.
                if (isNetworkStatusAvailable()) vm.currentPage += 1
                getStudyDesign()
            }

            override fun isLastPage(): Boolean {
                return vm.currentPage == vm.lastPage
            }

            override fun isLoading(): Boolean {
                return vm.isLoading }
        })
    }

    private fun observerGetKeyAction(resource: Resource<List<DKeyAction>>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                this@GlossaryActivity.showProgress()
            }
            ResourceState.SUCCESS -> {
                this@GlossaryActivity.hideProgress()
                val keyActionList = resource.data
                keyActionList?.let {
                    // Each success appends, so categoryData grows page by page in the same order
                    // as the adapter; every name must be non-null or the !! throws.
                    for(i in 0 until keyActionList.size) categoryData.add(keyActionList[i].name!!)
                    // setEmptyView receives the size of this page alone, not the running total.
                    rv_glossary.setEmptyView(tv_no_glossary, keyActionList.size)
                    (rv_glossary.adapter as KeyActionAdapter).addKeyActionList(keyActionList)
                }

            }
            ResourceState.ERROR -> {
                this@GlossaryActivity.hideProgress()
                // Progress is hidden before the alert, so a failed load does not leave the spinner
                // showing.
                showAlert(Msg.ERROR_TITLE, resource.message.toString())
            }
        }

    }

    private fun observerGetStudyDesign(resource: Resource<List<DStudyDesign>>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                this@GlossaryActivity.showProgress()
            }
            ResourceState.SUCCESS -> {
                this@GlossaryActivity.hideProgress()
                val studyDesignList = resource.data
                studyDesignList?.let {
                    // Names are appended in the same order as the adapter's items, which keeps
                    // alphabet scrolling aligned with positions.
                    for(i in 0 until studyDesignList.size) categoryData.add(studyDesignList[i].name!!)
                    rv_glossary.setEmptyView(tv_no_glossary, studyDesignList.size)
                    (rv_glossary.adapter as StudyDesignAdapter).addStudyDesignList(studyDesignList) }
            }
            ResourceState.ERROR -> {
                this@GlossaryActivity.hideProgress()
                showAlert(Msg.ERROR_TITLE, resource.message.toString())
            }
        }
    }

    /**
     * Resets list, names and page but not vm.categoryIds, so an applied filter survives the reload
     * that follows.
     */
    private fun clearAll() {
        if(glossaryType == Constant.GLOSSARY_COMMAND_TERMS) {
            (rv_glossary.adapter as KeyActionAdapter).clear()
        } else if(glossaryType == Constant.GLOSSARY_STUDY_DESIGN) {
            (rv_glossary.adapter as StudyDesignAdapter).clear()
        }
        categoryData.clear()
        vm.currentPage = 1
    }

    private fun clearOnResume() {
        clearAll()
        // Chooses the fetch from the intent action rather than glossaryType; both are set from the
        // same action in init.
        when (intent.action) {
            Constant.GLOSSARY_STUDY_DESIGN -> getStudyDesign()
            Constant.GLOSSARY_COMMAND_TERMS -> getKeyAction()
        }
    }

    private fun gotoFilter() {
        // Both branches send the current categoryIds under FILTER_RESULTS only when a filter is
        // set, plus an extra whose key and value are the same constant, marking which list the
        // filter is for.
        if (glossaryType == Constant.GLOSSARY_COMMAND_TERMS) {
            val intent = Intent(this, FilterActivity::class.java)
            vm.categoryIds?.let {
                intent.putExtra(Constant.FILTER_RESULTS, it)
            }
            intent.putExtra(Constant.FILTER_KEY_ACTION_RESULTS, Constant.FILTER_KEY_ACTION_RESULTS)
            startActivityForResult(intent, RequestCodes.FILTER_REQUEST_CODE)
        } else if (glossaryType == Constant.GLOSSARY_STUDY_DESIGN) {
            val intent = Intent(this, FilterActivity::class.java)
            vm.categoryIds?.let {
                intent.putExtra(Constant.FILTER_RESULTS, it)
            }
            intent.putExtra(Constant.FILTER_STUDY_DESIGN_RESULTS, Constant.FILTER_STUDY_DESIGN_RESULTS)
            startActivityForResult(intent, RequestCodes.FILTER_REQUEST_CODE)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ic_back -> this@GlossaryActivity.onBackPressed()
            R.id.btn_go_to_my_glossary -> startActivity(Intent(this@GlossaryActivity, MyGlossaryActivity::class.java))
            R.id.btn_glossary_filter -> gotoFilter()
            // The info icon shows on both screens and opens the note of the glossary shown.
            R.id.iv_glossary -> if(glossaryType == Constant.GLOSSARY_STUDY_DESIGN) {
                // The year label is formatted into the info text, and each span's range is found
                // by a case-insensitive search for fixed phrases in the result, from the start
                // phrase up to, but not including, the end phrase.
                val dateInfo = getString(au.com.mivalix.R.string.year_label)
                val spannable = SpannableString(getString(au.com.mivalix.R.string.key_term_info, dateInfo))
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#43cddf")), spannable.indexOf("Health", 0, true), spannable.indexOf("(2018-$dateInfo)", 0, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#0ec0d6")), spannable.indexOf("Note:", 0, true), spannable.indexOf("Purchasers", 0, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.indexOf("Note:", 0, true), spannable.indexOf("Purchasers", 0, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // This span runs from the first "www" to the end of the text.
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#ffb14e")), spannable.indexOf("www", 0, true), spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                showSpannedAlert("",spannable)
            } else if(glossaryType == Constant.GLOSSARY_COMMAND_TERMS){
                val dateInfo = getString(au.com.mivalix.R.string.year_label)
                val spannable = SpannableString(getString(au.com.mivalix.R.string.key_action_info, dateInfo))
                // Three bold ranges, each bounded by the start of the next phrase searched for.
                spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.indexOf("VCAA", 0, true), spannable.indexOf("In April", 0, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.indexOf("a list of", 0, true), spannable.indexOf("Curriculum", 0, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.indexOf("discuss this", 0, true), spannable.indexOf("https:", 0, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // This colour span runs from the first "https:" to the end of the text.
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#ffb14e")), spannable.indexOf("https:", 0, true), spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                showSpannedAlert("",spannable)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Keyaction/Studydesign filter; the list reloads on the resume that follows.
        if (requestCode == RequestCodes.FILTER_REQUEST_CODE) {
            when (resultCode) {
                ResultCodes.FILTER_RESULT_CODE -> {
                    if (data != null) {
                        // An empty string means no categories were chosen and is treated like no
                        // data: the filter is dropped and onFilterResult gets false.
                        if (data.getStringExtra(Constant.FILTER_RESULTS)!! != "") {
                            // The chosen ids are stored on the view model so the fetch started in
                            // onResume and later pages use them.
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
                }
                else -> {/*NO-OP*/}
            }
        }
    }

    /**
     * Views handed to the Filter interface for its clear control and filter icon.
     */
    override fun clearLayout(): ConstraintLayout = clear_wrapper
    override fun filterImage(): ImageView = btn_glossary_filter
    override fun clearView(): TextView = tv_clear

    override fun onResume() {
        super.onResume()
        // Runs on the first resume after onCreate as well, which is where the initial page-one
        // fetch comes from; each later resume also discards loaded pages and scroll progress.
        clearOnResume()
    }

    override fun removeTopPadding(): Boolean = true

}
