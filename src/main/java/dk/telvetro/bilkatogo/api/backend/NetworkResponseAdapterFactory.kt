/*
 * Wraps each Retrofit call so it always completes with a NetworkResponse value, never with an
 * exception or a failed callback. The factory accepts only Call<NetworkResponse<S, E>> return
 * types and takes converters for S and E from the Retrofit instance. The adapter wraps every call
 * in NetworkResponseCall. That class forwards to the real call and sorts each response or
 * throwable into a subclass, and it posts the maintenance screen when the answer asks for it.
 */
package dk.telvetro.bilkatogo.api.backend

import android.content.Intent
import android.os.Handler
import android.os.Looper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.ui.activity.MaintenanceActivity
import dk.telvetro.bilkatogo.util.isMaintenanceErrorResponse
import dk.telvetro.bilkatogo.util.isSuccessfulOrWithApiWarning
import dk.telvetro.bilkatogo.util.isSuccessfulWithApiWarning
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Makes Retrofit return NetworkResponse<S, E> from suspend service functions: the body of a 3xx
 * answer is parsed as S, the body of any other failed answer as E, with the retrofit's converters.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    /**
     * Returning null lets Retrofit try its other adapter factories for every other return type.
     * Example: Call<NetworkResponse<List<String>, Err>> gives successType List<String> and
     * errorType Err, and getParameterUpperBound turns a wildcard such as ? extends S into S.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A suspend function reaches the factory as Call<NetworkResponse<S, E>>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null

        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // A null skip argument searches all converter factories in order; for the Retrofits built
        // in BaseAPIProvider a JSON model type ends at the Gson factory.
        val successConverter = retrofit.nextResponseBodyConverter<Any?>(null, successType, annotations)
        val errorConverter = retrofit.nextResponseBodyConverter<Any?>(null, errorType, annotations)
        return NetworkResponseAdapter(successType, successConverter, errorConverter)
    }
}

private class NetworkResponseAdapter<S, E>(
    private val successType: Type,
    private val successConverter: Converter<ResponseBody, S>,
    private val errorConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    /**
     * Tells Retrofit which type the inner call parses a 2xx body into, so response.body() is
     * already an S.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> =
        NetworkResponseCall(call, successConverter, errorConverter)
}

private class NetworkResponseCall<S, E>(
    private val delegate: Call<S>,
    private val successConverter: Converter<ResponseBody, S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    /**
     * Both outcomes reach onResponse with a successful Retrofit Response, so callback.onFailure is
     * never called. Passing this wrapper rather than the inner call lets the callback cancel or
     * clone through it.
     */
    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(throwable)))
            }
        })
    }

    /**
     * The synchronous path catches any Throwable, including one from a converter, and sorts it the
     * same way enqueue's onFailure does.
     */
    override fun execute(): Response<NetworkResponse<S, E>> = Response.success(
        try {
            toNetworkResponse(delegate.execute())
        } catch (throwable: Throwable) {
            toNetworkResponse(throwable)
        }
    )

    /**
     * An IOException means no usable answer arrived, such as a dropped connection; any other
     * Throwable becomes UnknownError with its cause kept.
     */
    private fun toNetworkResponse(throwable: Throwable): NetworkResponse<S, E> =
        if (throwable is IOException) NetworkResponse.NetworkError(throwable) else NetworkResponse.UnknownError(throwable)

    @Suppress("UNCHECKED_CAST")
    private fun toNetworkResponse(response: Response<S>): NetworkResponse<S, E> {
        val raw = response.raw()
        // Checked before sorting by status, so the screen is posted whatever subclass is returned,
        // and the caller still gets its value.
        if (raw.isMaintenanceErrorResponse()) showMaintenance()

        // Retrofit parses only 2xx bodies; a 3xx or error body is still unread in errorBody().
        if (response.isSuccessful) return NetworkResponse.Success(response.body() as S, response.headers())
        return try {
            val errorBody = response.errorBody()
            when {
                raw.isSuccessfulWithApiWarning() ->
                    NetworkResponse.SuccessWithApiWarning(errorBody?.let { successConverter.convert(it) } as S, raw.code)
                // Example: a 404 with a JSON body gives ApiError(parsed body, 404), while a 500
                // with contentLength 0 gives UnknownError(null). An unknown length of -1 still
                // reaches the converter, and a converter that throws on malformed JSON ends in the
                // catch as UnknownError(e).
                !raw.isSuccessfulOrWithApiWarning() && errorBody != null && errorBody.contentLength() != 0L ->
                    errorConverter.convert(errorBody)?.let { NetworkResponse.ApiError(it, raw.code) }
                        ?: NetworkResponse.UnknownError(null)
                else -> NetworkResponse.UnknownError(null)
            }
        } catch (e: Exception) {
            NetworkResponse.UnknownError(e)
        }
    }

    /**
     * A 503 answer means the backend is down for maintenance: the maintenance screen replaces the
     * app's screens, started on the main thread from the current activity or the application.
     */
    private fun showMaintenance() {
        // The response may arrive on an OkHttp background thread, so the activity start is posted
        // to the main looper.
        Handler(Looper.getMainLooper()).post {
            val application = B2GApplication.instance
            val context = application.currentActivity ?: application
            val intent = Intent(context, MaintenanceActivity::class.java)
            // NEW_TASK is required when the context is the application rather than an activity;
            // CLEAR_TASK finishes the activities already in that task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Retrofit expects clone to give a fresh, unexecuted call, so the inner call is cloned and
     * wrapped again with the same converters.
     */
    override fun clone(): Call<NetworkResponse<S, E>> =
        NetworkResponseCall(delegate.clone(), successConverter, errorConverter)

    /**
     * State and request data come from the inner call, so cancelling this wrapper cancels the
     * network call.
     */
    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
