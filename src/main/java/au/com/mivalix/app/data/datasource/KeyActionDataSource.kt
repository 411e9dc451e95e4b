/*
 * Declares key action access: a paginated listing with optional query, category ID string, page
 * and perPage, and a toggle for one key action by nullable ID.
 */
package au.com.mivalix.app.data.datasource

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DKeyAction
import au.com.mivalix.models.Success

import io.reactivex.Single

interface KeyActionDataSource {
    fun getKeyAction(q: String?, categoryIds: String?, page: Int?, perPage: Int?): Single<PaginationResponse<DKeyAction>>
    fun toggleKeyAction(keyActionId: Int?): Single<Success>
}
