/*
 * Models every outcome of a service call as a value, so callers branch with a when over the
 * subclasses instead of catching exceptions. Only the success kinds carry S and only ApiError
 * carries E. The out variance, with Nothing in the unused slot, lets for example Success<String>
 * be used as a NetworkResponse<String, E> for any E.
 */
package dk.telvetro.bilkatogo.api.backend

import java.io.IOException
import okhttp3.Headers

/**
 * Result of every service call: S is the success body type, E the error body type. Retrofit
 * returns it through NetworkResponseAdapterFactory, so a failed call is a value, never thrown.
 */
sealed class NetworkResponse<out S, out E> {

    /**
     * A 2xx answer with its body and headers.
     */
    data class Success<S>(val body: S, val headers: Headers? = null) : NetworkResponse<S, Nothing>()

    /**
     * A 3xx answer: the backend did the job, and the body (parsed as the success type) carries a
     * warning such as an eid and msg.
     */
    data class SuccessWithApiWarning<S>(val body: S, val code: Int) : NetworkResponse<S, Nothing>()

    /**
     * A 4xx or 5xx answer with its body parsed as the error type.
     */
    data class ApiError<E>(val body: E, val code: Int) : NetworkResponse<Nothing, E>()

    /**
     * No answer, for instance no connection or a time-out.
     */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>() {
        /**
         * Read from the exception on each access; null when the IOException has no message.
         */
        val msg: String?
            get() = error.message
    }

    /**
     * Anything else, such as an error answer without a readable body.
     */
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing, Nothing>()
}
