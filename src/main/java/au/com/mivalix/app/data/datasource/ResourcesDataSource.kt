package au.com.mivalix.app.data.datasource

import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.domain.model.DResource

import io.reactivex.Single

interface ResourcesDataSource {
    /**
     * Each filter may be null, and then it is left out.
     */
    fun getResources(
        q: String?,
        subCategoryIds: String?,
        type: String?,
        page: Int?
    ): Single<PaginationResponse<DResource>>
}
