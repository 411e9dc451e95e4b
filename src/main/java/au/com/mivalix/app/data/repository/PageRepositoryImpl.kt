/*
 * Implements PageRepository by forwarding getPage, including a null pageName, directly to
 * PageDataSource.
 */
package au.com.mivalix.app.data.repository

import au.com.mivalix.app.data.datasource.PageDataSource
import au.com.mivalix.app.domain.repository.PageRepository
import au.com.mivalix.models.Success

import io.reactivex.Single

class PageRepositoryImpl constructor(private val pageDataSource: PageDataSource) :
    PageRepository {
    override fun getPage(pageName: String?): Single<Success> = pageDataSource.getPage(pageName)
}
