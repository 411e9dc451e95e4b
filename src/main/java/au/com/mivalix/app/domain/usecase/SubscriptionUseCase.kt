/*
 * Forwards subscription creation to SubscriptionRepository, so the response carries a DUser rather
 * than a Success.
 */
package au.com.mivalix.app.domain.usecase

import au.com.mivalix.app.domain.repository.SubscriptionRepository
import au.com.mivalix.core.model.DUser

import io.reactivex.Single

class SubscriptionUseCase(private val subscriptionRepository: SubscriptionRepository) {
    fun createSubscription(token: String, packageType: Int, productId: String): Single<DUser> {
        return subscriptionRepository.createSubscription(token, packageType, productId)
    }
}
