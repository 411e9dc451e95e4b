/*
 * One instance is shared per Application through getInstance(), and it observes a lifecycle owner.
 * create() builds and connects the client, and a successful setup triggers the SKU query that
 * fills skusWithSkuDetails. Purchases reported back by the library go to SubscriptionUseCase one
 * SKU at a time, and each result is stored and posted on subsLiveData.
 */
package au.com.mivalix.app.presentation.utils.google_billing

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import au.com.mivalix.app.domain.usecase.SubscriptionUseCase
import au.com.mivalix.core.model.DUser
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.SingleLiveEvent
import au.com.mivalix.presentation.extensions.setValue
import au.com.mivalix.presentation.extensions.toJsonString
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Keeps the Play Billing client for the plan screen's lifetime: connects on create, loads the
 * plans' SKU details, launches the purchase flow, and hands each purchase to the server, whose
 * answer (the updated user) comes on subsLiveData and is stored as "user_data".
 */
class BillingClientLifeCycle private constructor(
    private val app: Application,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val sharedPreferences: SharedPreferences
) : LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Maps each SKU string to its details; a new map is posted after each successful query.
     */
    val skusWithSkuDetails = SingleLiveEvent<Map<String, SkuDetails>>()
    val subsLiveData = MutableLiveData<Resource<DUser>>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Null before create() and after destroy(); every use goes through a safe call.
     */
    private var billingClient: BillingClient? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        billingClient = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build()
            .also { if (!it.isReady) it.startConnection(this) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Ends the connection only if the client is ready, then drops the client either way, so a
        // later create() starts afresh.
        billingClient?.takeIf { it.isReady }?.endConnection()
        billingClient = null
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other setup result sends no SKU details.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) querySkuDetails()
    }

    /**
     * Nothing reconnects here; the next create() builds a new client.
     */
    override fun onBillingServiceDisconnected() {}

    private fun querySkuDetails() {
        // Asks for the three in-app SKUs listed in SKUS.
        val params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP).setSkusList(SKUS).build()
        billingClient?.querySkuDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && details != null) {
                // postValue can be called from any thread; associateBy keys the map by each
                // SkuDetails' sku.
                skusWithSkuDetails.postValue(details.associateBy { it.sku })
            }
        }
    }

    /**
     * With no client, as before create() or after destroy(), this returns SERVICE_DISCONNECTED
     * instead of launching the flow.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int =
        billingClient?.launchBillingFlow(activity, params)?.responseCode
            ?: BillingClient.BillingResponseCode.SERVICE_DISCONNECTED

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Any non-OK result is ignored, including a cancelled flow.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // Only completed purchases are sent; pending ones are skipped. A purchase covering two
        // SKUs leads to two server calls with the same token.
        purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.forEach { purchase ->
            purchase.skus.forEach { sku -> registerPurchase(purchase.purchaseToken, sku) }
        }
    }

    private fun registerPurchase(token: String, sku: String) {
        subsLiveData.setLoading()
        compositeDisposable.add(
            subscriptionUseCase.createSubscription(token, getPackageType(sku), sku)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The user JSON is saved under Constant.PREF_USER before success is set, so
                    // the stored copy is already updated when observers are told.
                    sharedPreferences.setValue(Constant.PREF_USER, it.toJsonString())
                    subsLiveData.setSuccess(it)
                }, {
                    subsLiveData.setError(ErrorHandler.getApiErrorMessage(it))
                })
        )
    }

    companion object {
        /**
         * Product ids sent in the SKU details query.
         */
        private val SKUS = listOf("in_app_basic", "in_app_premium", "inapp_upgrade_to_premium")

        @Volatile
        private var instance: BillingClientLifeCycle? = null

        /** One per application. */
        fun getInstance(
            app: Application,
            subscriptionUseCase: SubscriptionUseCase,
            sharedPreferences: SharedPreferences
        ): BillingClientLifeCycle = synchronized(this) {
            // The instance is reused only for the same Application object, and then the use case
            // and preferences passed in this call are ignored. Otherwise a new instance replaces
            // the old one.
            instance?.takeIf { it.app === app }
                ?: BillingClientLifeCycle(app, subscriptionUseCase, sharedPreferences).also { instance = it }
        }
    }
}
