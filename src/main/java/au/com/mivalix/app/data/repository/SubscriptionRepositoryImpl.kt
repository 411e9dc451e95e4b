/*
 * Creates a subscription for the domain layer by forwarding the token, package type and product id
 * to SubscriptionDataSource.
 */
package au.com.mivalix.app.data.repository

import au.com.mivalix.app.data.datasource.SubscriptionDataSource
import au.com.mivalix.app.domain.repository.SubscriptionRepository
import au.com.mivalix.core.model.DUser
import io.reactivex.Single

class SubscriptionRepositoryImpl(private val subscriptionDataSource: SubscriptionDataSource) :
    SubscriptionRepository {
    override fun createSubscription(
        token: String,
        packageType: Int,
        productId: String
    ): Single<DUser> {
        // Arguments keep their order, and the resulting DUser arrives through the data source's
        // Single.
        return subscriptionDataSource.createSubscription(token, packageType, productId)
    }

}
