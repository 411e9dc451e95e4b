/*
 * Declares study design calls: a paginated listing, and a toggle for one study design by nullable
 * ID, both returned as RxJava Singles.
 */
package au.com.mivalix.app.data.datasource

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DStudyDesign
import au.com.mivalix.models.Success

import io.reactivex.Single

interface StudyDesignDataSource {
    /**
     * Query, category IDs and paging are optional.
     */
    fun getStudyDesign(q: String?, categoryIds: String?, page: Int?, perPage: Int?): Single<PaginationResponse<DStudyDesign>>
    fun toggleStudyDesign(studyDesignId: Int?): Single<Success>
}
