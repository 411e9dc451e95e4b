/*
 * Loads one page of resources through ResourceUseCase and publishes it as a loading, success or
 * error state on one of three LiveData streams: all resources, YouTube only or websites only. The
 * three loaders share the search key, the page counters and a single CompositeDisposable, so
 * starting any of them drops a request still running for another. Callers set searchKey and
 * currentPage before calling a loader, and after a success they can read the server's page numbers
 * back from the same fields.
 */
package au.com.mivalix.app.presentation.resource

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import au.com.mivalix.app.domain.model.DResource
import au.com.mivalix.app.domain.usecase.ResourceUseCase
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Constant
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.extensions.TempVar
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ResourcesViewModel(
    private val resourceUseCase: ResourceUseCase,
) :
    ViewModel() {
    /**
     * Each stream is written only by its own loader; a success carries just the rows of the
     * requested page, and a null payload is sent as an empty list.
     */
    val liveDataAll = MutableLiveData<Resource<MutableList<DResource>>>()
    val liveDataYouTube = MutableLiveData<Resource<MutableList<DResource>>>()
    val liveDataWeb = MutableLiveData<Resource<MutableList<DResource>>>()

    private val compositeDisposable = CompositeDisposable()

    var oldCategoryIds: String? = null
    var searchKey: String? = null
    /**
     * Sent as the page to request, then overwritten with the page the server reports. It is shared
     * by all three lists, so it carries over when a different loader is called; lastPage stays 0
     * until a response brings a paginator.
     */
    var currentPage = 1
    var lastPage = 0
    var isLoading = false


    fun getAllResources() {
        // Set before subscribing and cleared on both success and error, so it marks exactly one
        // request in flight: a request still running for an earlier list is dropped, so its
        // rows never reach the new one.
        isLoading = true
        compositeDisposable.clear()

        compositeDisposable.add(
            resourceUseCase.getResources(
                searchKey,
                subCategoryIds = Constant.RESOURCE_FILTER,
                type = null,
                page = currentPage
            )
                .doOnSubscribe {
                    // Loading is emitted when the request is subscribed, before its result or
                    // error arrives.
                    liveDataAll.setLoading()
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        (response.payload ?: emptyList()).let { resources ->
                            liveDataAll.setSuccess(resources.toMutableList(), null)
                        }
                        // A response without a paginator leaves currentPage, lastPage and the
                        // per-page value as they were. For example, a paginator reporting
                        // currentPage 2 and lastPage 5 sets those two fields to 2 and 5.
                        response.paginator?.let { paginator ->
                            currentPage = paginator.currentPage!!
                            // Global per-page value, overwritten by whichever loader succeeds
                            // last.
                            TempVar.per_page = paginator.perPage!!
                            lastPage = paginator.lastPage!!
                        }
                        isLoading = false
                    },
                    {
                        // A failure publishes a message from ErrorHandler and leaves the page
                        // counters unchanged.
                        liveDataAll.setError(ErrorHandler.getApiErrorMessage(it))
                        isLoading = false
                    }
                )
        )
    }

    /**
     * Same flow as getAllResources, filtered to the YouTube type and published on liveDataYouTube.
     */
    fun getYouTubeResources() {
        isLoading = true
        compositeDisposable.clear()

        compositeDisposable.add(
            resourceUseCase.getResources(
                searchKey,
                subCategoryIds = Constant.RESOURCE_FILTER,
                type = Constant.RESOURCE_YOUTUBE,
                page = currentPage
            )
                .doOnSubscribe {
                    liveDataYouTube.setLoading()
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        (response.payload ?: emptyList()).let { resources ->
                            liveDataYouTube.setSuccess(resources.toMutableList(), null)
                        }
                        response.paginator?.let { paginator ->
                            currentPage = paginator.currentPage!!
                            TempVar.per_page = paginator.perPage!!
                            lastPage = paginator.lastPage!!
                        }
                        isLoading = false
                    },
                    {
                        liveDataYouTube.setError(ErrorHandler.getApiErrorMessage(it))
                        isLoading = false
                    }
                )
        )
    }

    /**
     * Same flow again, filtered to the website type and published on liveDataWeb.
     */
    fun getWebResources() {
        isLoading = true
        compositeDisposable.clear()

        compositeDisposable.add(
            resourceUseCase.getResources(
                searchKey,
                subCategoryIds = Constant.RESOURCE_FILTER,
                type = Constant.RESOURCE_WEBSITE,
                page = currentPage
            )
                .doOnSubscribe {
                    liveDataWeb.setLoading()
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        (response.payload ?: emptyList()).let { resources ->
                            liveDataWeb.setSuccess(resources.toMutableList(), null)
                        }
                        response.paginator?.let { paginator ->
                            currentPage = paginator.currentPage!!
                            TempVar.per_page = paginator.perPage!!
                            lastPage = paginator.lastPage!!
                        }
                        isLoading = false
                    },
                    {
                        liveDataWeb.setError(ErrorHandler.getApiErrorMessage(it))
                        isLoading = false
                    }
                )
        )
    }

    override fun onCleared() {
        // Dispose rather than clear, because the ViewModel is finished; a disposed
        // CompositeDisposable also disposes anything added to it afterwards.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
