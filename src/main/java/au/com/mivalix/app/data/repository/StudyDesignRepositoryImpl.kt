/*
 * Serves study design lists and the study design toggle to the domain layer by passing each call
 * to StudyDesignDataSource and returning its Single as is.
 */
package au.com.mivalix.app.data.repository

import au.com.mivalix.app.data.datasource.StudyDesignDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DStudyDesign
import au.com.mivalix.app.domain.repository.StudyDesignRepository
import au.com.mivalix.models.Success
import io.reactivex.Single

class StudyDesignRepositoryImpl(private val studyDesignDataSource: StudyDesignDataSource) :
    StudyDesignRepository {
    override fun getStudyDesign(
        q: String?,
        categoryIds: String?,
        page: Int?,
        perPage: Int?
    ): Single<PaginationResponse<DStudyDesign>> {
        // Search text, category ids and paging values go through untouched, so any null handling
        // is left to the data source.
        return studyDesignDataSource.getStudyDesign(
            q = q,
            categoryIds = categoryIds,
            page = page,
            perPage = perPage
        )
    }

    /**
     * A null studyDesignId is passed on rather than rejected here.
     */
    override fun toggleStudyDesign(studyDesignId: Int?): Single<Success> {
        return studyDesignDataSource.toggleStudyDesign(studyDesignId = studyDesignId)
    }

}
