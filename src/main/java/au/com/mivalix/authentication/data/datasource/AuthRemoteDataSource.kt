/*
 * Remote authentication contract: login and account creation return a DUser, while password reset
 * and logout return a Success, each wrapped in an RxJava Single.
 */
package au.com.mivalix.authentication.data.datasource

import au.com.mivalix.core.model.DUser
import au.com.mivalix.models.Success

import io.reactivex.Single

interface AuthRemoteDataSource {
    fun login(
        email: String?,
        password: String?,
        deviceId: String?,
        deviceType: String?,
        devicePushToken: String?
    ): Single<DUser>

    fun createAccount(dUser: DUser): Single<DUser>

    fun resetPassword(email: String): Single<Success>

    fun logout(): Single<Success>

}
