/*
 * Contract for fetching and updating the user profile as Singles.
 */
package au.com.mivalix.app.domain.repository

import au.com.mivalix.core.model.DUser

import io.reactivex.Single

interface ProfileRepository {
    fun getProfile(): Single<DUser>
    /**
     * Synchronous and nullable, unlike the Single-returning members.
     */
    fun getUser(): DUser?
    fun updateProfile(dUser: DUser): Single<DUser>
}
