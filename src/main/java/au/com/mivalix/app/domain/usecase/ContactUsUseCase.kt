/*
 * Forwards contact messages to ContactUsRepository, and the return type is inferred from the
 * repository call.
 */
package au.com.mivalix.app.domain.usecase

import au.com.mivalix.app.domain.repository.ContactUsRepository

class ContactUsUseCase(private val contactUsRepository: ContactUsRepository) {
    fun createContactUs(message: String?) =
        contactUsRepository.createContactUs(message)
}
