/*
 * Exposes FAQ listing and FAQ creation to the UI as LiveData holding Resource states, fed by
 * RxJava calls to the use case subscribed on the IO scheduler. getFAQs reads searchKey,
 * categoryIds and currentPage as query inputs and then overwrites the paging fields from the
 * response's paginator. All subscriptions go into one CompositeDisposable that is disposed when
 * the ViewModel is cleared.
 */
package au.com.mivalix.app.presentation.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import au.com.mivalix.app.domain.model.DFaqs
import au.com.mivalix.app.domain.usecase.FaqUseCase
import au.com.mivalix.models.Success
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.extensions.TempVar
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FaqViewModel(private val faqUseCase: FaqUseCase) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    val liveData = MutableLiveData<Resource<List<DFaqs>>>()
    val liveDataCreate = MutableLiveData<Resource<Success>>()

    /**
     * Page sent by the next getFAQs; replaced by the server's value whenever a response carries a
     * paginator.
     */
    var currentPage = 1
    var lastPage = 0
    /**
     * True from the start of getFAQs until its success or error callback runs.
     */
    var isLoading = false

    var searchKey: String? = null
    var categoryIds: String? = null

    fun getFAQs() {
        isLoading = true
        compositeDisposable.add(
                faqUseCase.getFaqs(searchKey, categoryIds, currentPage)
                        .doOnSubscribe { setLoading(liveData) }
                        .subscribeOn(Schedulers.io())
                        .subscribe({ doFAQs ->
                            doFAQs.payload?.let {
                                // Success is emitted only for a non-null payload; otherwise
                                // liveData keeps the loading state set on subscribe.
                                setSuccess(liveData, it.toMutableList(), null)
                            }

                            doFAQs.paginator?.let {
                                currentPage = it.currentPage !!
                                // Stored in shared TempVar, so this value is visible beyond this
                                // ViewModel.
                                TempVar.per_page = it.perPage !!
                                lastPage = it.lastPage !!
                            }
                            isLoading = false
                        },
                                { setError(liveData, ErrorHandler.getApiErrorMessage(it)); isLoading = false })
        )
    }

    fun createFAQ(
            title: String,
            content: String,
            categoryId: Int
    ) {
        // Loading is set at once on the calling thread, unlike getFAQs, which sets it on
        // subscribe.
        setLoading(liveDataCreate)
        compositeDisposable.add(
                faqUseCase.createFaq(title, content, categoryId)
                        .subscribeOn(Schedulers.io())
                        .subscribe({ setSuccess(liveDataCreate, it, it.message.toString()) },
                                { setError(liveDataCreate, ErrorHandler.getApiErrorMessage(it)) })
        )
    }

    override fun onCleared() {
        // Disposing cancels pending requests so their callbacks no longer update LiveData after
        // the ViewModel is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
