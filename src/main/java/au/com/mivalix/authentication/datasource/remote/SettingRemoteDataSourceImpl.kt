/*
 * Fetches settings from the settings API and maps the response payload into DSetting values. A
 * null payload becomes an empty list through mapToDomainSettingList.
 */
package au.com.mivalix.authentication.datasource.remote

import au.com.mivalix.authentication.data.datasource.SettingDataSource
import au.com.mivalix.authentication.datasource.model.mapToDomainSettingList
import au.com.mivalix.authentication.domain.model.DSetting
import au.com.mivalix.client.apis.SettingsAPIApi

import io.reactivex.Single

class SettingRemoteDataSourceImpl(
    private val settingsAPIApi: SettingsAPIApi
) : SettingDataSource {

    override fun getSetting(): Single<List<DSetting>> {
        return settingsAPIApi.settingsGet()
            .map { apiResponse ->
                apiResponse.payload.mapToDomainSettingList()
            }
    }
}
