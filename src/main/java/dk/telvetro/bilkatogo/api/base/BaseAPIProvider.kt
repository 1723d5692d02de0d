/*
 * Creates service interfaces for five HTTP APIs, each from its provider's OkHttp client plus an
 * interceptor that adds headers to each request. The backend and SG Retrofits are cached in the
 * volatile companion fields and rebuilt when they are null or the base URL has changed. A caller
 * that needs a different Authorization header gets a new Retrofit derived from the cached one, and
 * the cached one stays without that header. Each create function calls its provider's
 * getInstance() before reading that provider's http client.
 */
package dk.telvetro.bilkatogo.api.base

import dk.telvetro.bilkatogo.api.adhese.AdheseAPIInterface
import dk.telvetro.bilkatogo.api.adhese.AdheseAPIProvider
import dk.telvetro.bilkatogo.api.algolia.AlgoliaAPIInterface
import dk.telvetro.bilkatogo.api.algolia.AlgoliaAPIProvider
import dk.telvetro.bilkatogo.api.backend.BackendAPIInterface
import dk.telvetro.bilkatogo.api.backend.BackendAPIProvider
import dk.telvetro.bilkatogo.api.backend.NetworkResponseAdapterFactory
import dk.telvetro.bilkatogo.api.dawa.DawaAPIInterface
import dk.telvetro.bilkatogo.api.dawa.DawaAPIProvider
import dk.telvetro.bilkatogo.api.sg_api.SGAPIInterface
import dk.telvetro.bilkatogo.api.sg_api.SGAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of every API. Each service uses the OkHttp client of its provider
 * (built in the provider's getInstance()) with the headers that API needs; the base URLs are read
 * from B2GApplication when a Retrofit is built. The backend and SG API Retrofits are kept until
 * logout sets them to null; a Retrofit whose base URL no longer matches the application's is
 * built again.
 */
open class BaseAPIProvider {

    companion object {

        /**
         * APP_VERSION and APP_PLATFORM are sent as headers on every backend request;
         * SG_API_DEFAULT_TOKEN is the SG bearer token whenever no user JWT applies.
         */
        const val APP_VERSION = "3.0.1"
        const val APP_PLATFORM = "android"
        const val SG_API_DEFAULT_TOKEN = "YOUR_SG_API_TOKEN"
        const val ALGOLIA_APP_ID = "YOUR_ALGOLIA_APP_ID"
        const val ALGOLIA_API_KEY = "YOUR_ALGOLIA_API_KEY"

        @Volatile
        var retrofit: Retrofit? = null

        @Volatile
        var sgApiRetrofit: Retrofit? = null

        /**
         * Every service built here returns NetworkResponse values through
         * NetworkResponseAdapterFactory, and Gson parses both success and error bodies.
         */
        private fun buildRetrofit(baseUrl: String, client: OkHttpClient): Retrofit =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(NetworkResponseAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        /**
         * Adds the headers, read anew for every request, to a copy of the client; a null value is
         * left out.
         */
        private fun OkHttpClient.withHeaders(headers: () -> Map<String, String?>): OkHttpClient =
            newBuilder().addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // header() replaces a header of the same name already on the request; an entry
                // such as "Tracking-Id" to null adds nothing.
                headers().forEach { (name, value) -> if (value != null) request.header(name, value) }
                chain.proceed(request.build())
            }.build()

        /**
         * The backend keeps its session in the cookie jar; a JWT is sent only where given (when the
         * user is created or updated from the identity provider's token).
         */
        @JvmStatic
        fun createBackendService(jwtToken: String? = null): BackendAPIInterface {
            // Called first so BackendAPIProvider.http is set before it is read below.
            BackendAPIProvider.getInstance()
            val baseUrl = B2GApplication.instance.baseUrl
            // The cached Retrofit is reused only while its base URL string equals the
            // application's; otherwise a new one is built and stored, with the cookie jar so the
            // session cookies the backend sets are sent on later requests.
            val backendRetrofit = retrofit?.takeIf { it.baseUrl().toString() == baseUrl }
                ?: buildRetrofit(
                    baseUrl,
                    BackendAPIProvider.http.newBuilder().cookieJar(B2GApplication.instance.cookieJar).build()
                        .withHeaders {
                            mapOf(
                                "App-Version" to APP_VERSION,
                                "App-Platform" to APP_PLATFORM,
                                "Tracking-Id" to B2GApplication.instance.preferences.TID
                            )
                        }
                ).also { retrofit = it }
            // Without a JWT the shared Retrofit serves the call. With one, a derived Retrofit
            // wraps a client that adds the Bearer header, and the cached Retrofit and its other
            // services stay without it.
            if (jwtToken == null) return backendRetrofit.create(BackendAPIInterface::class.java)
            // callFactory is an OkHttpClient here because buildRetrofit always sets one through
            // client().
            val client = (backendRetrofit.callFactory() as OkHttpClient).withHeaders { mapOf("Authorization" to "Bearer $jwtToken") }
            return backendRetrofit.newBuilder().client(client).build().create(BackendAPIInterface::class.java)
        }

        /**
         * BEARER_TOKEN sends the logged-in user's JWT (the default token when logged out),
         * DEFAULT_BEARER_TOKEN always the app's default token.
         */
        @JvmStatic
        fun createSGApiService(auth: SGAPIProvider.SGAPIAuth): SGAPIInterface {
            SGAPIProvider.getInstance()
            val sgUrl = B2GApplication.instance.sgUrl
            val sgRetrofit = sgApiRetrofit?.takeIf { it.baseUrl().toString() == sgUrl }
                ?: buildRetrofit(sgUrl, SGAPIProvider.http).also { sgApiRetrofit = it }
            val client = (sgRetrofit.callFactory() as OkHttpClient).withHeaders {
                val jwt = B2GApplication.instance.preferences.JWT
                // The lambda runs per request, so a login or logout after the service was created
                // changes the token on its next call. Example: BEARER_TOKEN with a blank JWT sends
                // the default token, and DEFAULT_BEARER_TOKEN sends it even when logged in.
                val token = if (auth == SGAPIProvider.SGAPIAuth.BEARER_TOKEN && !jwt.isNullOrBlank()) jwt else SG_API_DEFAULT_TOKEN
                mapOf("Authorization" to "Bearer $token")
            }
            return sgRetrofit.newBuilder().client(client).build().create(SGAPIInterface::class.java)
        }

        @JvmStatic
        fun createAlgoliaApiService(): AlgoliaAPIInterface {
            AlgoliaAPIProvider.getInstance()
            // Not cached: each call builds a new Retrofit that adds two fixed headers to the
            // provider's client.
            val client = AlgoliaAPIProvider.http.withHeaders {
                mapOf("X-Algolia-Application-Id" to ALGOLIA_APP_ID, "X-Algolia-API-Key" to ALGOLIA_API_KEY)
            }
            return buildRetrofit(B2GApplication.instance.algoliaUrl, client).create(AlgoliaAPIInterface::class.java)
        }

        @JvmStatic
        fun createDawaService(): DawaAPIInterface {
            // Not cached, and no headers are added; only the provider's client settings apply.
            DawaAPIProvider.getInstance()
            return buildRetrofit(B2GApplication.instance.dawaUrl, DawaAPIProvider.http).create(DawaAPIInterface::class.java)
        }

        @JvmStatic
        fun createAdheseService(): AdheseAPIInterface {
            // Like createDawaService, built anew on every call.
            AdheseAPIProvider.getInstance()
            return buildRetrofit(B2GApplication.instance.adheseUrl, AdheseAPIProvider.http).create(AdheseAPIInterface::class.java)
        }
    }
}
