/*
 * Loads one page of exam materials through the use case and publishes loading, success or error
 * states on liveData. The caller sets searchKey and currentPage before calling getExamMaterials.
 * The paginator in the reply then overwrites currentPage, lastPage and the shared page size.
 * isLoading is true from the call until the success or error callback finishes.
 */
package au.com.mivalix.app.presentation.exam_materials

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import au.com.mivalix.app.domain.model.DExamMaterial
import au.com.mivalix.app.domain.usecase.ExamMaterialsUseCase
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.extensions.TempVar
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ExamMaterialsViewModel(private val examMaterialsUseCase: ExamMaterialsUseCase) : ViewModel() {

    val liveData = MutableLiveData<Resource<List<DExamMaterial>>>()
    private val compositeDisposable = CompositeDisposable()
    var isLoading = false
    var searchKey: String? = null
    var currentPage = 1
    var lastPage = 0

    fun getExamMaterials() {

        isLoading = true
        // The page size comes from the shared TempVar.per_page, which the reply below overwrites
        // for later requests.
        compositeDisposable.add(examMaterialsUseCase.getExamMaterials(searchKey, currentPage, TempVar.per_page).doOnSubscribe {
            liveData.setLoading()
        }.subscribeOn(Schedulers.io()).subscribe({ response ->

            response.payload?.let { payload ->  liveData.setSuccess(payload.toMutableList(), null) }
            // If any of these values is null, the !! throws inside the success callback. RxJava
            // then sends that throwable to the error callback, which sets the error and clears
            // isLoading.
            response.paginator?.let { paginator ->

                currentPage = paginator.currentPage!!
                TempVar.per_page = paginator.perPage!!
                lastPage = paginator.lastPage!!
            }
            isLoading = false

        }, { exception ->

            liveData.setError(ErrorHandler.getApiErrorMessage(exception))
            isLoading = false
        }))
    }

    /**
     * Disposing cancels any request still running, so its callbacks cannot touch liveData after
     * the ViewModel is gone.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
