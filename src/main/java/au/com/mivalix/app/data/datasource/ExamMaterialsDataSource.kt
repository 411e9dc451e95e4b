/*
 * Declares one call that returns a paginated page of exam materials for an optional query string,
 * page and perPage value.
 */
package au.com.mivalix.app.data.datasource

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DExamMaterial

import io.reactivex.Single

interface ExamMaterialsDataSource {
    fun getExamMaterials(q: String?, page: Int?, perPage: Int?): Single<PaginationResponse<DExamMaterial>>
}
