/*
 * Adapts AuthApi to AuthDataSource; each response Single is mapped to a Success by
 * mapToDataSource.
 */
package au.com.mivalix.app.datasource.remote

import au.com.mivalix.app.data.datasource.AuthDataSource
import au.com.mivalix.app.datasource.model.mapToDataSource
import au.com.mivalix.client.apis.AuthApi
import au.com.mivalix.models.Success
import io.reactivex.Single

class AuthRemoteDataSourceImpl(private val authApi: AuthApi) :
	AuthDataSource {
	/**
	 * newPassword goes in both the first and third argument, with oldPassword between them.
	 */
	override fun changePassword(
		oldPassword: String, newPassword: String
	): Single<Success> = authApi.passwordEditPost(newPassword, oldPassword, newPassword).map { it.mapToDataSource() }

	override fun logoutUser(
	): Single<Success> = authApi.logoutGet().map { it.mapToDataSource() }
}
