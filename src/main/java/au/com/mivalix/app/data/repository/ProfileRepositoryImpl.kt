/*
 * Pairs remote profile calls with a local JSON copy of the user in SharedPreferences. getProfile
 * and updateProfile go through ProfileDataSource, and on success each writes the returned DUser
 * under Constant.PREF_USER. getUser only reads that stored JSON back with Gson and makes no
 * network call. Within this class, the stored copy changes only when one of the two Singles is
 * subscribed to and succeeds.
 */
package au.com.mivalix.app.data.repository

import android.content.SharedPreferences

import au.com.mivalix.app.data.datasource.ProfileDataSource
import au.com.mivalix.app.domain.repository.ProfileRepository
import au.com.mivalix.core.model.DUser
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.extensions.getValue
import au.com.mivalix.presentation.extensions.setValue
import au.com.mivalix.presentation.extensions.toJsonString

import com.google.gson.Gson

import io.reactivex.Single

class ProfileRepositoryImpl constructor(
    private val profileDataSource: ProfileDataSource,
    private val sharedPreferences: SharedPreferences
) : ProfileRepository {
    // The cached user is stored as JSON under "user_data"; null when nothing is cached.
    override fun getUser(): DUser? =
        sharedPreferences.getValue<String>(Constant.PREF_USER)?.let {
            // Gson's fromJson throws on malformed JSON, so a corrupted stored value makes getUser
            // throw instead of returning null.
            Gson().fromJson(it, DUser::class.java)
        }

    override fun updateProfile(dUser: DUser): Single<DUser> =
        profileDataSource.updateProfile(dUser)
            .doOnSuccess {
                // doOnSuccess stores the server's returned user before the subscriber receives it,
                // not the dUser argument. On error nothing is written and the previous copy stays.
                sharedPreferences.setValue(Constant.PREF_USER, it.toJsonString())
            }

    override fun getProfile(): Single<DUser> = profileDataSource.getProfile()
        .doOnSuccess {
            // Same caching as updateProfile: a successful fetch overwrites the stored user, while
            // a failure leaves it untouched.
            sharedPreferences.setValue(Constant.PREF_USER, it.toJsonString())
        }
}
