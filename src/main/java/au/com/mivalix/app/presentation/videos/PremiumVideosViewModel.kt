/*
 * Loads one page of premium videos through the use case on an IO thread and publishes loading,
 * success or error states to liveData. Callers set searchKey, videoType and currentPage before
 * calling getVideos. The paginator in each response then updates currentPage, lastPage and the
 * shared TempVar.per_page. isLoading stays true from the call until a response or error arrives,
 * and onCleared disposes any pending subscription.
 */
package au.com.mivalix.app.presentation.videos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import au.com.mivalix.app.domain.model.DPremiumVideo
import au.com.mivalix.app.domain.usecase.PremiumVideosUseCase
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.VideoType
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.extensions.TempVar

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PremiumVideosViewModel(private val premiumVideosUseCase: PremiumVideosUseCase) :
    ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val liveData = MutableLiveData<Resource<MutableList<DPremiumVideo>>>()

    var isLoading: Boolean = false
    var lastPage = 0

    var currentPage = 1

    var searchKey: String? = null
    var videoType: Int = VideoType.ALL


    fun getVideos() {
        isLoading = true

        compositeDisposable.add(premiumVideosUseCase.getPremiumVideos(
            searchKey,
            currentPage,
            null,
            videoType
        ).doOnSubscribe { liveData.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A null payload posts nothing, which leaves liveData in its loading state.
                it.payload?.let { list -> liveData.setSuccess(list.toMutableList(), null) }
                it.paginator?.let { paginator ->
                    currentPage = paginator.currentPage!!
                    TempVar.per_page = paginator.perPage!!
                    lastPage = paginator.lastPage!!
                }
                isLoading = false
            }) {
                liveData.setError(ErrorHandler.getApiErrorMessage(it))
                isLoading = false
            })
    }

    override fun onCleared() {
        // Disposing stops an in-flight request from updating liveData after the ViewModel is
        // cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
