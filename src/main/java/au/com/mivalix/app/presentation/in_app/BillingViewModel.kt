/*
 * Turns a SKU id into a purchase request. buySubs looks up the SkuDetails in the map taken from
 * BillingClientLifeCycle and, when it is found, posts BillingFlowParams on buyEvent so an observer
 * can launch the billing flow. The map must already hold a value before a purchase is requested.
 */
package au.com.mivalix.app.presentation.in_app

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel

import au.com.mivalix.app.presentation.utils.google_billing.BillingClientLifeCycle
import au.com.mivalix.presentation.SingleLiveEvent

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails

class BillingViewModel(
    val context: Context,
    val billingClientLifeCycle: BillingClientLifeCycle
) :
    AndroidViewModel(context.applicationContext as Application) {

    val buyEvent = SingleLiveEvent<BillingFlowParams>()
    private val skusWithSkuDetails: SingleLiveEvent<Map<String, SkuDetails>>

    init {
        skusWithSkuDetails = billingClientLifeCycle.skusWithSkuDetails
    }

    fun buySubs(skuId: String) {
        buy(skuId)
    }

    private fun buy(sku: String) {
        // The log also runs when the map has a value but lacks the SKU, because the inner run then
        // yields null as well.
        skusWithSkuDetails.value?.run {
            get(sku)?.run {
                // Kick off the billing flow.
                val params = BillingFlowParams.newBuilder()
                    .setSkuDetails(this)
                    .build()
                buyEvent.postValue(params)
            }
        }
            ?: Log.e("Billing", "Could not find SkuDetails to make purchase.")
    }

}
