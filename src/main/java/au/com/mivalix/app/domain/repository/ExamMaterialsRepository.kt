/*
 * Contract for a paged exam material listing, driven by the nullable q, page and perPage
 * arguments.
 */
package au.com.mivalix.app.domain.repository

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DExamMaterial

import io.reactivex.Single

interface ExamMaterialsRepository {
    fun getExamMaterials(q: String?, page: Int?, perPage: Int?): Single<PaginationResponse<DExamMaterial>>
}
