/*
 * Fetches a named page through PagesApi and maps the reply to a Success model.
 */
package au.com.mivalix.app.datasource.remote

import au.com.mivalix.app.data.datasource.PageDataSource
import au.com.mivalix.app.datasource.model.mapToDataSource
import au.com.mivalix.client.apis.PagesApi
import au.com.mivalix.models.Success

import io.reactivex.Single

class PageRemoteDataSourceImpl(private val pagesApi: PagesApi) : PageDataSource {

    override fun getPage(pageName: String?): Single<Success> {
        // A null pageName throws before any request is made.
        return pagesApi.pagesPageGet(pageName!!).map { it.mapToDataSource() }
    }
}
