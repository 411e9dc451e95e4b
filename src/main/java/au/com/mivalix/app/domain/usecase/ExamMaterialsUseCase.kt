/*
 * Forwards paged exam material queries to ExamMaterialsRepository with the arguments in the same
 * order, so nulls pass through unchanged and the Single is returned without being subscribed.
 */
package au.com.mivalix.app.domain.usecase

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DExamMaterial
import au.com.mivalix.app.domain.repository.ExamMaterialsRepository

import io.reactivex.Single

class ExamMaterialsUseCase(private val examMaterialsRepository: ExamMaterialsRepository) {
    fun getExamMaterials(q: String?, page: Int?, perPage: Int?): Single<PaginationResponse<DExamMaterial>> {
        return examMaterialsRepository.getExamMaterials(q, page, perPage)
    }
}
