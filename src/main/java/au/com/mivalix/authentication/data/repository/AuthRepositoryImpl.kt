/*
 * Wraps the remote auth source and mirrors the session into SharedPreferences. After the remote
 * Single succeeds, login and account creation store the access token and the user as a JSON
 * string. Logout clears every preference once the server confirms it. Password reset passes
 * straight through with no local side effect. Because all writes sit in doOnSuccess, an error from
 * the remote call leaves the stored values untouched.
 */
package au.com.mivalix.authentication.data.repository

import android.content.SharedPreferences

import au.com.mivalix.authentication.data.datasource.AuthRemoteDataSource
import au.com.mivalix.authentication.domain.repository.AuthRepository
import au.com.mivalix.core.model.DUser
import au.com.mivalix.models.Success
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.extensions.setToken
import au.com.mivalix.presentation.extensions.setValue
import au.com.mivalix.presentation.extensions.clearAll
import au.com.mivalix.presentation.extensions.toJsonString

import io.reactivex.Single

class AuthRepositoryImpl(
    private val authRemoteDataSource: AuthRemoteDataSource,
    private val sharedPreferences: SharedPreferences
) : AuthRepository {

    override fun login(
        email: String?,
        password: String?,
        deviceId: String?,
        deviceType: String?,
        devicePushToken: String?
    ): Single<DUser> {
        return authRemoteDataSource.login(email, password, deviceId, deviceType, devicePushToken)
            .doOnSuccess {
                // doOnSuccess runs before subscribers receive the DUser, so the token and user are
                // already saved when the caller sees success.
                sharedPreferences.setToken(it.accessToken)
                sharedPreferences.setValue(Constant.PREF_USER, it.toJsonString())
            }
    }

    override fun createAccount(user: DUser): Single<DUser> {
        return authRemoteDataSource.createAccount(user)
            .doOnSuccess {
                sharedPreferences.setToken(it.accessToken)
                sharedPreferences.setValue(Constant.PREF_USER, it.toJsonString())
            }
    }

    override fun resetPassword(email: String): Single<Success> {
        return authRemoteDataSource.resetPassword(email)
    }

    override fun logout(): Single<Success> {
        return authRemoteDataSource.logout()
            .doOnSuccess {
                // If the logout call fails, the stored token and user stay in place.
                sharedPreferences.clearAll()
            }
    }
}
