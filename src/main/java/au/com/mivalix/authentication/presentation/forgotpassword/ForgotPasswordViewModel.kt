/*
 * Runs password reset and logout requests for a screen. Each call runs an AuthUseCase request on
 * the RxJava io scheduler and reports through its own MutableLiveData: first loading, then success
 * or an error message from ErrorHandler. All subscriptions share one CompositeDisposable, which is
 * disposed when the ViewModel is cleared.
 */
package au.com.mivalix.authentication.presentation.forgotpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import au.com.mivalix.authentication.domain.usecase.AuthUseCase
import au.com.mivalix.models.Success
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ForgotPasswordViewModel(
    private val authUseCase: AuthUseCase
) : ViewModel() {

    /**
     * Holds every request in flight so onCleared can cancel them together; anything added after
     * dispose is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    val liveDataResetPassword = MutableLiveData<Resource<Success>>()
    val liveDataLogout = MutableLiveData<Resource<Success>>()

    fun resetPassword(email: String) {
        // Loading is set on the calling thread before the subscription is made, so it comes before
        // any result.
        liveDataResetPassword.setLoading()
        compositeDisposable.add(
            authUseCase.resetPassword(email)
                .subscribeOn(Schedulers.io())
                .subscribe({ success ->
                    liveDataResetPassword.setSuccess(success)
                }, { throwable ->
                    liveDataResetPassword.setError(ErrorHandler.getApiErrorMessage(throwable))
                })
        )
    }

    fun logout() {
        liveDataLogout.setLoading()
        compositeDisposable.add(
            authUseCase.logout()
                .subscribeOn(Schedulers.io())
                .subscribe({ success ->
                    liveDataLogout.setSuccess(success)
                }, { throwable ->
                    liveDataLogout.setError(ErrorHandler.getApiErrorMessage(throwable))
                })
        )
    }

    override fun onCleared() {
        // Disposing drops pending callbacks, so a request that finishes later no longer writes to
        // this cleared ViewModel's LiveData.
        compositeDisposable.dispose()
        super.onCleared()
    }

}
