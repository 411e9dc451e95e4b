/*
 * Runs the password-change request on the IO scheduler and publishes its progress as a Resource in
 * liveData, which the activity observes. Loading is set before the request starts. The request
 * then ends in either success with the returned value or error with a message produced by
 * ErrorHandler.
 */
package au.com.mivalix.app.presentation.change_password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import au.com.mivalix.app.domain.usecase.AuthUseCase
import au.com.mivalix.models.Success
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChangePasswordViewModel(private val  authUseCase: AuthUseCase):ViewModel(){
    val liveData: MutableLiveData<Resource<Success>> = MutableLiveData()
    /**
     * Collects every request subscription so all can be disposed together in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    fun changePassword(oldPassword: String, password: String) {
        liveData.setLoading()
        compositeDisposable.add(
            authUseCase.changePassword(oldPassword, password)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    liveData.setSuccess(it)
                }, {
                    liveData.setError(ErrorHandler.getApiErrorMessage(it))
                })
        )
    }

    override fun onCleared() {
        // Disposing stops pending requests from delivering results after the view model is
        // cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
