/*
 * Contract for creating a subscription from a token, package type and product ID, returning a
 * DUser.
 */
package au.com.mivalix.app.domain.repository

import au.com.mivalix.core.model.DUser

import io.reactivex.Single

interface SubscriptionRepository {
    fun createSubscription(token: String, packageType: Int, productId: String): Single<DUser>
}
