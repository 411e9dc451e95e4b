/*
 * Holds state for the in-app purchase flow. SKU details and plans are pushed in from outside and
 * exposed read-only as LiveData. A logout request publishes its loading, success or error states
 * on liveDataLogout.
 */
package au.com.mivalix.app.presentation.in_app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import au.com.mivalix.app.domain.model.DPlan
import au.com.mivalix.app.domain.usecase.AuthUseCase
import au.com.mivalix.models.Success
import au.com.mivalix.network.ErrorHandler
import au.com.mivalix.presentation.Resource
import au.com.mivalix.presentation.setError
import au.com.mivalix.presentation.setLoading
import au.com.mivalix.presentation.setSuccess

import com.android.billingclient.api.SkuDetails

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class InAppFlowViewModel(
    private val authUseCase: AuthUseCase

) : ViewModel() {

    private val mutableSkuDetails = MutableLiveData<List<SkuDetails>>()
    val skuDetails: LiveData<List<SkuDetails>>
        get() = mutableSkuDetails
    val liveDataLogout = MutableLiveData<Resource<Success>>()
    private val mutablePlans = MutableLiveData<List<DPlan>>()
    val plans: LiveData<List<DPlan>>
        get() = mutablePlans
    private val compositeDisposable = CompositeDisposable()
    /**
     * Assigns through value, so setSkuDetails and setPlans must be called on the main thread.
     */
    fun setSkuDetails(data: List<SkuDetails>) {
        mutableSkuDetails.value = data
    }

    fun setPlans(data: List<DPlan>) {
        mutablePlans.value = data
    }


    fun logout() {
        liveDataLogout.setLoading()
        // The subscription is kept in compositeDisposable so onCleared can cancel a logout still
        // in flight. No observeOn is applied, so the result callbacks run on whatever thread the
        // source emits on.
        compositeDisposable.add(authUseCase.logoutUser()
            .subscribeOn(Schedulers.io())
            .subscribe({
                liveDataLogout.setSuccess(it)
            }, {
                liveDataLogout.setError(ErrorHandler.getApiErrorMessage(it))
            })
        )
    }


    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }


}
