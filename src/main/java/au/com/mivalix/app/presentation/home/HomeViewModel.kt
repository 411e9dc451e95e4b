/*
 * Fetches a page by name through PageUseCase and publishes loading, success or error states in
 * liveData. getPage sets the loading state first, subscribes on the IO scheduler and keeps the
 * subscription so that onCleared can dispose of it.
 */
package au.com.mivalix.app.presentation.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import au.com.mivalix.app.domain.usecase.PageUseCase
import au.com.mivalix.models.Success
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomeViewModel(private val pageUseCase: PageUseCase) : ViewModel() {
    val liveData = MutableLiveData<Resource<Success>>()
    private val compositeDisposable = CompositeDisposable()

    fun getPage(pageName:String) {
        liveData.setLoading()
        compositeDisposable.add(pageUseCase.getPage(pageName)
            .subscribeOn(Schedulers.io())
            .subscribe({ model ->
                liveData.setSuccess(model, model.message)
            }, {
                liveData.setError(ErrorHandler.getApiErrorMessage(it))
            })
        )
    }

    override fun onCleared() {
        // Disposing stops pending requests, so no callback writes to liveData after the ViewModel
        // is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
