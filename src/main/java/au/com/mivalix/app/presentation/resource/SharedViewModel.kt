/*
 * Holds one shared flag saying whether a filter is active, and posts a new value only when it
 * differs from the current one, so observers are not notified again for the same state.
 */
package au.com.mivalix.app.presentation.resource

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    val liveDataFilterActive = MutableLiveData<Boolean>()

    fun setActive(active: Boolean) {
        if (active) {
            if (liveDataFilterActive.value != true) {
                liveDataFilterActive.postValue(true)
            }
        } else {
            if (liveDataFilterActive.value != false) {
                liveDataFilterActive.postValue(false)
            }
        }

    }
}
