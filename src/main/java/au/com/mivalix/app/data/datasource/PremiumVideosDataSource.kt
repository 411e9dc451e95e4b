/*
 * Declares one call returning a paginated page of premium videos for an optional query, page,
 * perPage and integer type.
 */
package au.com.mivalix.app.data.datasource

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DPremiumVideo

import io.reactivex.Single

interface PremiumVideosDataSource {
    fun getPremiumVideos(q: String?, page: Int?, perPage: Int?, type: Int?): Single<PaginationResponse<DPremiumVideo>>
}
