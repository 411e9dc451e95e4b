/*
 * Contract for logout and password change, each reported through an RxJava Single of Success.
 */
package au.com.mivalix.app.domain.repository

import au.com.mivalix.models.Success

import io.reactivex.Single

interface AuthRepository {

    fun logoutUser(): Single<Success>
    fun changePassword(oldPassword: String, newPassword: String): Single<Success>
}
