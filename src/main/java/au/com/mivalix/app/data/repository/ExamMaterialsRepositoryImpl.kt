/*
 * Implements ExamMaterialsRepository as a direct pass-through to ExamMaterialsDataSource, with no
 * caching or mapping.
 */
package au.com.mivalix.app.data.repository

import au.com.mivalix.app.data.datasource.ExamMaterialsDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DExamMaterial
import au.com.mivalix.app.domain.repository.ExamMaterialsRepository

import io.reactivex.Single

class ExamMaterialsRepositoryImpl constructor(private val examMaterialsDataSource: ExamMaterialsDataSource) :
    ExamMaterialsRepository {
    /**
     * All three arguments may be null and are forwarded untouched, so paging defaults come from
     * the data source.
     */
    override fun getExamMaterials(q: String?, page: Int?, perPage: Int?): Single<PaginationResponse<DExamMaterial>> =
        examMaterialsDataSource.getExamMaterials(q, page, perPage)
}
