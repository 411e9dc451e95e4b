/*
 * Sends a contact message through ContactApi and maps the reply to a Success; a nullable message
 * is forwarded without any check here.
 */
package au.com.mivalix.app.datasource.remote

import au.com.mivalix.app.data.datasource.ContactUsDataSource
import au.com.mivalix.app.datasource.model.mapToDataSource
import au.com.mivalix.client.apis.ContactApi
import au.com.mivalix.models.Success
import io.reactivex.Single

class ContactUsRemoteDataSourceImpl(private val contactApi: ContactApi) :
	ContactUsDataSource {
	override fun createContactUs(
		message: String?
	): Single<Success> = contactApi.contactPost(message).map { it.mapToDataSource() }
}
