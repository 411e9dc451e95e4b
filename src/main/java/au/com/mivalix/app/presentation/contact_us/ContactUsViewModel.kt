/*
 * Sends a contact-us message through the use case on the RxJava IO scheduler and reports progress
 * through liveDataSuccess. LOADING is set first, then SUCCESS with the response's message or ERROR
 * with a message from ErrorHandler. The subscription is held in a CompositeDisposable that is
 * disposed when the view model is cleared.
 */
package au.com.mivalix.app.presentation.contact_us

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import au.com.mivalix.app.domain.usecase.ContactUsUseCase
import au.com.mivalix.models.Success
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ContactUsViewModel(private val contactUsUseCase: ContactUsUseCase) : ViewModel() {

    val liveDataSuccess = MutableLiveData<Resource<Success>>()
    private val compositeDisposable = CompositeDisposable()
    var currentPage: Int = 1
    var lastPage: Int = 0
    var isLoading: Boolean = false

    fun createContactUs(message: String) {

        // LOADING is published before subscribing, so observers see it ahead of any result.
        liveDataSuccess.setLoading()
        compositeDisposable.add(contactUsUseCase.createContactUs(message).subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            liveDataSuccess.setSuccess(it, it.message.toString())
                        }, {
                    liveDataSuccess.setError(ErrorHandler.getApiErrorMessage(it))
                }))

    }

    override fun onCleared() {
        // Disposing cancels a request still in flight, so no result is delivered after the view
        // model is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
