// Stands for the sign-in service (the IDP page that ui/fragment/GigyaIDPFragment.kt's web view
// opens): a sign-in page that sends the browser to the URL the fragment intercepts,
// http://localhost/#id_token=<token>, with a JWT (HS256) signed by a key made here, holding the
// gigya_uid that util/JwtUtil.kt reads. "Annuller" goes to http://localhost, the skip URL.
// Each account keeps its details (name, phone, address; a new account has only its e-mail, the
// accounts of stubs/data/idp-accounts.json have theirs), which the updateProfile page edits,
// returning to http://localhost/?profileUpdated=true.
package stubs.servers

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class IdpStandIn {
    private class Account(val uid: String, val password: String) {
        /** The details the profile page edits, under the backend profile's names (DETAILS). */
        val details = ConcurrentHashMap<String, String>()
    }

    private val gson = Gson()
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val accounts = ConcurrentHashMap<String, Account>().apply {
        readStandInData("idp-accounts.json")?.asJsonObject?.getAsJsonArray("accounts")?.forEach {
            val a = it.asJsonObject
            put(a.get("email").asString.lowercase(), Account(UUID.randomUUID().toString(), a.get("password").asString).apply {
                DETAILS.forEach { name -> a.get(name)?.let { value -> details[name] = value.asString } }
            })
        }
    }
    private val server = startLocalServer(object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
    })

    /** The IDP URL the fragment takes as its "idp_url" argument: the e-mail is appended to it. */
    val url: String
        get() = server.url("/apps").newBuilder()
            .addQueryParameter("clientId", "standin").addQueryParameter("tenantId", "2")
            .addQueryParameter("clientFlow", "gigya").addQueryParameter("nonce", "none")
            .addQueryParameter("clientTraceId", "test").build().toString() + "&emailOrPhone="

    fun shutdown() = server.shutdown()

    /** Test call: an account for [email] with [password]; its uid is returned. */
    fun register(email: String, password: String): String =
        accounts.getOrPut(email.lowercase()) { Account(UUID.randomUUID().toString(), password) }.uid

    /** Test call: a signed token for the account of [email], as a finished sign-in hands it over. */
    fun tokenFor(email: String): String {
        val account = accounts[email.lowercase()] ?: error("No account for $email")
        val now = System.currentTimeMillis() / 1000
        val header = JsonObject().apply { addProperty("alg", "HS256"); addProperty("typ", "JWT") }
        val claims = JsonObject().apply {
            addProperty("iss", server.url("/").toString())
            addProperty("sub", account.uid)
            addProperty("gigya_uid", account.uid)
            addProperty("email", email.lowercase())
            addProperty("iat", now)
            addProperty("exp", now + TOKEN_LIFETIME_S)
        }
        val unsigned = encode(gson.toJson(header).toByteArray()) + "." + encode(gson.toJson(claims).toByteArray())
        return unsigned + "." + encode(sign(unsigned))
    }

    /**
     * The claims of a token made here, with its account's current details as "profile", or null
     * for a token not signed with this key or expired. The JWT is written by hand (HS256 over
     * base64url JSON): jjwt 0.9.1 needs Jackson at run time.
     */
    fun verify(token: String): JsonObject? {
        val parts = token.split('.')
        if (parts.size != 3) return null
        val signature = runCatching { Base64.getUrlDecoder().decode(parts[2]) }.getOrNull() ?: return null
        if (!MessageDigest.isEqual(signature, sign(parts[0] + "." + parts[1]))) return null
        val claims = gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), JsonObject::class.java)
        if (claims.get("exp").asLong <= System.currentTimeMillis() / 1000) return null
        val account = accounts[claims.get("email").asString] ?: return null
        return claims.apply { add("profile", gson.toJsonTree(account.details)) }
    }

    private fun sign(text: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(text.toByteArray())

    private fun encode(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        return when {
            request.method == "GET" && url.encodedPath == "/apps" ->
                htmlResponse(page(url.queryParameter("emailOrPhone") ?: "", null))
            request.method == "GET" && url.encodedPath == "/updateProfile" -> {
                val email = url.queryParameter("emailOrPhone").orEmpty()
                accounts[email.lowercase()]?.let { htmlResponse(profilePage(email, it)) }
                    ?: htmlResponse(page(email, "Der findes ingen konto for $email.")).setResponseCode(404)
            }
            request.method == "POST" && url.encodedPath == "/updateProfile" -> {
                val form = form(request)
                val account = accounts[form["email"].orEmpty().trim().lowercase()]
                    ?: return htmlResponse(page(form["email"].orEmpty(), "Der findes ingen konto.")).setResponseCode(404)
                DETAILS.forEach { name -> form[name]?.let { account.details[name] = it.trim() } }
                redirectResponse(PROFILE_UPDATED_URL)
            }
            request.method == "POST" && url.encodedPath == "/apps/login" -> {
                val form = form(request)
                val email = form["email"].orEmpty().trim()
                val password = form["password"].orEmpty()
                val account = accounts[email.lowercase()]
                when {
                    email.isEmpty() || password.isEmpty() -> htmlResponse(page(email, "Udfyld e-mail og adgangskode."))
                    // An e-mail the service does not know yet is signed up with this password.
                    account == null -> { register(email, password); redirectResponse(FINISH_URL + tokenFor(email)) }
                    account.password != password -> htmlResponse(page(email, "Forkert e-mail eller adgangskode."))
                    else -> redirectResponse(FINISH_URL + tokenFor(email))
                }
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun form(request: RecordedRequest): Map<String, String> =
        request.body.readUtf8().split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun profilePage(email: String, account: Account) = """
        <!DOCTYPE html>
        <html lang="da"><head><meta charset="utf-8"><title>Profil</title></head>
        <body>
        <h1>Ret profil</h1>
        <form method="post" action="/updateProfile">
          <input type="hidden" name="email" value="${escapeHtml(email)}">
          ${DETAILS.joinToString("\n          ") { name ->
              "<label>${LABELS.getValue(name)} <input name=\"$name\" value=\"${escapeHtml(account.details[name].orEmpty())}\"></label>"
          }}
          <button type="submit">Gem</button>
        </form>
        <a href="$SKIP_URL">Annuller</a>
        </body></html>
    """.trimIndent()

    private fun page(email: String, message: String?) = """
        <!DOCTYPE html>
        <html lang="da"><head><meta charset="utf-8"><title>Log ind</title></head>
        <body>
        <h1>Log ind</h1>
        ${message?.let { "<p role=\"alert\">${escapeHtml(it)}</p>" } ?: ""}
        <form method="post" action="/apps/login">
          <label>E-mail <input type="email" name="email" value="${escapeHtml(email)}"></label>
          <label>Adgangskode <input type="password" name="password"></label>
          <button type="submit">Log ind</button>
        </form>
        <a href="$SKIP_URL">Annuller</a>
        </body></html>
    """.trimIndent()

    companion object {
        private const val FINISH_URL = "http://localhost/#id_token="
        private const val SKIP_URL = "http://localhost"
        private const val PROFILE_UPDATED_URL = "http://localhost/?profileUpdated=true"
        /** An account's details, as the backend's profile names them, and their labels on the profile page. */
        val DETAILS = listOf("firstName", "lastName", "cellphone", "address1", "zipcode", "city")
        private val LABELS = mapOf("firstName" to "Fornavn", "lastName" to "Efternavn", "cellphone" to "Mobilnummer",
            "address1" to "Adresse", "zipcode" to "Postnummer", "city" to "By")
        private const val TOKEN_LIFETIME_S = 60 * 60L
    }
}
