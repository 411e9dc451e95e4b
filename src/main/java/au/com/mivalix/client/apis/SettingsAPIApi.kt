/*
 * Fetches the app settings in a single parameterless GET.
 */
package au.com.mivalix.client.apis

import au.com.mivalix.client.models.SettingsAPIGetSettingsResponse

import io.reactivex.Single

import retrofit2.http.GET

interface SettingsAPIApi {

    @GET("settings")
    fun settingsGet(): Single<SettingsAPIGetSettingsResponse>

}
