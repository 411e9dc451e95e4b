/*
 * Implements KeyActionRepository as a pass-through to KeyActionDataSource for the paginated
 * listing and the toggle. Nothing is cached or transformed between the two layers.
 */
package au.com.mivalix.app.data.repository

import au.com.mivalix.app.data.datasource.KeyActionDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DKeyAction
import au.com.mivalix.app.domain.repository.KeyActionRepository
import au.com.mivalix.models.Success

import io.reactivex.Single

class KeyActionRepositoryImpl constructor(private val keyActionDataSource: KeyActionDataSource) :
    KeyActionRepository {
    /**
     * The query, categoryIds, page and perPage arguments are all optional and forwarded in the
     * same order.
     */
    override fun getKeyAction(
        q: String?,
        categoryIds: String?,
        page: Int?,
        perPage: Int?
    ): Single<PaginationResponse<DKeyAction>> =
        keyActionDataSource.getKeyAction(q, categoryIds, page, perPage)

    /**
     * A null keyActionId is not rejected here and goes straight to the data source.
     */
    override fun toggleKeyAction(keyActionId: Int?): Single<Success> =
        keyActionDataSource.toggleKeyAction(keyActionId)
}
