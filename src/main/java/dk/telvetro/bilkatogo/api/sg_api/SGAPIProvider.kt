/*
 * Wraps the SG API calls as suspend functions. Each one switches to Dispatchers.IO, builds a fresh
 * service through BaseAPIProvider.createSGApiService with one of the two SGAPIAuth modes, and
 * returns that service's NetworkResponse unchanged. Product recommendation calls use
 * DEFAULT_BEARER_TOKEN. CMS page calls use BEARER_TOKEN and build their URL from the application's
 * cmsUrl plus a page path. The companion lazily creates one shared provider, and the first
 * creation also builds the shared OkHttpClient with a disk cache.
 */
package dk.telvetro.bilkatogo.api.sg_api

import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.SGAPIErrorResponse
import dk.telvetro.bilkatogo.model.SGAPIMostBoughtIDsResponse
import dk.telvetro.bilkatogo.model.SGAPIProductID
import dk.telvetro.bilkatogo.model.SGAPIProductModel
import dk.telvetro.bilkatogo.model.SettingPageModel
import dk.telvetro.bilkatogo.util.CMSPages
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.OkHttpClient

class SGAPIProvider {

    /**
     * Passed to createSGApiService to choose its authentication mode. These recommendation calls
     * use DEFAULT_BEARER_TOKEN and the CMS page calls use BEARER_TOKEN.
     */
    enum class SGAPIAuth {
        BEARER_TOKEN,
        DEFAULT_BEARER_TOKEN
    }

    /**
     * The customer's trackingID is read when the call runs, not stored. A customer change between
     * calls is therefore picked up by the next request.
     */
    suspend fun getAlternativeProducts(productId: String): NetworkResponse<ArrayList<SGAPIProductModel>, SGAPIErrorResponse> {
        return withContext(Dispatchers.IO) {
            val service = BaseAPIProvider.createSGApiService(SGAPIAuth.DEFAULT_BEARER_TOKEN)
            return@withContext service.getAlternativeProducts(productId, B2GApplication.getInstance().customer.trackingID)
        }
    }

    suspend fun getComplementaryProducts(productId: String): NetworkResponse<ArrayList<SGAPIProductModel>, SGAPIErrorResponse> {
        return withContext(Dispatchers.IO) {
            val service = BaseAPIProvider.createSGApiService(SGAPIAuth.DEFAULT_BEARER_TOKEN)
            return@withContext service.getComplementaryProducts(
                productId,
                B2GApplication.getInstance().customer.trackingID
            )
        }
    }

    /**
     * Same URL building as the other CMS pages, but it goes through service.getFrontPage instead
     * of the generic getCMSPage.
     */
    suspend fun getFrontPage(): NetworkResponse<HashMap<String, Any>, SGAPIErrorResponse> {
        return withContext(Dispatchers.IO) {
            val service = BaseAPIProvider.createSGApiService(SGAPIAuth.BEARER_TOKEN)
            val url = B2GApplication.getInstance().cmsUrl + (CMSPages.FRONT_PAGE).page;
            return@withContext service.getFrontPage(url)
        }
    }

    suspend fun getUpsellPage(): NetworkResponse<HashMap<String, Any>, SGAPIErrorResponse> {
        return withContext(Dispatchers.IO) {
            val service = BaseAPIProvider.createSGApiService(SGAPIAuth.BEARER_TOKEN)
            val url = B2GApplication.getInstance().cmsUrl + (CMSPages.UPSELL_PAGE).page;
            return@withContext service.getCMSPage(url)
        }
    }

    /**
     * The extension is appended to cmsUrl without a separator. With the default empty extension,
     * the request targets cmsUrl itself.
     */
    suspend fun getInspirationPage(urlExtension: String = ""): NetworkResponse<HashMap<String, Any>, SGAPIErrorResponse> {
        return withContext(Dispatchers.IO) {
            val service = BaseAPIProvider.createSGApiService(SGAPIAuth.BEARER_TOKEN)
            val url = B2GApplication.getInstance().cmsUrl + urlExtension
            return@withContext service.getCMSPage(url)
        }
    }

    suspend fun getMostBoughtProductIDs(limit: Int): NetworkResponse<SGAPIMostBoughtIDsResponse, SGAPIErrorResponse> {
        return withContext(Dispatchers.IO) {
            val service = BaseAPIProvider.createSGApiService(SGAPIAuth.DEFAULT_BEARER_TOKEN)
            return@withContext service.getMostBoughtProductIDs(B2GApplication.getInstance().customer.trackingID, limit)
        }
    }

    /**
     * Unlike getMostBoughtProductIDs, the trending requests send no tracking ID, so they do not
     * depend on the current customer.
     */
    suspend fun getTrendingProductIDs(limit: Int, days: String): NetworkResponse<ArrayList<SGAPIProductID>, SGAPIErrorResponse> {
        return withContext(Dispatchers.IO) {
            val service = BaseAPIProvider.createSGApiService(SGAPIAuth.DEFAULT_BEARER_TOKEN)
            return@withContext service.getTrendingProductIDs(limit, days)
        }
    }

    /**
     * categoryPath is passed through unchanged, ahead of limit and days.
     */
    suspend fun getCategoryTrendingProductIDs(categoryPath: String, limit: Int, days: String): NetworkResponse<ArrayList<SGAPIProductID>, SGAPIErrorResponse> {
        return withContext(Dispatchers.IO) {
            val service = BaseAPIProvider.createSGApiService(SGAPIAuth.DEFAULT_BEARER_TOKEN)
            return@withContext service.getCategoryTrendingProductIDs(categoryPath, limit, days)
        }
    }

    suspend fun getSettingsPage(): NetworkResponse<SettingPageModel, SGAPIErrorResponse> {
        return withContext(Dispatchers.IO) {
            val url = B2GApplication.getInstance().cmsUrl + (CMSPages.SETTINGS_PAGE).page;
            val service = BaseAPIProvider.createSGApiService(SGAPIAuth.BEARER_TOKEN)
            return@withContext service.getSettingsPage(url)
        }
    }

    companion object {

        /**
         * Volatile makes a write from one thread visible to the lock-free first read in
         * getInstance on other threads.
         */
        @Volatile
        private var INSTANCE: SGAPIProvider? = null

        /**
         * Assigned only when getInstance first creates the provider. Reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var http: OkHttpClient

        /**
         * Kotlin callers also reach the provider as instance.
         */
        @get:JvmName("requireInstance")
        val instance: SGAPIProvider
            get() = getInstance()

        /**
         * Double-checked locking. The outer check returns an existing instance without taking the
         * lock, and the inner check inside synchronized stops two racing threads from each
         * creating one.
         */
        @JvmStatic
        fun getInstance(): SGAPIProvider =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: SGAPIProvider().also {
                    INSTANCE = it

                    // 25 * 1024 * 1024 = 26,214,400 bytes. This is the size limit for the cache
                    // directory named okhttp-cache inside the application's cache dir.
                    val cacheSize: Long = 25 * 1024 * 1024 // 25 MiB
                    val cache: Cache =
                        Cache(File(B2GApplication.getInstance().getCacheDir(), "okhttp-cache"), cacheSize)

                    http =  OkHttpClient.Builder()
                        .cache(cache)
                        .build()
                }
            }

    }
}
