/*
 * Shows a list of categories with their subcategories, lets the user tick them, and returns the
 * chosen ids to the caller as one string under FILTER_RESULTS with FILTER_RESULT_CODE. init
 * observes the FilterViewModel LiveData, picks a view type from the intent extras, requests
 * categories, creates the adapter, and reads ids selected earlier. When categories arrive,
 * setSelect restores those earlier selections before the list reaches the adapter. On apply,
 * getCategoryIds reads the isSelected flags back out of the same category objects.
 */
package au.com.mivalix.app.presentation.filter

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DCategory
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.ResultCodes
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.showToast
import au.com.mivalix.presentation.extensions.makeGone

import kotlinx.android.synthetic.main.activity_filter.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterActivity : BaseActivity(), View.OnClickListener, (Int) -> Unit {

    private val vm: FilterViewModel by viewModel()

    private lateinit var categoryList: List<DCategory>
    private lateinit var selectedIdList: ArrayList<Int>
    private var selectedIdsString: String? = null

    private var oldSelectedIds: List<String> = listOf()
    /**
     * Holds 1 to 5 depending on which filter extra the intent carries; it selects the category
     * type requested and is passed to FilterAdapter.
     */
    var filterViewType: Int? = null
    private var keyAction: String? = null
    private var studyDesign: String? = null
    private var faq: String? = null
    private var resources: String? = null
    private var glossary: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        init()
    }

    private fun init() {
        vm.liveData.observe(this, Observer { observerGetCategories(it) })
        initFilterViewType()
        getCategories()
        setAdapter()
        categoryList = arrayListOf()
        selectedIdList = arrayListOf()
        iv_resource_filter_back.setOnClickListener(this)
        btn_filter.setOnClickListener(this)
        tv_clear_filters.setOnClickListener(this)
        if (intent.hasExtra(Constant.FILTER_RESULTS)) {
            // A value of "3, 12" becomes ["3", "12"] after splitting and trimming; an empty string
            // becomes [""], which is not empty, so the clear button stays visible.
            oldSelectedIds = intent.getStringExtra(Constant.FILTER_RESULTS)
                ?.split(",")
                ?.map { it.trim() } ?: oldSelectedIds
        }
        if (oldSelectedIds.isEmpty()) {
            tv_clear_filters.makeGone()
        }
    }

    // The view type follows the first filter extra present in the intent.
    private fun initFilterViewType() {
        keyAction = intent.getStringExtra(Constant.FILTER_KEY_ACTION_RESULTS)
        studyDesign = intent.getStringExtra(Constant.FILTER_STUDY_DESIGN_RESULTS)
        faq = intent.getStringExtra(Constant.FILTER_FAQ_RESULTS)
        resources = intent.getStringExtra(Constant.FILTER_RESOURCES_RESULTS)
        glossary = intent.getStringExtra(Constant.FILTER_GLOSSARY_RESULTS)
        filterViewType = when {
            keyAction != null -> {
                1
            }
            studyDesign != null -> {
                2
            }
            faq != null -> {
                3
            }
            resources != null -> {
                4
            }
            glossary != null -> {
                5
            }
            else -> {
                // With none of the five extras present, the current value is kept, which is null
                // unless it was assigned from outside.
                filterViewType
            }
        }
    }

    private fun getCategories() {
        when {
            this.isNetworkStatusAvailable() -> {
                when (filterViewType) {
                    // Only view type 3 requests type 2 categories; every other value, null
                    // included, requests type 1. Both use parent id 0.
                    3 -> {
                        vm.parentId = 0
                        vm.type = 2
                        vm.getCategories()
                    }
                    else -> {
                        vm.parentId = 0
                        vm.type = 1
                        vm.getCategories()
                    }
                }
            }
            else -> {
                // When offline, no request is made, so the list stays empty and the observer is
                // not triggered by this call.
                this.showAlert(
                    Msg.ALERT_TITLE,
                    Msg.INTERNET_ISSUE
                )
            }
        }
    }

    private fun setAdapter() {
        // The adapter is created only when a view type is known; otherwise the adapter is set to
        // null.
        rv_resource_filters.adapter =
            filterViewType?.let { FilterAdapter(this, mutableListOf(), it) }
        rv_resource_filters.layoutManager = LinearLayoutManager(this)
    }


    private fun observerGetCategories(it: Resource<List<DCategory>>) {
        when (it.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                // Earlier selections are applied to the category objects before they are passed to
                // the adapter, so the list first appears with those items already ticked.
                categoryList = it.data!!
                setSelect(categoryList)
                (rv_resource_filters.adapter as FilterAdapter).addCategories(categoryList)

            }
            ResourceState.ERROR -> {
                hideProgress()
                this.showAlert(Msg.ALERT_TITLE, it.message.toString())
            }
        }
    }

    /**
     * Collects the ids of selected parents first and then selected subcategories, and formats the
     * result as the list's toString without brackets. For example, [3, 7, 12] becomes "3, 7, 12"
     * and an empty list becomes "". The ", " separators are what init later splits and trims when
     * the string is passed back in.
     */
    private fun getCategoryIds(): String {
        selectedIdsString = ""
        selectedIdList.clear()
        for (i in 0 until categoryList.size) {
            if (categoryList[i].isSelected!!) {
                selectedIdList.add(categoryList[i].id!!)
            }
        }
        categoryList.forEach { parent ->
            parent.subCategories?.let {
                if (it.isNotEmpty()) {
                    for (i in 0 until it.size) {
                        if (it[i].isSelected!!) {
                            selectedIdList.add(it[i].id!!)
                        }
                    }
                }
            }
        }
        if (selectedIdList.toString().contains("[")) {
            selectedIdsString = selectedIdList.toString().replace("[", "")
        }
        if (selectedIdsString!!.contains("]")) {
            selectedIdsString = selectedIdsString!!.replace("]", "")
        }
        return selectedIdsString.toString()
    }

    private fun setResult() {
        val intent = Intent()
        intent.putExtra(Constant.FILTER_RESULTS, getCategoryIds())
        // Apply and clear both return the filter result code; clear sends an empty string.
        setResult(ResultCodes.FILTER_RESULT_CODE, intent)
        // The result is set before onBackPressed, so it is delivered when the activity closes.
        onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_resource_filter_back -> {
                onBackPressed()
            }
            R.id.btn_filter -> {
                setResult()
            }
            R.id.tv_clear_filters -> {
                // Clearing does not touch the isSelected flags; it only returns an empty id
                // string.
                val intent = Intent()
                intent.putExtra(Constant.FILTER_RESULTS, "")
                setResult(ResultCodes.FILTER_RESULT_CODE, intent)
                onBackPressed()
            }
        }
    }

    /**
     * As the (Int) -> Unit this activity implements, it shows the received value as a toast.
     */
    override fun invoke(value: Int) {
        showToast(value.toString(), this)
    }

    /**
     * Each item is set explicitly to true or false, not only switched on. With earlier ids ["3",
     * "12"], id 3 becomes selected and id 4 becomes unselected. Ids are compared as strings, so a
     * null id is compared as "null".
     */
    private fun setSelect(list: List<DCategory>) {
        if (oldSelectedIds.isEmpty()) {
            return
        } else {
            list.forEach {
                it.isSelected = oldSelectedIds.contains(it.id.toString())
                it.subCategories?.let { subCategory ->
                    if (subCategory.isNotEmpty()) {
                        subCategory.forEach { itChild ->
                            itChild.isSelected = oldSelectedIds.contains(itChild.id.toString())
                        }
                    }
                }
            }
        }
    }
}
