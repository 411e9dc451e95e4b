/*
 * Contract for submitting a contact message, whose type allows null.
 */
package au.com.mivalix.app.domain.repository

import au.com.mivalix.models.Success

import io.reactivex.Single

interface ContactUsRepository {
    fun createContactUs(message: String?): Single<Success>
}
