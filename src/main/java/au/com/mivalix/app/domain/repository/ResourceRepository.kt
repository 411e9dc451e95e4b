/*
 * Contract for a paged resource listing filtered by q, subcategory IDs and a type, where type is a
 * String.
 */
package au.com.mivalix.app.domain.repository

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DResource

import io.reactivex.Single

interface ResourceRepository {

    fun getResources(q: String?, subCategoryIds: String?, type: String?, page: Int?): Single<PaginationResponse<DResource>>
}
