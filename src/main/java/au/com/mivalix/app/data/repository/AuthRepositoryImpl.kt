package au.com.mivalix.app.data.repository

import android.content.SharedPreferences
import au.com.mivalix.app.data.datasource.AuthDataSource
import au.com.mivalix.app.domain.repository.AuthRepository
import au.com.mivalix.models.Success
import au.com.mivalix.network.SupportInterceptor
import au.com.mivalix.presentation.extensions.clearAll
import io.reactivex.Single

/**
 * Account operations of the signed-in user; a logout also forgets the stored token and user, and
 * the interceptor's token when there is one.
 */
class AuthRepositoryImpl(
    private val authDataSource: AuthDataSource,
    private val preferences: SharedPreferences,
    private val supportInterceptor: SupportInterceptor? = null
) : AuthRepository {

    override fun logoutUser(): Single<Success> = authDataSource.logoutUser()
        .doOnSuccess {
            preferences.clearAll()
            supportInterceptor?.accessToken = null
        }

    override fun changePassword(oldPassword: String, newPassword: String): Single<Success> =
        authDataSource.changePassword(oldPassword, newPassword)
}
