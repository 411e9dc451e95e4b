/*
 * Runs a login through AuthUseCase on the IO scheduler, maps the domain user back to a PUser, and
 * publishes loading, success or error into liveData for LoginActivity. Subscriptions are kept in
 * compositeDisposable and disposed when the view model is cleared.
 */
package au.com.mivalix.authentication.presentation.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import au.com.mivalix.authentication.domain.usecase.AuthUseCase
import au.com.mivalix.core.model.PUser
import au.com.mivalix.core.model.mapToDomain
import au.com.mivalix.core.model.mapToPresentation
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LoginViewModel(private val authUseCase: AuthUseCase) : ViewModel() {
    val liveData = MutableLiveData<Resource<PUser?>>()
    private val compositeDisposable = CompositeDisposable()

    fun login(pUser: PUser) {
        // Set before subscribing, so observers always see LOADING before the outcome.
        liveData.setLoading()
        compositeDisposable.add(
            authUseCase.login(pUser.mapToDomain())
                .subscribeOn(Schedulers.io())
                .map { it.mapToPresentation() }
                .subscribe({
                    liveData.setSuccess(it)
                }, {
                    // Each failure becomes a readable message through ErrorHandler rather than the
                    // raw exception.
                    liveData.setError(ErrorHandler.getApiErrorMessage(it))
                })
        )
    }

    override fun onCleared() {
        // Disposing cancels any login still in flight, so no result is published after clearing.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
