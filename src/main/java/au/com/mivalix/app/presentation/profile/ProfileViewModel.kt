/*
 * Both requests go through post(). post() marks liveData as loading, runs the call on the IO
 * scheduler, then sets success with the mapped PUser or sets an error message. Subscriptions are
 * held until the view model is cleared.
 */
package au.com.mivalix.app.presentation.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.mivalix.app.domain.usecase.ProfileUseCase
import au.com.mivalix.core.model.PUser
import au.com.mivalix.core.model.mapToDomain
import au.com.mivalix.core.model.mapToPresentation
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the profile from the server and saves edits.
 */
class ProfileViewModel(private val profileUseCase: ProfileUseCase) : ViewModel() {
    /**
     * Holds the state of whichever request ran last; a loading state always comes first.
     */
    val liveData = MutableLiveData<Resource<PUser>>()
    private val compositeDisposable = CompositeDisposable()

    fun getUserData() {
        // The !! throws when mapping gives null. Inside map, that throw becomes an error that
        // reaches setError rather than a crash.
        post(profileUseCase.getProfile().map { it.mapToPresentation()!! })
    }

    fun updateProfile(user: PUser) {
        post(profileUseCase.updateProfile(user.mapToDomain()).map { it.mapToPresentation()!! })
    }

    private fun post(call: Single<PUser>) {
        liveData.setLoading()
        compositeDisposable.add(
            call.subscribeOn(Schedulers.io()).subscribe({
                liveData.setSuccess(it)
            }, {
                liveData.setError(ErrorHandler.getApiErrorMessage(it))
            })
        )
    }

    /**
     * Disposing cancels any request still in flight, so its result is not delivered after the
     * screen is gone.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
