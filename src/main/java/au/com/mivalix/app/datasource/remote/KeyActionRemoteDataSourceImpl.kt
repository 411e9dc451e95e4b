/*
 * Wraps KeyActionApi as a KeyActionDataSource, passing search and paging arguments straight
 * through and mapping responses into domain or Success models.
 */
package au.com.mivalix.app.datasource.remote

import au.com.mivalix.app.data.datasource.KeyActionDataSource
import au.com.mivalix.app.datasource.model.PaginationResponse
import au.com.mivalix.app.datasource.model.mapToDataSource
import au.com.mivalix.app.datasource.model.mapToDomain
import au.com.mivalix.app.domain.model.DKeyAction
import au.com.mivalix.client.apis.KeyActionApi
import au.com.mivalix.models.Success

import io.reactivex.Single

class KeyActionRemoteDataSourceImpl(private val keyActionApi: KeyActionApi) : KeyActionDataSource {

    override fun getKeyAction(
        q: String?,
        categoryIds: String?,
        page: Int?,
        perPage: Int?
    ): Single<PaginationResponse<DKeyAction>> {
        // Unlike the glossary source, the caller's perPage is passed on as given.
        return keyActionApi.keyactionGet(q, categoryIds, page, perPage).map { it.mapToDomain() }
    }

    override fun toggleKeyAction(keyActionId: Int?): Single<Success> {
        // A null keyActionId throws here, while the Single is being built, so no request is sent.
        return keyActionApi.keyactionMyKeyactionPost(keyActionId!!).map { it.mapToDataSource() }
    }
}
