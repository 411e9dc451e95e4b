/*
 * Shows a paged list of flash cards and lets the user toggle a card. On create it subscribes to
 * the view model's list and toggle results, reads the stored user from shared preferences as JSON,
 * requests a page and sets up the recycler view with a pagination listener that fetches further
 * pages. Each successful page is appended to the adapter. A card tap comes back through invoke and
 * asks the view model to toggle that card. A matching activity result empties the list, resets the
 * page to 1 and fetches again.
 */
package au.com.mivalix.app.presentation.flash_cards

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DFlashCard
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.core.model.DUser
import au.com.mivalix.models.Success
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.RequestCodes
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.ResultCodes
import au.com.mivalix.presentation.extensions.PaginationScrollListener
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.setActionBar
import au.com.mivalix.presentation.extensions.setEmptyView
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.showToast
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_flash_cards.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implementing (DFlashCard) -> Unit lets the activity itself be handed to the adapter as the card
 * tap callback.
 */
class FlashCardsActivity : BaseActivity(), (DFlashCard) -> Unit {

    private val vm: FlashCardsViewModel by viewModel()
    private lateinit var sharedPreferences: SharedPreferences
    private var user: DUser? = null

    // lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_cards)

        setToolbar()

        // init must follow setContentView, because it reaches rv_flash_cards through the synthetic
        // view bindings.
        init()
    }

    private fun setToolbar() {
        supportActionBar?.setActionBar(this, getString(R.string.label_flash_cards), true, true)
    }

    private fun init() {
        // Both observers are registered before the first fetch, so the LOADING state of that fetch
        // reaches showProgress.
        vm.liveData.observe(this, Observer {
            observerGetFlashCards(it)
        })

        vm.liveDataSuccess.observe(this, Observer {
            observerToggleFlashCard(it)
        })

        sharedPreferences = getKoin().get<SharedPreferences>()
        val json = sharedPreferences.getString(Constant.PREF_USER, null)
        // With no stored preference, user stays null rather than failing to parse.
        user = if (json != null) Gson().fromJson(json, DUser::class.java) else null

        getFlashCards()
        setAdapter()
    }

    private fun getFlashCards() {
        // Without a network only an alert is shown and the view model is not called.
        if (isNetworkStatusAvailable(this)) {
            vm.getFlashCards()
        } else {
            showAlert(this, Msg.ALERT_TITLE, Msg.INTERNET_ISSUE)
        }
    }

    private fun setAdapter() {
        rv_flash_cards.adapter = FlashCardsAdapter(this, arrayListOf(), this)
        rv_flash_cards.layoutManager = LinearLayoutManager(this)

        rv_flash_cards.addOnScrollListener(object : PaginationScrollListener(rv_flash_cards.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                // The page number is advanced before the request, so the fetch asks for the next
                // page. With no network nothing is fetched, so the page stays.
                if (isNetworkStatusAvailable(this@FlashCardsActivity)) vm.currentPage += 1
                getFlashCards()
            }

            override fun isLastPage(): Boolean {
                // Paging stops once the view model's current page equals its last page.
                return vm.currentPage == vm.lastPage
            }

            override fun isLoading(): Boolean {
                return vm.isLoading
            }
        })
    }

    // observers
    private fun observerGetFlashCards(resource: Resource<List<DFlashCard>>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                resource.data?.let {
                    val adapter = rv_flash_cards.adapter as FlashCardsAdapter
                    // Empty only when no page, this one or an earlier one, has any cards.
                    setEmptyView(rv_flash_cards, tv_no_flash_cards, adapter.itemCount + it.size)

                    // The new page is appended only after setEmptyView, so itemCount above still
                    // excludes it. For example, 10 cards shown plus an empty page gives 10, and
                    // the list stays visible.
                    adapter.addFlashCardList(it)
                }
            }
            ResourceState.ERROR -> {
                hideProgress()
                // toString turns a null message into the text "null" rather than throwing.
                showAlert(this, Msg.ALERT_TITLE, resource.message.toString())
            }
        }
    }

    private fun observerToggleFlashCard(resource: Resource<Success>) {
        when (resource.state) {
            ResourceState.LOADING -> {
                showProgress()
            }
            ResourceState.SUCCESS -> {
                hideProgress()
                // The success message is shown as a toast rather than an alert, so it does not
                // block the screen.
                showToast(resource.message.toString(), this)
            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(this, Msg.ALERT_TITLE, resource.message.toString())
            }
        }
    }

    private fun clearAll() {
        val adapter = rv_flash_cards.adapter as FlashCardsAdapter
        adapter.clear()
        // Resetting the shared page counter to 1 makes later scroll loads count up from the first
        // page again.
        vm.currentPage = 1
    }

    // interface override functions
    override fun invoke(flashCard: DFlashCard) {
        // The non-null assertion throws if the tapped card has no id.
        vm.toggleFlashCard(flashCard.id!!)
    }

    // on result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            RequestCodes.FLASH_CARD_REQUEST_CODE -> {
                when (resultCode) {
                    ResultCodes.FLASH_CARD_RESULT_CODE -> {
                        // Clearing before the fetch keeps the reloaded cards from being appended
                        // after the old ones.
                        clearAll()

                        getFlashCards()
                    }
                }
            }
        }

    }
}
