/*
 * Forwards study design paging and toggling to StudyDesignRepository, returning its Singles
 * unchanged.
 */
package au.com.mivalix.app.domain.usecase

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DStudyDesign
import au.com.mivalix.app.domain.repository.StudyDesignRepository
import au.com.mivalix.models.Success

import io.reactivex.Single

class StudyDesignUseCase(private val studyDesignRepository: StudyDesignRepository) {
    fun getStudyDesign(q: String?, categoryIds: String?, page: Int?, perPage: Int?): Single<PaginationResponse<DStudyDesign>> {
        return studyDesignRepository.getStudyDesign(q, categoryIds, page, perPage)
    }

    /**
     * Takes a non-null Int, narrowing the repository's Int? parameter, so this path cannot send a
     * null ID, and the result is a Success rather than the changed study design.
     */
    fun toggleStudyDesign(studyDesignId: Int): Single<Success> {
        return studyDesignRepository.toggleStudyDesign(studyDesignId)
    }
}
