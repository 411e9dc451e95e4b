/*
 * Fetches the settings list through SettingUseCase on the RxJava io scheduler and maps it to
 * presentation PSetting models. It then publishes loading, success or an ErrorHandler message
 * through one MutableLiveData. The subscription is disposed when the ViewModel is cleared.
 */
package au.com.mivalix.authentication.presentation.information

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import au.com.mivalix.authentication.domain.usecase.SettingUseCase
import au.com.mivalix.authentication.presentation.model.PSetting
import au.com.mivalix.authentication.presentation.model.mapToPresentationSettingList
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AppInformationViewModel (
    private val settingUseCase: SettingUseCase
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    val liveData = MutableLiveData<Resource<List<PSetting>>>()

    fun getSettings() {
        // doOnSubscribe sits above subscribeOn, so setLoading runs as the subscription reaches it
        // on the io thread, not on the caller's thread as in ForgotPasswordViewModel.
        compositeDisposable.add(settingUseCase.getSetting().doOnSubscribe {
            liveData.setLoading()
        }.subscribeOn(Schedulers.io())
            .subscribe({ setting ->
                liveData.setSuccess(setting.mapToPresentationSettingList())
            }, { throwable ->
                liveData.setError(ErrorHandler.getApiErrorMessage(throwable))
            })
        )
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
