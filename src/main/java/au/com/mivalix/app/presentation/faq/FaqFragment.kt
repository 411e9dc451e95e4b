/*
 * Shows a paged list of FAQs with search, a category filter, an info dialog and a way to ask a new
 * question. Each load runs through getFAQs, which asks the view model for a page only when the
 * network is up. The results come back through the observed liveData and are added to the end of
 * the adapter's list. The view model holds the shared paging and query state: page numbers,
 * loading flag, search key and category ids. clearAll resets that state before any fresh query.
 * The ask-question and filter screens report back through onActivityResult, which resets or
 * reloads the list to match.
 */
package au.com.mivalix.app.presentation.faq

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DFaqs
import au.com.mivalix.app.presentation.faq.ask_question.AskQuestionActivity
import au.com.mivalix.app.presentation.filter.Filter
import au.com.mivalix.app.presentation.filter.FilterActivity
import au.com.mivalix.app.presentation.main.MainActivity
import au.com.mivalix.core.CoreActivity
import au.com.mivalix.core.base.BaseFragment
import au.com.mivalix.core.model.DUser
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.RequestCodes
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.ResultCodes
import au.com.mivalix.presentation.Upgrade
import au.com.mivalix.presentation.extensions.PaginationScrollListener
import au.com.mivalix.presentation.extensions.hideKeyboard
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.setEmptyView
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.showSpannedAlert
import au.com.mivalix.presentation.extensions.stringTrim

import com.google.gson.Gson

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is also the item-click callback: it passes itself to FaqAdapter, and invoke opens
 * the details of the tapped FAQ. As a Filter, it supplies the filter icon and the clear views.
 */
class FaqFragment : BaseFragment(), View.OnClickListener, (DFaqs) -> Unit, Filter {

    /**
     * The view model holds the state this fragment reads and writes: currentPage, lastPage,
     * isLoading, searchKey and categoryIds.
     */
    private val vm: FaqViewModel by viewModel()
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Parsed from the JSON stored under PREF_USER; it is null when nothing is stored.
     */
    private var user: DUser? = null

