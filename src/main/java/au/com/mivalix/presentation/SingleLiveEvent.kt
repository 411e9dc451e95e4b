package au.com.mivalix.presentation

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Simple way to have a live data which shows events content, but wont replay it's updates when new observer subscribes or on config changes.
 * Each value set is delivered at most once, to the first observer that receives it.
 * T: Type of the data you are updating onto your Live data
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set on each setValue and cleared by the first observer to deliver, so later observers skip
     * that value.
     */
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // Forward the value only if it has not been consumed yet
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    fun call() {
        // Fires an event with no payload, so observers receive null.
        value = null
    }

    @MainThread
    override fun setValue(t: T?) {
        // Must come before super.setValue, which dispatches at once to observers that check the
        // flag.
        pending.set(true)
        super.setValue(t)
    }
}
