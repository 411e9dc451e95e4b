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
import au.com.mivalix.core.base.BaseFragment
import au.com.mivalix.core.model.DUser
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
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
 * The (DFaqs) -> Unit interface is the item-click callback handed to FaqAdapter, so invoke() runs
 * when an FAQ row is tapped.
 */
class FaqFragment : BaseFragment(), View.OnClickListener, (DFaqs) -> Unit, Filter {

    private val vm: FaqViewModel by viewModel()
    private lateinit var sharedPreferences: SharedPreferences
    private var user: DUser? = null

    override fun filterImage(): ImageView? = requireView().findViewById(R.id.btn_filter_faq)
    override fun clearView(): TextView? = requireView().findViewById(R.id.tv_clear)
    override fun clearLayout(): ConstraintLayout? = requireView().findViewById(R.id.clear_wrapper)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val frg = inflater.inflate(R.layout.fragment_faq, container, false)
        val v: Button = frg.findViewById(R.id.btn_goto_ask_question)
        v.setOnClickListener(this)
        frg.findViewById<ImageButton>(R.id.btn_filter_faq).setOnClickListener(this)
        frg.findViewById<ImageView>(R.id.btn_faq_info).setOnClickListener(this)
        return frg
    }

    override fun onViewCreated() {
        // The observer is registered before init() calls getFAQs(), so the states that request
        // posts reach observerGetFAQs.
        vm.liveData.observe(this, Observer { observerGetFAQs(it) })
        init()
    }

    private fun init() {
        getFAQs()
        // observerGetFAQs casts the RecyclerView adapter to FaqAdapter, so this must run before
        // any SUCCESS result is delivered.
        setAdapter()
        // Clearing the filter drops the category ids, empties the list, resets page and search,
        // then reloads from page 1.
        initFilterViews {
            vm.categoryIds = null
            clearAll()
            getFAQs()
        }

        sharedPreferences = get()
        val user = sharedPreferences.getString("user_data", null)
        // With no stored "user_data", user stays null.
        this.user = if (user != null) Gson().fromJson(user, DUser::class.java) else null

        // The "faq_upgrade" argument opens the Ask Question screen straight away.
        if (arguments?.getBoolean("faq_upgrade") == true)
            navigateT0AskQue()
    }

    private fun getFAQs() {
        context?.let {
            if (it.isNetworkStatusAvailable())
                vm.getFAQs()
            else
                showAlert(
                    "Alert",
                    "Seems your Network connection is not available. Check and try again."
                )
        }
    }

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

            override fun isLastPage(): Boolean {
                // Pagination stops only when the current page equals the last page exactly.
                return vm.currentPage == vm.lastPage
            }

            override fun isLoading(): Boolean {
                return vm.isLoading
            }
        })

        requireView().findViewById<EditText>(R.id.et_search_faq).setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search empties the list and restarts at page 1.
                    clearAll()
                    // A blank query keeps the search key cleared by clearAll()
                    if (requireView().findViewById<EditText>(
                            R.id.et_search_faq
                        ).stringTrim.isNotEmpty()
                    )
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
     * This does not touch categoryIds, so callers set or clear the category filter themselves.
     */
    private fun clearAll() {
        (requireView().findViewById<RecyclerView>(R.id.rv_faq).adapter as FaqAdapter).clear()
        vm.currentPage = 1
        vm.searchKey = null
    }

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
                // Pages are appended to the adapter, so a restart from page 1 must call clearAll()
                // first. The empty view is driven by this batch's size.
                value.data?.let {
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
                showAlert("Error", value.message.toString())
            }
        }
    }

    private fun navigateT0AskQue() {
        val que = Intent(context, AskQuestionActivity::class.java)
        // The result codes 2001 and 115 for request 1001 are handled in onActivityResult.
        startActivityForResult(que, 1001)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_goto_ask_question -> navigateT0AskQue()
            R.id.btn_filter_faq -> gotoFilter()
            R.id.btn_faq_info -> {
                // faq_info must contain both "info" and "On a ". Otherwise indexOf returns -1 and
                // setSpan throws.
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
     * DFaqs is passed whole as an extra, so it must be Parcelable or Serializable.
     */
    override fun invoke(faqs: DFaqs) {
        val desc = Intent(context, FaqDetailsActivity::class.java)
        desc.putExtra("faq_data", faqs)
        startActivity(desc)
    }

    private fun gotoFilter() {
        val int = Intent(context, FilterActivity::class.java)
        int.putExtra("filter_faq_results", "filter_faq_results")
        // Current category ids are sent only when a category filter is set.
        if (vm.categoryIds != null)
            int.putExtra("filter_results", vm.categoryIds)
        startActivityForResult(
            int,
            3001
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2001 from Ask Question reloads the list from page 1.
        if (requestCode == 1001 &&
            resultCode == 2001
        ) {
            clearAll()
            getFAQs()
        }
        // 115 from Ask Question hands off to MainActivity's upgrade flow.
        if (requestCode == 1001 &&
            resultCode == 115
        ) {
            (requireActivity() as MainActivity).requestUpgrade("to_ask_q")
        }
        // 3002 from the filter screen applies the chosen categories. This also clears any search
        // key through clearAll().
        if (requestCode == 3001
            && resultCode == 3002
        ) {
            clearAll()
            // An empty "filter_results" means the filter was cleared. If the result carries data
            // but no such extra, the !! throws.
            if (
                data != null &&
                data.getStringExtra("filter_results")!!.toString() != ""
            ) {
                vm.categoryIds =
                    data.getStringExtra("filter_results")!!.toString()
                onFilterResult(true)
            } else {
                vm.categoryIds = null
                onFilterResult(false)
            }
            getFAQs()
        }
    }

    companion object {
        const val TAG = "faq"

        @JvmStatic
        fun newInstance() = FaqFragment()
    }
}
