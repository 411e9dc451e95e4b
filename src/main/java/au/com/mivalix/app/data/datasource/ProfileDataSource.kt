/*
 * Declares fetching the user profile and sending an updated DUser, each emitting a DUser.
 */
package au.com.mivalix.app.data.datasource

import au.com.mivalix.core.model.DUser

import io.reactivex.Single

interface ProfileDataSource {
    fun getProfile(): Single<DUser>
    fun updateProfile(dUser: DUser): Single<DUser>
}
