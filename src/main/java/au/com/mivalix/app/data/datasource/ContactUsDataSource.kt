/*
 * Declares one call that submits a contact message and emits a Success.
 */
package au.com.mivalix.app.data.datasource

import au.com.mivalix.models.Success

import io.reactivex.Single

interface ContactUsDataSource {
    fun createContactUs(message: String?): Single<Success>
}
