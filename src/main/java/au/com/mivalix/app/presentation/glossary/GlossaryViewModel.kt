/*
 * Loads paged glossary, key-action and study-design lists and runs toggle and delete requests,
 * reporting each as Resource states on LiveData. Each list call reads the shared paging fields
 * (categoryIds, currentPage, and perPage for two of them) when it starts and runs on the io
 * scheduler. On success it copies the paginator back into currentPage, lastPage and
 * TempVar.per_page. Callers therefore set the filters and page before calling and read lastPage
 * afterwards. Toggles and deletion all report into the one liveDataSuccess, and every subscription
 * sits in a CompositeDisposable that onCleared disposes.
 */
package au.com.mivalix.app.presentation.glossary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import au.com.mivalix.app.domain.model.DGlossary
import au.com.mivalix.app.domain.model.DKeyAction
import au.com.mivalix.app.domain.model.DStudyDesign
import au.com.mivalix.app.domain.usecase.GlossaryUseCase
import au.com.mivalix.app.domain.usecase.KeyActionUseCase
import au.com.mivalix.app.domain.usecase.StudyDesignUseCase
import au.com.mivalix.models.Success
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.extensions.TempVar
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class GlossaryViewModel(
    private val glossaryUseCase: GlossaryUseCase,
    private val keyActionUseCase: KeyActionUseCase,
    private val studyDesignUseCase: StudyDesignUseCase
) : ViewModel() {

    /**
     * Holds every request started here so that one dispose in onCleared cancels any still in
     * flight.
     */
    private val compositeDisposable = CompositeDisposable()

    val liveDataGlossary = MutableLiveData<Resource<List<DGlossary>>>()
    val liveDataKeyAction = MutableLiveData<Resource<List<DKeyAction>>>()
    val liveDataStudyDesign = MutableLiveData<Resource<List<DStudyDesign>>>()
    /**
     * Shared by all three toggles and deleteGlossary, so an observer cannot tell from this stream
     * alone which action produced a result.
     */
    val liveDataSuccess = MutableLiveData<Resource<Success>>()

    /**
     * Category filter passed to every list request; null sends no filter value.
     */
    var categoryIds: String? = null
    /**
     * Page requested next; overwritten with the server's current page after each successful list
     * load.
     */
    var currentPage: Int = 1
    var perPage: Int = 100
    /**
     * Zero until a response with a paginator arrives; callers can compare currentPage against it
     * to decide whether more pages exist.
     */
    var lastPage: Int = 0
    /**
     * True from the start of a list request until its success or error handler runs, so callers
     * can use it to avoid starting an overlapping page load.
     */
    var isLoading = false

    fun getAllGlossaries() {
        isLoading = true
        // Unlike getKeyAction and getStudyDesign, this request is not given perPage.
        compositeDisposable.add(glossaryUseCase.getAllGlossaries(null, categoryIds, currentPage)
            .doOnSubscribe { liveDataGlossary.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe({
                // With a null payload no success is emitted, so the LiveData keeps the loading
                // state set in doOnSubscribe.
                if (it?.payload != null) {
                    liveDataGlossary.setSuccess(it.payload.toMutableList())
                }
                // The paginator's currentPage, perPage and lastPage must all be non-null, because
                // each is read with !!; perPage goes to the global TempVar, not to this class's
                // perPage.
                it.paginator?.let { paginator ->
                    currentPage = paginator.currentPage!!
                    TempVar.per_page = paginator.perPage!!
                    lastPage = paginator.lastPage!!
                }
                isLoading = false
            }, {
                // The failure is turned into a message by ErrorHandler, and isLoading is cleared
                // so a later page load can start.
                liveDataGlossary.setError(ErrorHandler.getApiErrorMessage(it))
                isLoading = false
            })
        )
    }

    fun getKeyAction() {
        isLoading = true
        // Same flow as getAllGlossaries, but posts to liveDataKeyAction and also sends perPage.
        compositeDisposable.add(keyActionUseCase.getKeyAction(null, categoryIds, currentPage, perPage)
            .doOnSubscribe { liveDataKeyAction.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it?.payload != null) {
                    liveDataKeyAction.setSuccess(it.payload.toMutableList())
                }
                it.paginator?.let { paginator ->
                    currentPage = paginator.currentPage!!
                    TempVar.per_page = paginator.perPage!!
                    lastPage = paginator.lastPage!!
                }
                isLoading = false
            }, {
                liveDataKeyAction.setError(ErrorHandler.getApiErrorMessage(it))
                isLoading = false
            }))
    }

    fun getStudyDesign() {
        isLoading = true
        // Same flow as getKeyAction, posting study-design items to liveDataStudyDesign.
        compositeDisposable.add(studyDesignUseCase.getStudyDesign(null, categoryIds, currentPage, perPage)
            .doOnSubscribe { liveDataStudyDesign.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it?.payload != null) {
                    liveDataStudyDesign.setSuccess(it.payload.toMutableList())
                }
                it.paginator?.let { paginator ->
                    currentPage = paginator.currentPage!!
                    TempVar.per_page = paginator.perPage!!
                    lastPage = paginator.lastPage!!
                }
                isLoading = false
            }, {
                liveDataStudyDesign.setError(ErrorHandler.getApiErrorMessage(it))
                isLoading = false
            }))
    }

    fun toggleGlossary(glossaryId: Int){
        // Loading is posted before subscribing, not in doOnSubscribe, so it is set on the calling
        // thread.
        liveDataSuccess.setLoading()
        compositeDisposable.add(glossaryUseCase.toggleGlossary(glossaryId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The response object and its message text are both passed on, so the screen can
                // show the server's message.
                liveDataSuccess.setSuccess(it,it.message.toString())
            },{
                liveDataSuccess.setError(ErrorHandler.getApiErrorMessage(it))
            }))
    }

    fun toggleKeyAction(keyActionId: Int){
        liveDataSuccess.setLoading()
        compositeDisposable.add(keyActionUseCase.toggleKeyAction(keyActionId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                liveDataSuccess.setSuccess(it,it.message.toString())
            },{
                liveDataSuccess.setError(ErrorHandler.getApiErrorMessage(it))
            }))
    }

    fun toggleStudyDesign(studyDesignId: Int){
        liveDataSuccess.setLoading()
        compositeDisposable.add(studyDesignUseCase.toggleStudyDesign(studyDesignId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                liveDataSuccess.setSuccess(it,it.message.toString())
            },{
                liveDataSuccess.setError(ErrorHandler.getApiErrorMessage(it))
            }))
    }

    fun getMyGlossaries() {
        isLoading = true
        // Argument order differs from getAllGlossaries: categoryIds goes first and null second.
        compositeDisposable.add(glossaryUseCase.getMyGlossaries(categoryIds, null, currentPage)
            .doOnSubscribe { liveDataGlossary.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it?.payload != null) {
                    liveDataGlossary.setSuccess(it.payload.toMutableList())
                }
                it.paginator?.let { paginator ->
                    currentPage = paginator.currentPage!!
                    TempVar.per_page = paginator.perPage!!
                    lastPage = paginator.lastPage!!
                }
                isLoading = false
            }, {
                liveDataGlossary.setError(ErrorHandler.getApiErrorMessage(it))
                isLoading = false
            })
        )
    }
    /**
     * Takes the id of the user's own glossary entry and reports through liveDataSuccess like the
     * toggles.
     */
    fun deleteGlossary(myGlossaryId: Int){
        liveDataSuccess.setLoading()
        compositeDisposable.add(glossaryUseCase.deleteGlossary(myGlossaryId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                liveDataSuccess.setSuccess(it,it.message.toString())
            },{
                liveDataSuccess.setError(ErrorHandler.getApiErrorMessage(it))
            }))
    }

    override fun onCleared() {
        // Disposing before super.onCleared stops pending callbacks from writing to LiveData after
        // the ViewModel is gone.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
