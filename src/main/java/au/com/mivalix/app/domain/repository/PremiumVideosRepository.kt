/*
 * Contract for a paged premium video listing, shaped by the nullable q, type and perPage
 * arguments.
 */
package au.com.mivalix.app.domain.repository

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DPremiumVideo

import io.reactivex.Single

interface PremiumVideosRepository {
    fun getPremiumVideos(q: String?, page: Int?, perPage: Int?, type: Int?): Single<PaginationResponse<DPremiumVideo>>
}
