/*
 * Exposes the settings list by delegating to a SettingRepository and handing back its Single
 * unchanged.
 */
package au.com.mivalix.authentication.domain.usecase

import au.com.mivalix.authentication.domain.model.DSetting
import au.com.mivalix.authentication.domain.repository.SettingRepository
import io.reactivex.Single

class SettingUseCase(private val settingRepository: SettingRepository) {

    fun getSetting(): Single<List<DSetting>> {
        return settingRepository.getSetting()
    }
}
