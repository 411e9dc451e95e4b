/*
 * Declares one call that fetches a page by optional name and emits a Success.
 */
package au.com.mivalix.app.data.datasource

import au.com.mivalix.models.Success

import io.reactivex.Single

interface PageDataSource {
    fun getPage(pageName: String?): Single<Success>
}
