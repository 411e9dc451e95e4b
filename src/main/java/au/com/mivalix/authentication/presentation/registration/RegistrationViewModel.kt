/*
 * Runs a sign-up request and publishes its progress and outcome as a Resource in liveData.
 * createAccount marks loading, maps the PUser to the domain model for AuthUseCase, and runs the
 * call on the io scheduler. It maps the returned user back to a PUser and sets success, or sets an
 * error with the text chosen by ErrorHandler. Every subscription is held in compositeDisposable
 * until onCleared disposes them.
 */
package au.com.mivalix.authentication.presentation.registration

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

/**
 * Runs the sign-up request and posts LOADING, then SUCCESS or ERROR, to liveData.
 */
class RegistrationViewModel(private val authUseCase: AuthUseCase) : ViewModel() {
    /**
     * The screen observes this value; it moves from loading to either success or error on each
     * createAccount call.
     */
    val liveData = MutableLiveData<Resource<PUser>>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each call adds a new subscription without cancelling earlier ones, so two quick calls can
     * both deliver results.
     */
    fun createAccount(pUser: PUser) {
        liveData.setLoading()
        // The !! in the map throws if mapping yields null, and that exception reaches the error
        // branch below.
        compositeDisposable.add(
            authUseCase.createAccount(pUser.mapToDomain())
                .subscribeOn(Schedulers.io())
                .map { it.mapToPresentation()!! }
                .subscribe({
                    liveData.setSuccess(it)
                }, {
                    // For an HTTP failure this is the "message" field of the server's JSON error
                    // body when present, otherwise the throwable's own message, which may be null.
                    liveData.setError(ErrorHandler.getApiErrorMessage(it))
                })
        )
    }

    override fun onCleared() {
        // Disposing before super stops any pending request from writing to liveData once the
        // ViewModel is finished.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
