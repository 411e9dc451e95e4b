/*
 * Contract for a paged study design listing and for toggling one study design, with category IDs
 * passed as a String.
 */
package au.com.mivalix.app.domain.repository

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DStudyDesign
import au.com.mivalix.models.Success

import io.reactivex.Single

interface StudyDesignRepository {
    fun getStudyDesign(q: String?, categoryIds: String?, page: Int?, perPage: Int?): Single<PaginationResponse<DStudyDesign>>
    /**
     * Toggle yields a Success rather than the changed study design.
     */
    fun toggleStudyDesign(studyDesignId: Int?): Single<Success>
}
