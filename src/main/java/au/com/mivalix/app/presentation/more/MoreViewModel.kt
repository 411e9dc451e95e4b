/*
 * Runs the logout use case on an IO scheduler and reports it through liveData, which MoreFragment
 * observes: loading first, then success with the returned value or an error message from
 * ErrorHandler.
 */
package au.com.mivalix.app.presentation.more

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

class MoreViewModel(private val authUseCase: AuthUseCase) : ViewModel() {

    val liveData: MutableLiveData<Resource<Success>> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()


    fun logoutUser() {
        liveData.setLoading()
        compositeDisposable.add(
            authUseCase.logoutUser()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { liveData.setSuccess(it) },
                    { liveData.setError(ErrorHandler.getApiErrorMessage(it)) }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops a logout still in progress from delivering results after the view
        // model is cleared.
        compositeDisposable.dispose()
    }
}
