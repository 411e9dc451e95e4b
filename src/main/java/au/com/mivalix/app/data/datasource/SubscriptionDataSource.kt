/*
 * Declares one call that creates a subscription from a token, package type and product ID, and
 * emits a DUser.
 */
package au.com.mivalix.app.data.datasource

import au.com.mivalix.core.model.DUser

import io.reactivex.Single

interface SubscriptionDataSource {
    fun createSubscription(token: String, packageType: Int, productId: String): Single<DUser>
}
