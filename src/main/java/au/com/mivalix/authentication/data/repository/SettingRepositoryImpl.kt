/*
 * Settings repository that returns the data source's Single unchanged, with no caching, mapping or
 * error handling of its own.
 */
package au.com.mivalix.authentication.data.repository

import au.com.mivalix.authentication.data.datasource.SettingDataSource
import au.com.mivalix.authentication.domain.model.DSetting
import au.com.mivalix.authentication.domain.repository.SettingRepository

import io.reactivex.Single

class SettingRepositoryImpl(
    private val settingDataSource: SettingDataSource
) : SettingRepository {


    override fun getSetting(): Single<List<DSetting>> {
        return  settingDataSource.getSetting()
    }

}
