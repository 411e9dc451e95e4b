/*
 * Reads and updates the user profile through ProfileApi. Both methods unwrap the response payload
 * and rebuild it as a DUser by serialising it to JSON and parsing it back with Gson.
 */
package au.com.mivalix.app.datasource.remote

import au.com.mivalix.app.data.datasource.ProfileDataSource
import au.com.mivalix.client.apis.ProfileApi
import au.com.mivalix.core.model.DUser

import com.google.gson.GsonBuilder

import io.reactivex.Single

class ProfileRemoteDataSourceImpl(private val profileApi: ProfileApi) : ProfileDataSource {

    override fun updateProfile(dUser: DUser): Single<DUser> {
        // firstName and email must be non-null or this throws before the request; lastName may be
        // null, and the fourth argument is always an empty string.
        return profileApi.profilePut(dUser.firstName!!, dUser.email!!, dUser.lastName, "")
            .map { response ->
                response.payload!!.let {
                    val gson = GsonBuilder().create()
                    // A JSON round trip copies the payload into DUser by field name; a null
                    // payload fails the call.
                    gson.fromJson(gson.toJson(it), DUser::class.java)
                }
            }
    }

    override fun getProfile(): Single<DUser> {
        return profileApi.profileGet()
            .map { response ->
                response.payload!!.let {
                    // Uses the same null-payload rule and JSON copy as updateProfile.
                    val gson = GsonBuilder().create()
                    gson.fromJson(gson.toJson(it), DUser::class.java)
                }
            }
    }
}
