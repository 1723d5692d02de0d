// Stand-in for the PersistentCookieJar library's cookie store
// (com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor), which no registry
// here serves: keeps persistent cookies in a SharedPreferences file, one entry per cookie identity.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import okhttp3.Cookie
import org.json.JSONObject

class SharedPrefsCookiePersistor(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> =
        sharedPreferences.all.values.mapNotNull { (it as? String)?.let(::decode) }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = sharedPreferences.edit()
        for (cookie in cookies) editor.putString(SetCookieCache.keyOf(cookie), encode(cookie))
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = sharedPreferences.edit()
        for (cookie in cookies) editor.remove(SetCookieCache.keyOf(cookie))
        editor.apply()
    }

    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Cookies are written as JSON here, whereas the library stores each one as a hex string of a
     * Java-serialized cookie.
     */
    private fun encode(cookie: Cookie): String = JSONObject()
        .put("name", cookie.name)
        .put("value", cookie.value)
        .put("expiresAt", cookie.expiresAt)
        .put("domain", cookie.domain)
        .put("path", cookie.path)
        .put("secure", cookie.secure)
        .put("httpOnly", cookie.httpOnly)
        .put("hostOnly", cookie.hostOnly)
        .toString()

    private fun decode(text: String): Cookie? = try {
        val json = JSONObject(text)
        val builder = Cookie.Builder()
            .name(json.getString("name"))
            .value(json.getString("value"))
            .expiresAt(json.getLong("expiresAt"))
            .path(json.getString("path"))
        if (json.getBoolean("hostOnly")) builder.hostOnlyDomain(json.getString("domain"))
        else builder.domain(json.getString("domain"))
        if (json.getBoolean("secure")) builder.secure()
        if (json.getBoolean("httpOnly")) builder.httpOnly()
        builder.build()
    } catch (e: Exception) {
        null
    }
}
