/*
 * Implements PremiumVideosRepository as a single forwarding call to PremiumVideosDataSource, with
 * no caching or mapping.
 */
package au.com.mivalix.app.data.repository

import au.com.mivalix.app.data.datasource.PremiumVideosDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DPremiumVideo
import au.com.mivalix.app.domain.repository.PremiumVideosRepository

import io.reactivex.Single

class PremiumVideosRepositoryImpl constructor(private val premiumVideosDataSource: PremiumVideosDataSource) :
    PremiumVideosRepository {
    /**
     * Here type is an Int, while the glossary and resource listings take type as a String. Keep
     * the argument order q, page, perPage, type when forwarding.
     */
    override fun getPremiumVideos(
        q: String?,
        page: Int?,
        perPage: Int?,
        type: Int?
    ): Single<PaginationResponse<DPremiumVideo>> =
        premiumVideosDataSource.getPremiumVideos(q, page, perPage, type)
}
