/*
 * Implements remote authentication on the AuthApi and ForgotPasswordApi clients. Login and
 * registration unwrap their required arguments with !!. A null argument therefore throws
 * NullPointerException when the method is called, before any Single exists, rather than as a
 * Single error. Their untyped response payload becomes a DUser. Reset and logout map the success
 * response through mapToDataSource.
 */
package au.com.mivalix.authentication.datasource.remote

import au.com.mivalix.authentication.data.datasource.AuthRemoteDataSource
import au.com.mivalix.authentication.datasource.model.mapToDataSource
import au.com.mivalix.client.apis.AuthApi
import au.com.mivalix.client.apis.ForgotPasswordApi
import au.com.mivalix.core.model.DUser
import au.com.mivalix.models.Success

import com.google.gson.GsonBuilder

import io.reactivex.Single

class AuthRemoteDataSourceImpl(
    private val authApi: AuthApi,
    private val forgotPasswordApi: ForgotPasswordApi
) : AuthRemoteDataSource {

    override fun login(
        email: String?,
        password: String?,
        deviceId: String?,
        deviceType: String?,
        devicePushToken: String?
    ): Single<DUser> {
        // Device fields are passed before the credentials, unlike this method's own parameter
        // order. When payload is null the map lambda yields null, and RxJava 2 reports a null
        // returned from map as an error on the Single.
        return authApi.loginPost(deviceId!!, deviceType!!, email!!, password!!, devicePushToken)
            .map { apiResponse ->
                // Untyped payload is turned into a DUser via a Gson round-trip
                apiResponse.payload?.let { payload ->
                    GsonBuilder().create().run { fromJson(toJson(payload), DUser::class.java) }
                }
            }
    }

    override fun createAccount(dUser: DUser): Single<DUser> {
        // Every field except lastName and devicePushToken is forced non-null; as in login, the
        // push token may be null. dUser.password fills two consecutive arguments.
        return authApi.registerPost(
            dUser.deviceId!!,
            dUser.deviceType!!,
            dUser.email!!,
            dUser.password!!,
            dUser.password!!,
            dUser.devicePushToken,
            dUser.firstName!!,
            dUser.lastName
        )
            .map { apiResponse ->
                apiResponse.payload?.let { payload ->
                    GsonBuilder().create().run { fromJson(toJson(payload), DUser::class.java) }
                }
            }
    }

    override fun resetPassword(email: String): Single<Success> {
        // Only the email is sent, and the reply is copied into Success field by field.
        return forgotPasswordApi.passwordEmailPost(email)
            .map { successResponse ->
                successResponse.mapToDataSource()
            }
    }

    override fun logout(): Single<Success> {
        return authApi.logoutGet().map { successResponse ->
            successResponse.mapToDataSource()
        }
    }
}
