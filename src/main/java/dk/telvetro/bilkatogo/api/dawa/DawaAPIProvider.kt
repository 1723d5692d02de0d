/*
 * Wraps the Dawa Retrofit calls in a lazily created singleton and runs each request on the IO
 * dispatcher. The first getInstance call, or the first read of instance, creates the provider and
 * the OkHttpClient stored in http together under a lock. Each request method obtains a service
 * from BaseAPIProvider.createDawaService on every call and returns its NetworkResponse unchanged.
 */
package dk.telvetro.bilkatogo.api.dawa

import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.DawaAddressWashResponse
import dk.telvetro.bilkatogo.model.DawaAutoCompleteAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

class DawaAPIProvider {
    companion object {
        /**
         * Volatile lets the unlocked read in getInstance see an instance published by another
         * thread.
         */
        @Volatile
        private var INSTANCE: DawaAPIProvider? = null

        /**
         * Kotlin callers also reach the provider as instance.
         */
        @get:JvmName("requireInstance")
        val instance: DawaAPIProvider
            get() = getInstance()

        // Double-checked locking: the HTTP client is created together with the first instance
        @JvmStatic
        fun getInstance(): DawaAPIProvider {
            return INSTANCE ?: synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    instance = DawaAPIProvider()
                    INSTANCE = instance
                    http = OkHttpClient.Builder().build()
                }
                instance
            }
        }

        /**
         * Assigned only inside the locked block of getInstance, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var http: OkHttpClient
    }

    suspend fun addressSuggestions(query: String): NetworkResponse<ArrayList<DawaAutoCompleteAddress>, Any> {
        return withContext(Dispatchers.IO) {
            BaseAPIProvider.createDawaService().getAddressSuggestions(query)
        }
    }

    suspend fun washAddress(address: String): NetworkResponse<DawaAddressWashResponse, Any> {
        return withContext(Dispatchers.IO) {
            BaseAPIProvider.createDawaService().washAddress(address)
        }
    }
}
