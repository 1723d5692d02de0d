// Stand-in for the PersistentCookieJar library's in-memory cookie cache
// (com.franmontiel.persistentcookiejar.cache.SetCookieCache), which no registry here serves: one
// entry per cookie identity (name, domain, path, secure, host-only), a newer cookie replacing an
// older one of the same identity.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache {

    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(newCookies: Collection<Cookie>) {
        for (cookie in newCookies) {
            val key = keyOf(cookie)
            cookies.remove(key)
            cookies[key] = cookie
        }
    }

    fun removeAll(oldCookies: Collection<Cookie>) {
        for (cookie in oldCookies) cookies.remove(keyOf(cookie))
    }

    fun cookies(): List<Cookie> = cookies.values.toList()

    fun clear() {
        cookies.clear()
    }

    companion object {
        internal fun keyOf(cookie: Cookie): String =
            (if (cookie.secure) "https" else "http") + "|" + cookie.hostOnly + "|" + cookie.domain + "|" + cookie.path + "|" + cookie.name
    }
}
