/*
 * Serves premium videos through PremiumVideosApi, passing the query, paging and type arguments to
 * the client and mapping the response into a paginated list of DPremiumVideo.
 */
package au.com.mivalix.app.datasource.remote

import au.com.mivalix.app.data.datasource.PremiumVideosDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.datasource.model.mapToDomain
import au.com.mivalix.app.domain.model.DPremiumVideo
import au.com.mivalix.client.apis.PremiumVideosApi

import io.reactivex.Single

class PremiumVideosRemoteDataSourceImpl(private val premiumVideosApi: PremiumVideosApi) : PremiumVideosDataSource {

    override fun getPremiumVideos(
        q: String?,
        page: Int?,
        perPage: Int?,
        type: Int?
    ): Single<PaginationResponse<DPremiumVideo>> {
        // All four arguments, nulls included, reach the client unchanged; only the response is
        // mapped.
        return premiumVideosApi.premiumVideosGet(q, page, perPage, type).map { it.mapToDomain() }
    }
}