    /**
     * These lookups go through requireView(), so they work only while the fragment's view exists.
     */
    override fun filterImage(): ImageView? = requireView().findViewById(R.id.btn_filter_faq)
    override fun clearView(): TextView? = requireView().findViewById(R.id.tv_clear)
    override fun clearLayout(): ConstraintLayout? = requireView().findViewById(R.id.clear_wrapper)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Each of the three buttons sends its clicks to onClick, which tells them apart by view
        // id.
        val view = inflater.inflate(R.layout.fragment_faq, container, false)
        view.findViewById<Button>(R.id.btn_goto_ask_question).setOnClickListener(this)
        view.findViewById<ImageButton>(R.id.btn_filter_faq).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.btn_faq_info).setOnClickListener(this)
        return view
    }

    override fun onViewCreated() {
        // The observer is registered before init() starts the first request, so the LOADING and
        // result states of that request reach observerGetFAQs.
        vm.liveData.observe(this, Observer { observerGetFAQs(it) })
        init()
    }

    private fun init() {
        getFAQs()
        setAdapter()
        // The clear action drops the category filter, resets the page and search key, then reloads
        // from page 1.
        initFilterViews {
            vm.categoryIds = null
            clearAll()
            getFAQs()
        }

        sharedPreferences = get()
        val user = sharedPreferences.getString(Constant.PREF_USER, null)
        this.user = if (user != null) Gson().fromJson(user, DUser::class.java) else null

        // When the fragment is opened with the upgrade flag set, it goes straight to the
        // ask-question screen once set-up is done.
        if (arguments?.getBoolean(Constant.ARG_FAQ_UPGRADE_REQ) == true)
            navigateToAskQuestion()
    }

    /**
     * With no attached context this does nothing. With no network it shows an alert instead of
     * loading.
     */
    private fun getFAQs() {
        context?.let {
            if (it.isNetworkStatusAvailable())
                vm.getFAQs()
            else
                showAlert(
                    Msg.ALERT_TITLE,
                    Msg.INTERNET_ISSUE
                )
        }
    }

    /**
     * The adapter starts empty, and each page that loads is appended to it, so the list grows as
     * the user scrolls.
     */
    private fun setAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rv_faq).adapter =
            FaqAdapter(mutableListOf(), this)
        requireView().findViewById<RecyclerView>(R.id.rv_faq).layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.rv_faq).addOnScrollListener(object :
            PaginationScrollListener(requireView().findViewById<RecyclerView>(R.id.rv_faq).layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                // The page number is advanced before the load starts; with no network nothing loads,
                // so it stays.
                if (context?.isNetworkStatusAvailable() == true) vm.currentPage += 1
                getFAQs()
            }

            // Paging stops only when currentPage equals lastPage exactly.
            override fun isLastPage(): Boolean {
                return vm.currentPage == vm.lastPage
            }

            override fun isLoading(): Boolean {
                return vm.isLoading
            }
        })

        requireView().findViewById<EditText>(R.id.et_search_faq).setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // clearAll leaves vm.categoryIds alone, so a search keeps any active category
                    // filter.
                    clearAll()
                    // A blank query keeps the search key cleared by clearAll()
                    if (requireView().findViewById<EditText>(
                            R.id.et_search_faq
                        ).stringTrim.isNotEmpty()
                    )
                        // Emptiness is checked on the trimmed text, but the untrimmed text is
                        // stored. For example, " tax " is stored with its spaces.
                        vm.searchKey = requireView().findViewById<EditText>(
                            R.id.et_search_faq
                        ).text.toString()
                    getFAQs()
                    v?.hideKeyboard()
                    true
                } else
                    false
            })
    }

    /**
     * This resets the list and paging for a fresh query. It does not touch vm.categoryIds; callers
     * set or clear that themselves.
     */
    private fun clearAll() {
        (requireView().findViewById<RecyclerView>(R.id.rv_faq).adapter as FaqAdapter).clear()
        vm.currentPage = 1
        vm.searchKey = null
    }

    /**
     * LOADING hides the bottom section and shows progress. SUCCESS shows the section again and
     * appends the page. ERROR shows the message, which reads "null" when there is none.
     */
    private fun observerGetFAQs(value: Resource<List<DFaqs>>) {
        when (value.state) {
            ResourceState.LOADING -> {
                requireView().findViewById<ConstraintLayout>(R.id.cl_faq_base_bottom).visibility =
                    View.GONE
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                requireView().findViewById<ConstraintLayout>(R.id.cl_faq_base_bottom).visibility =
                    View.VISIBLE
                value.data?.let {
                    // The empty view is driven by the size of this response alone, not by the
                    // adapter's total. For example, an empty later page passes 0 here.
                    requireView().findViewById<RecyclerView>(R.id.rv_faq).setEmptyView(
                        requireView().findViewById(R.id.tv_no_faqs),
                        it.size
                    )
                    (requireView().findViewById<RecyclerView>(R.id.rv_faq).adapter as FaqAdapter).addFAQList(
                        it
                    )
                }
            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(Msg.ERROR_TITLE, value.message.toString())
            }
        }
    }

    /**
     * The request code ties this launch to the FAQ branches of onActivityResult.
     */
    private fun navigateToAskQuestion() {
        val intent = Intent(context, AskQuestionActivity::class.java)
        // The results of the FAQ request are handled in onActivityResult.
        startActivityForResult(intent, RequestCodes.FAQ_REQUEST_CODE)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_goto_ask_question -> navigateToAskQuestion()
            R.id.btn_filter_faq -> gotoFilter()
            R.id.btn_faq_info -> {
                val spannable =
                    SpannableString(getString(au.com.mivalix.R.string.faq_info))

                // Highlight the text from "info" up to "On a "
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFAD43")),
                    spannable.indexOf("info", 0, true),
                    spannable.indexOf("On a ", 0, true),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                showSpannedAlert(title = "", message = spannable)
            }
        }
    }

    /**
     * Called by FaqAdapter with the tapped item, which is passed whole to FaqDetailsActivity under
     * FAQ_DATA.
     */
    override fun invoke(faqs: DFaqs) {
        val intent = Intent(context, FaqDetailsActivity::class.java)
        intent.putExtra(Constant.FAQ_DATA, faqs)
        startActivity(intent)
    }

    /**
     * The current category ids go along only when a filter is active. The FILTER_FAQ_RESULTS extra
     * marks this as an FAQ filter request.
     */
    private fun gotoFilter() {
        val intent = Intent(context, FilterActivity::class.java)
        intent.putExtra(Constant.FILTER_FAQ_RESULTS, Constant.FILTER_FAQ_RESULTS)
        if (vm.categoryIds != null)
            intent.putExtra(Constant.FILTER_RESULTS, vm.categoryIds)
        startActivityForResult(
            intent,
            RequestCodes.FILTER_REQUEST_CODE
        )
    }

    /**
     * The three checks are independent. Each matches one request code and result code pair, and
     * any other pair is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A posted question reloads the list from page 1.
        if (requestCode == RequestCodes.FAQ_REQUEST_CODE &&
            resultCode == ResultCodes.FAQ_RESULT_CODE
        ) {
            clearAll()
            getFAQs()
        }
        // The upgrade request is passed to the host, which this cast requires to be MainActivity.
        if (requestCode == RequestCodes.FAQ_REQUEST_CODE &&
            resultCode == CoreActivity.UPGRADE_PACKAGE
        ) {
            (requireActivity() as MainActivity).requestUpgrade(Upgrade.TO_ASK_Q)
        }
        // The filter screen's result applies the chosen categories. This also clears any search
        // key through clearAll().
        if (requestCode == RequestCodes.FILTER_REQUEST_CODE
            && resultCode == ResultCodes.FILTER_RESULT_CODE
        ) {
            clearAll()
            // An empty FILTER_RESULTS string, or no data at all, means no categories were chosen.
            // The filter is then cleared and the filter views are told it is off.
            if (
                data != null &&
                data.getStringExtra(Constant.FILTER_RESULTS)!! != ""
            ) {
                vm.categoryIds =
                    data.getStringExtra(Constant.FILTER_RESULTS)!!
                onFilterResult(true)
            } else {
                vm.categoryIds = null
                onFilterResult(false)
            }
            // The reload runs in both branches, so the list always reflects the latest filter
            // choice.
            getFAQs()
        }
    }

    /**
     * TAG names this fragment, and newInstance sets no arguments, so a fragment made this way
     * skips the upgrade redirect in init.
     */
    companion object {
        const val TAG = "faq"

        @JvmStatic
        fun newInstance() = FaqFragment()
    }
}
