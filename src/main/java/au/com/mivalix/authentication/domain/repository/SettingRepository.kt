/*
 * Declares a source that fetches all settings as one list.
 */
package au.com.mivalix.authentication.domain.repository

import au.com.mivalix.authentication.domain.model.DSetting
import io.reactivex.Single

interface SettingRepository {
    fun getSetting(): Single<List<DSetting>>
}
