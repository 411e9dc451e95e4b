/*
 * Forwards premium video queries to PremiumVideosRepository in the argument order q, page,
 * perPage, type, and any of them may be null because none is defaulted here.
 */
package au.com.mivalix.app.domain.usecase

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DPremiumVideo
import au.com.mivalix.app.domain.repository.PremiumVideosRepository

import io.reactivex.Single

class PremiumVideosUseCase(private val premiumVideosRepository: PremiumVideosRepository) {
    fun getPremiumVideos(
        q: String?,
        page: Int?,
        perPage: Int?,
        type: Int?
    ): Single<PaginationResponse<DPremiumVideo>> {
        return premiumVideosRepository.getPremiumVideos(q, page, perPage, type)
    }
}
