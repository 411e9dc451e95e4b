/*
 * Passes logout and password change calls straight through to an AuthRepository with no added
 * logic, so scheduling and errors are left to the returned Single and its subscriber.
 */
package au.com.mivalix.app.domain.usecase

import au.com.mivalix.app.domain.repository.AuthRepository
import au.com.mivalix.models.Success

import io.reactivex.Single

class AuthUseCase(private val authRepository: AuthRepository) {

    fun logoutUser(): Single<Success> {
        return authRepository.logoutUser()
    }

    fun changePassword(oldPassword: String, newPassword: String): Single<Success> {
        return authRepository.changePassword(oldPassword, newPassword)
    }

}
