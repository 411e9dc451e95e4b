/*
 * Helpers that publish Resource states into a MutableLiveData through postValue, so they can be
 * called from any thread. The value is applied later on the main thread.
 */
package au.com.mivalix.presentation

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<Resource<T>>.setSuccess(data : T, message: String? = null) =
    postValue(Resource(ResourceState.SUCCESS, data, message))

/**
 * Carries over the current data so the UI can keep showing it while reloading. value reads what is
 * already set, not a post still pending.
 */
fun <T> MutableLiveData<Resource<T>>.setLoading() =
    postValue(Resource(ResourceState.LOADING, value?.data))

fun <T> MutableLiveData<Resource<T>>.setError(message: String? = null) =
    postValue(Resource(ResourceState.ERROR, value?.data, message))

/**
 * Wrappers that take the LiveData as a parameter. JvmName gives them JVM names distinct from the
 * extensions above, whose compiled signatures would otherwise clash.
 */
@JvmName("setSuccessOf")
fun <T> setSuccess(liveData: MutableLiveData<Resource<T>>, data: T, message: String? = null) =
    liveData.setSuccess(data, message)

@JvmName("setLoadingOf")
fun <T> setLoading(liveData: MutableLiveData<Resource<T>>) = liveData.setLoading()

@JvmName("setErrorOf")
fun <T> setError(liveData: MutableLiveData<Resource<T>>, message: String? = null) = liveData.setError(message)
