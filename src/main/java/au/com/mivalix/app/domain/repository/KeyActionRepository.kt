/*
 * Contract for a paged, filterable key action listing and for toggling one key action.
 */
package au.com.mivalix.app.domain.repository

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DKeyAction
import au.com.mivalix.models.Success

import io.reactivex.Single

interface KeyActionRepository {
    fun getKeyAction(q: String?, categoryIds: String?, page: Int?, perPage: Int?): Single<PaginationResponse<DKeyAction>>
    /**
     * Accepts a nullable ID here, while KeyActionUseCase narrows it to a non-null Int.
     */
    fun toggleKeyAction(keyActionId: Int?): Single<Success>
}
