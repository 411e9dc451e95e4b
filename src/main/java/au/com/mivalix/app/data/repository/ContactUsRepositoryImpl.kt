/*
 * Implements ContactUsRepository by handing createContactUs straight to the injected data source.
 * A null message is passed on unchanged, and any error reaches the caller through the same Single.
 */
package au.com.mivalix.app.data.repository

import au.com.mivalix.app.data.datasource.ContactUsDataSource
import au.com.mivalix.app.domain.repository.ContactUsRepository
import au.com.mivalix.models.Success

import io.reactivex.Single

class ContactUsRepositoryImpl constructor(private val contactUsDataSource: ContactUsDataSource) :
    ContactUsRepository {
    override fun createContactUs(message: String?): Single<Success> =
        contactUsDataSource.createContactUs(message)
}
