/*
 * Loads pages of flash cards and toggles single cards through the use case, running each request
 * on the IO scheduler and posting loading, success or error Resource states to LiveData. Page
 * loads go to liveData and update the pagination fields from the response's paginator, while
 * toggles go to the separate liveDataSuccess. isLoading is true from the start of a page request
 * until it succeeds or fails. Every subscription is held in one CompositeDisposable that is
 * disposed in onCleared.
 */
package au.com.mivalix.app.presentation.flash_cards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.mivalix.app.domain.model.DFlashCard
import au.com.mivalix.app.domain.usecase.FlashCardUseCase
import au.com.mivalix.models.Success
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.extensions.TempVar
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FlashCardsViewModel(
    private val flashCardUseCase: FlashCardUseCase
) : ViewModel() {

    val liveData = MutableLiveData<Resource<MutableList<DFlashCard>>>()
    val liveDataSuccess = MutableLiveData<Resource<Success>>()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Sent as the page number on each getFlashCards call; after a success it is overwritten with
     * the paginator's current page, and nothing in this class increments it.
     */
    var currentPage = 1
    var lastPage = 0
    var isLoading = false

    fun getFlashCards() {
        isLoading = true
        val disposable =
            flashCardUseCase.getFlashCards(currentPage)
                .doOnSubscribe { setLoading(liveData) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // A success state is posted only when the payload is non-null.
                        it.payload?.toMutableList()?.let {
                            setSuccess(liveData, it, null)
                        }
                        it.paginator?.also {
                            // Pagination values are taken from the response, and the per-page size
                            // goes into the shared TempVar.
                            currentPage = it.currentPage!!
                            TempVar.per_page = it.perPage!!
                            lastPage = it.lastPage!!
                        }
                        isLoading = false
                    },
                    {
                        setError(liveData, ErrorHandler.getApiErrorMessage(it))
                        isLoading = false
                    })
        compositeDisposable.add(disposable)
    }

    fun toggleFlashCard(flashCardId: Int) {
        setLoading(liveDataSuccess)
        compositeDisposable.add(
            flashCardUseCase.toggleFlashCard(flashCardId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        setSuccess(liveDataSuccess, it, it.message.toString())
                    },
                    {
                        // Errors are turned into a display message before being posted, the same
                        // way as for page loads.
                        setError(liveDataSuccess, ErrorHandler.getApiErrorMessage(it))
                    })
        )
    }

    override fun onCleared() {
        // Disposing here cancels any in-flight requests before the ViewModel is destroyed.
        compositeDisposable.dispose()
        super.onCleared()
    }

}
