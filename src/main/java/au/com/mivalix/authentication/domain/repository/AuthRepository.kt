/*
 * Declares the authentication back-end operations. Each returns an RxJava Single that emits one
 * result or an error, and every login argument may be null.
 */
package au.com.mivalix.authentication.domain.repository

import au.com.mivalix.core.model.DUser
import au.com.mivalix.models.Success
import io.reactivex.Single

interface AuthRepository {

    fun login(email: String?, password: String?, deviceId: String?, deviceType: String?, devicePushToken:String?): Single<DUser>

    fun createAccount(user: DUser): Single<DUser>

    fun resetPassword(email: String): Single<Success>

    fun logout(): Single<Success>
}
