/*
 * LiveData that hands each new value to observers at most once. setValue raises a shared pending
 * flag, and each wrapped observer atomically clears that flag before forwarding, so only one
 * observer gets each value.
 */
package dk.telvetro.bilkatogo.model

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    companion object {
        private const val TAG = "SingleLiveData"
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // Forward only the first change after each setValue
        super.observe(owner, Observer<T> {
            // A redelivery after a lifecycle restart finds pending false and is dropped.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    fun call() {
        // Goes through setValue, so one observer receives null once.
        value = null
    }
}
