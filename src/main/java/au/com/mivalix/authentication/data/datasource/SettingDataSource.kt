/*
 * Supplies the settings as a list of DSetting through one RxJava Single.
 */
package au.com.mivalix.authentication.data.datasource

import au.com.mivalix.authentication.domain.model.DSetting

import io.reactivex.Single

interface SettingDataSource {

    fun getSetting(): Single<List<DSetting>>
}
