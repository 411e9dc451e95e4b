/*
 * Loads categories for the current parentId and type through the use case on an IO thread, and
 * publishes loading, success or error states in liveData. Set parentId and type before calling
 * getCategories. Subscriptions are disposed in onCleared.
 */
package au.com.mivalix.app.presentation.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.mivalix.app.domain.model.DCategory
import au.com.mivalix.app.domain.usecase.CategoriesUseCase
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FilterViewModel(private val categoriesUseCase: CategoriesUseCase) : ViewModel() {


    private val compositeDisposable = CompositeDisposable()

    var parentId: Int? = null
    var type : Int? = null

    val liveData = MutableLiveData<Resource<List<DCategory>>>()

    fun getCategories() {
        liveData.setLoading()
        // Each call adds a new subscription, and earlier ones are not cancelled until onCleared.
        compositeDisposable.add(categoriesUseCase.getCategories(parentId, type)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A null payload posts nothing, so liveData stays in the loading state.
                it.payload?.let { list ->
                    liveData.setSuccess(list.toMutableList(), null)
                }
            }, {
                liveData.setError(ErrorHandler.getApiErrorMessage(it))
            })
        )
    }


    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
