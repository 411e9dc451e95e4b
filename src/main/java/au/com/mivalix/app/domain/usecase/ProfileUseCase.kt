/*
 * Forwards profile fetch, update and synchronous read to ProfileRepository.
 */
package au.com.mivalix.app.domain.usecase

import au.com.mivalix.app.domain.repository.ProfileRepository
import au.com.mivalix.core.model.DUser

import io.reactivex.Single

class ProfileUseCase(private val profileRepository: ProfileRepository) {
    fun getProfile(): Single<DUser> {
        return profileRepository.getProfile()
    }

    fun updateProfile(dUSer: DUser): Single<DUser> {
        return profileRepository.updateProfile(dUSer)
    }

    /**
     * Returns at once without a Single and may be null, so callers need a null check before use.
     */
    fun getUser(): DUser? {
        return profileRepository.getUser()
    }
}
