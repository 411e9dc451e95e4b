/*
 * Runs the in-app subscription flow: it shows the plan list, opens a plan's explore screen and
 * starts a Google Play purchase for the chosen plan. onCreate reads the UPGRADE extra, builds the
 * plan list for the shared view model, and observes four streams: buy events, SKU details,
 * subscription updates and logout results. A purchase starts only if the plan's SKU is among the
 * SKU details the billing client has already delivered. The flow reports back to its caller
 * through the result codes in CoreActivity: upgrade done, login done, or login failed after a
 * logout.
 */
package au.com.mivalix.app.presentation.in_app

import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import au.com.mivalix.app.R
import au.com.mivalix.app.domain.model.DPlan
import au.com.mivalix.app.ki.injectFeature
import au.com.mivalix.app.presentation.utils.google_billing.BillingClientLifeCycle
import au.com.mivalix.core.CoreActivity
import au.com.mivalix.core.base.BaseActivity
import au.com.mivalix.core.model.DUser
import au.com.mivalix.models.Success
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Msg
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.ResourceState
import au.com.mivalix.presentation.extensions.isNetworkStatusAvailable
import au.com.mivalix.presentation.extensions.replaceFragment
import au.com.mivalix.presentation.extensions.setActionBar
import au.com.mivalix.presentation.extensions.showAlert
import au.com.mivalix.presentation.extensions.showToast
import com.android.billingclient.api.SkuDetails
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class InAppFlowActivity : BaseActivity() {

    private var user: DUser? = null
    /**
     * Set from the intent's UPGRADE extra. It changes the title, the plan list, what back does and
     * which subscription result closes the screen.
     */
    var upgrade = false
    private val billingViewModel: BillingViewModel by inject()
    private val sharedViewModel: InAppFlowViewModel by viewModel()
    private val sharedPreferences: SharedPreferences by inject()
    /**
     * Holds the SKU details received so far. handlePurchase checks a plan against this list before
     * buying.
     */
    private val skuDetails = mutableListOf<SkuDetails>()

    val billingClientLifecycle: BillingClientLifeCycle by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_flow)
        injectFeature()
        // Attaches the billing client to this activity's lifecycle before its LiveData is
        // observed. onDestroy detaches it again.
        lifecycle.addObserver(billingClientLifecycle)
        upgrade = intent.getBooleanExtra("UPGRADE", false)
        init()
        // A buy event carries the setup that buySubs prepared. It is handed to the billing flow
        // together with this activity.
        billingViewModel.buyEvent.observe(this, Observer {
            it?.let { setup -> billingClientLifecycle.launchBillingFlow(this@InAppFlowActivity, setup) }
        })
        sharedViewModel.liveDataLogout.observe(this, Observer(this::onConfirmLogout))
        billingClientLifecycle.skusWithSkuDetails.observe(this, Observer {
            it?.let { skus -> populateList(skus) }
        })
        billingClientLifecycle.subsLiveData.observe(this, Observer(this::observeUpdate))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onBackPressed() {
        // With exactly one back stack entry, back either ends the upgrade flow with a success
        // result or starts a logout. Otherwise it only pops the top fragment.
        if (supportFragmentManager.backStackEntryCount == 1) {
            if (upgrade) {
                setResult(CoreActivity.UPGRADE_PACKAGE_SUCCESSFUL)
                finish()
            }
            else logout()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    private fun init() {
        supportActionBar?.setActionBar(this, if (upgrade) "Change My Plan" else "", true, true)
        supportFragmentManager.replaceFragment(
            R.id.fl_fragment_holder,
            PlansFragment.newInstance(),
            PlansFragment.TAG
        )
        val plans = arrayOf(
            DPlan(
                getString(R.string.label_plane_type_basic), "AUD 13.99", "in_app_basic",
                Contents.BASIC_SHORT,
                Contents.BASIC_FULL
            ),
            DPlan(
                getString(R.string.label_plane_type_premium),
                "AUD 21.99",
                "in_app_premium",
                Contents.PREMIUM_SHORT,
                Contents.PREMIUM_FULL
            )
        ).toMutableList()
        // Worked case for a user who is not premium: [Basic, Premium] becomes [Active, Basic,
        // Premium], then [Active, Basic, Upgrade, Premium] after the second insert. removeLast
        // leaves [Active, Basic, Upgrade], and the AUD 7.99 premium upgrade is then appended. The
        // label rows are DPlans with only their last field set.
        if (upgrade) {
            if (currentUser?.isPremium != true) {
                plans.add(0, DPlan("", "","","","Active Plan"))
                plans.add(2, DPlan("", "","","","Upgrade Your Plan"))
                plans.removeLast()
                plans.add(
                    DPlan(
                        getString(R.string.label_plane_type_premium),
                        "AUD 7.99",
                        "inapp_upgrade_to_premium",
                        Contents.PREMIUM_SHORT,
                        Contents.PREMIUM_FULL
                    )
                )
            }
        }
        // For a premium user the list [Basic, Premium] becomes [Basic, Active Plan, Premium],
        // which puts the label just above the premium plan.
        if (upgrade) {
            if (currentUser?.isPremium == true)
                plans.add(1, DPlan("", "","","","Active Plan"))
        }

        sharedViewModel.setPlans(plans)
    }

    fun openExplore(plan: DPlan) {
        supportFragmentManager.replaceFragment(
            R.id.fl_fragment_holder,
            ExploreFragment.newInstance(plan),
            ExploreFragment.TAG
        )
    }

    fun purchasePlan(plan: DPlan) {
        handlePurchase(plan) { billingViewModel.buySubs(plan.sku) }
    }

    private fun observeUpdate(response: Resource<DUser>) {
        // Re-read on every update from the JSON stored under Constant.PREF_USER. It is null when
        // nothing is stored.
        user = sharedPreferences.getString(Constant.PREF_USER, null)?.let { userDataEncoded ->
            Gson().fromJson<DUser>(
                userDataEncoded,
                DUser::class.java
            )
        }
        when (response.state) {
            ResourceState.LOADING -> showProgress()
            ResourceState.SUCCESS -> {
                // In upgrade mode, only a success whose user is premium closes the screen. Any
                // other success leaves the screen open.
                if (upgrade) {
                    if (response.data?.isPremium == true) {
                        setResult(CoreActivity.UPGRADE_PACKAGE_SUCCESSFUL)
                        finish()
                        hideProgress()
                        finish()
                    }
                } else {
                    setResult(CoreActivity.LOGIN_SUCCESSFUL)
                    finish()
                    hideProgress()
                    finish()

                }

            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(this@InAppFlowActivity, Msg.ERROR_TITLE, response.message.toString())
            }
        }
    }

    private fun populateList(skus: Map<String, SkuDetails>) {
        val skuList = skus.values.toMutableList()
        // Removing and then re-adding the equal entries stops repeated deliveries from creating
        // duplicates. Entries missing from the new map are kept.
        skuDetails.removeAll(skuList)
        skuDetails.addAll(skuList)
        hideProgress()
    }

    private fun handlePurchase(purchase: DPlan, call: () -> Unit) {
        // Matches on the SKU string. If the SKU details are not loaded yet, or the plan's SKU is
        // absent, a toast is shown and nothing is bought.
        val skuAvailable = skuDetails.find { it.sku == purchase.sku } != null
        if (skuAvailable) call.invoke()
        else showToast("Not available. Please try again", this)
    }

    private fun logout() {
        // The logout result arrives later through liveDataLogout and is handled in
        // onConfirmLogout.
        if (isNetworkStatusAvailable(this)) {
            sharedViewModel.logout()
        } else {
            showToast(
                Msg.INTERNET_ISSUE,
                this@InAppFlowActivity
            )
        }
    }

    private fun onConfirmLogout(response: Resource<Success>) {
        when (response.state) {
            ResourceState.LOADING -> showProgress()
            ResourceState.SUCCESS -> {
                hideProgress()
                redirectToLogin()
            }
            ResourceState.ERROR -> {
                hideProgress()
                showAlert(this@InAppFlowActivity, Msg.ERROR_TITLE, response.message.toString())
            }
        }
    }

    private fun redirectToLogin() {
        // LOGIN_FAILED tells the caller that the user is now logged out.
        setResult(CoreActivity.LOGIN_FAILED)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(billingClientLifecycle)
    }
}
