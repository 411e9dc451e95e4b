/*
 * Adapts the generated study-design API to the StudyDesignDataSource interface as RxJava Singles.
 * Each call forwards its arguments unchanged and maps the response with mapToDomain or
 * mapToDataSource, so API errors reach subscribers untouched.
 */
package au.com.mivalix.app.datasource.remote

import au.com.mivalix.app.data.datasource.StudyDesignDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.datasource.model.mapToDataSource
import au.com.mivalix.app.datasource.model.mapToDomain
import au.com.mivalix.app.domain.model.DStudyDesign
import au.com.mivalix.client.apis.StudyDesignApi
import au.com.mivalix.models.Success
import io.reactivex.Single

class StudyDesignRemoteDataSourceImpl(
    private val studyDesignApi: StudyDesignApi
) : StudyDesignDataSource {

    override fun getStudyDesign(
        q: String?,
        categoryIds: String?,
        page: Int?,
        perPage: Int?
    ): Single<PaginationResponse<DStudyDesign>> {
        // The query, category ids and paging values may each be null and are passed through as
        // given.
        return studyDesignApi.studydesignGet(q, categoryIds, page, perPage).map {
            it.mapToDomain()
        }
    }

    override fun toggleStudyDesign(studyDesignId: Int?): Single<Success> {
        // studyDesignId must not be null, because the !! throws NullPointerException as soon as
        // this method is called, before any Single exists.
        return studyDesignApi.studydesignMyStudydesignPost(studyDesignId!!).map {
            it.mapToDataSource()
        }
    }

}
