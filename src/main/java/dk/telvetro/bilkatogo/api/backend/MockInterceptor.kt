package dk.telvetro.bilkatogo.api.backend

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stand-in for the mock interceptor outside debug builds; it always throws when used.
 */
class MockInterceptor : Interceptor {

    /**
     * Any request routed through this interceptor fails at once, so it must not be added to a
     * non-debug client.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        throw IllegalAccessError("MockInterceptor should be used only for a debug build variant")
    }
}
