/*
 * Declares the authentication calls for logging out and changing a password, each emitting a
 * Success through an RxJava Single.
 */
package au.com.mivalix.app.data.datasource

import au.com.mivalix.models.Success

import io.reactivex.Single

interface AuthDataSource {
    fun logoutUser(): Single<Success>
    fun changePassword(oldPassword: String, newPassword: String): Single<Success>
}
