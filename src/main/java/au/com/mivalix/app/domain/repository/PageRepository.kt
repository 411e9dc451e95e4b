/*
 * Contract for fetching one named page, returned as a Success Single.
 */
package au.com.mivalix.app.domain.repository

import au.com.mivalix.models.Success

import io.reactivex.Single

interface PageRepository {
    fun getPage(pageName: String?): Single<Success>
}
