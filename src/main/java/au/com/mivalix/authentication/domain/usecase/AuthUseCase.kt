/*
 * Passes authentication requests straight to an AuthRepository and returns its Singles unchanged.
 */
package au.com.mivalix.authentication.domain.usecase

import au.com.mivalix.authentication.domain.repository.AuthRepository
import au.com.mivalix.core.model.DUser
import au.com.mivalix.models.Success
import io.reactivex.Single

class AuthUseCase(private val authRepository: AuthRepository) {

    fun login(u: DUser): Single<DUser> {
        // Only these five user fields reach the repository, so any other DUser data is dropped at
        // login.
        return authRepository.login(u.email, u.password, u.deviceId, u.deviceType, u.devicePushToken)
    }

    fun createAccount(u: DUser): Single<DUser> {
        return authRepository.createAccount(u)
    }

    fun resetPassword(email: String): Single<Success> {
        return authRepository.resetPassword(email)
    }

    fun logout(): Single<Success> {
        return authRepository.logout()
    }
}
