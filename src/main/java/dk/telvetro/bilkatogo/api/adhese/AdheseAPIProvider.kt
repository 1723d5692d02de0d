package dk.telvetro.bilkatogo.api.adhese

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.AdheseAPIRequestModel
import dk.telvetro.bilkatogo.model.AdheseAPIResponseModel
import dk.telvetro.bilkatogo.util.onAdheseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * AdheseAPIProvider Class
 * Provides the implementation to communicate with the Adhese API.
 *
 */
class AdheseAPIProvider {

    companion object {

        // Static reference to class instance
        @Volatile
        private var INSTANCE: AdheseAPIProvider? = null

        // OkHttpClient created together with the singleton instance
        lateinit var http: OkHttpClient

        // Adhese API Provider Singleton Object instantiator
        /**
         * Kotlin callers also reach the provider as instance.
         */
        @get:JvmName("requireInstance")
        val instance: AdheseAPIProvider
            get() = getInstance()

        @JvmStatic
        fun getInstance(): AdheseAPIProvider =
            INSTANCE ?: synchronized(this) {
                // Second null check inside the lock keeps two threads from both creating an
                // instance.
                INSTANCE ?: AdheseAPIProvider().also {
                    INSTANCE = it
                    // The client is built only on first instantiation, so reading it before any
                    // getInstance call throws UninitializedPropertyAccessException.
                    http = OkHttpClient.Builder().build()
                }
            }
    }

    /**
     * HTTP request to return the Adhese Ads
     *
     * This public method takes three arguments and returns the Ads data requested if
     * it completes successfully. Otherwise calls the error function
     *
     * @param obj - the request body
     * @param completionHandler - the lambda function to execute when the API request completes successfully
     * @param errorHandler - the lambda function to execute when the API request fails
     * ```
     * val adheseProvider = AdheseAPIProvider.getInstance()
     *
     * adheseProvider.getAdheseContent(obj = …, completionHandler = { … }, errorHandler = { … })
     * ```
     */
    suspend fun getAdheseContent(
        obj: AdheseAPIRequestModel,
        completionHandler: (ArrayList<AdheseAPIResponseModel>) -> Unit,
        errorHandler: () -> Unit
    ) {
        // A new service is created on every call rather than cached.
        val adheseService: AdheseAPIInterface = BaseAPIProvider.createAdheseService()
        val result = adheseService.getAdheseContent(obj)
        val o = onAdheseResponse(result)
        // Any result that is not an ArrayList, such as an error response, goes to the error
        // handler.
        if(o is ArrayList<*>) {
            try {
                // The cast is unchecked because of type erasure, so a ClassCastException from
                // inside the completion handler is also routed to the error handler.
                completionHandler(o as ArrayList<AdheseAPIResponseModel>)
            } catch (e: ClassCastException) {
                errorHandler()
            }
        } else {
            errorHandler()
        }
    }

    /**
     * Runs on the IO dispatcher; exceptions from the request propagate to the caller.
     */
    suspend fun trackAdheseContent(url: String) {
        withContext(Dispatchers.IO) {
            BaseAPIProvider.createAdheseService().trackAdheseContent(url)
        }
    }
}
