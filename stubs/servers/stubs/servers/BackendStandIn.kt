// Stands for the shop backend (B2GApplication.baseUrl, the calls of
// api/backend/BackendAPIInterface.kt): a MockWebServer on 127.0.0.1 that serves https://api.shop.example
// (the address the app's code names) to a client whose proxy route for that host leads here: each
// connection is a CONNECT, then TLS with a self-signed certificate for the host (`certificate`,
// which such a client trusts). Its dispatcher answers by method and path over one in-memory state that the calls change: the structure and settings the
// app starts with (stubs/data/backend-start.json), the basket over the stand-in catalogue
// (stubs/data/catalogue.json), favourites, delivery options, replacement, packaging, notification
// and loyalty settings, profile, B2B organisations, orders and payments. The session is a cookie the
// stand-in sets; signing in (a JWT bearer, a password or a PIN) marks it as signed in. A payment stays
// unpaid until a test calls markPaid(orderId). Replies carry the JSON names of the app's models.
package stubs.servers

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID

class BackendStandIn {

    /**
     * Gson with default settings writes each reply Map or JsonElement as JSON and leaves out
     * entries whose value is null, so a field set to null (such as "msg" in success) reaches the
     * app as absent rather than as JSON null.
     */
    private val gson = Gson()
    /**
     * Parsed once per instance. Replies that change a part of it first take a deepCopy
     * (settingsReply, replacementsReply, profile), but the gift card objects that findGiftCard
     * returns are the ones inside it.
     */
    private val start = Catalogue.readJson("backend-start.json")
    val server = MockWebServer()

    /**
     * One per session cookie; a non-null email marks the session as signed in.
     */
    private class Session(var email: String? = null)

    /**
     * A pending or placed order: items holds the ordered counts by product id, body is the JSON
     * that OrderHistory and OrderDetails return, and price is the total in øre taken from stat.
     */
    private class Order(
        val id: String,
        val items: LinkedHashMap<String, Long>,
        val body: MutableMap<String, Any?>,
        val price: Long
    ) {
        /** The order type the history filters by (OrderType): businesscard for checkout, else pgw. */
        var type = "pgw"
    }

    // ---- state -------------------------------------------------------------------------------
    private val sessions = HashMap<String, Session>()
    /**
     * Basket counts by product id, in the order the lines were first added. Every session shares
     * one basket; only the sign-in differs per session.
     */
    private val lines = LinkedHashMap<String, Long>()
    /**
     * Line comments by product id; a comment is dropped when its line is removed.
     */
    private val comments = HashMap<String, String>()
    /**
     * Upper-cased voucher codes. Insertion order matters, because stat applies them in this order.
     */
    private val vouchers = LinkedHashSet<String>()
    /**
     * Favourite product ids as Int, in the order they were added.
     */
    private val favourites = LinkedHashSet<Int>()
    /**
     * The pick-up stores from the start data; the first one is the active address until another is
     * selected.
     */
    private val stores: List<JsonObject> = start.getAsJsonArray("stores").map { it.asJsonObject }
    /**
     * Home addresses made by setDeliveryAddress, with ids hd-1, hd-2 and so on.
     */
    private val homeAddresses = ArrayList<MutableMap<String, Any?>>()
    /** A served zipcode chosen for home delivery before its address: kept under the pick-up zone's id. */
    private var zipcodeAddress: MutableMap<String, Any?>? = null
    /**
     * Id of the active address: a store id, a home address id, or the home-delivery zone id for
     * zipcodeAddress.
     */
    private var activeAddressId: String = stores.first().get("id").asString
    /**
     * Empty means activeAddress answers the profile's first and last name.
     */
    private var recipientName = ""
    /**
     * Chosen date, interval start and interval end as given in the data; null while none is
     * chosen. Selecting another address or placing an order clears it.
     */
    private var deliveryDate: Triple<String, String, String>? = null
    /**
     * The one value that replacementsReply writes into every replacement setting; it starts as the
     * first setting's value in the data.
     */
    private var replacementValue = start.getAsJsonArray("replacements")[0].asJsonObject.get("value").asInt
    /**
     * Product id of the chosen packaging option; null gives no packaging line and no packing cost.
     */
    private var packagingId: Int? = null
    /** Whether the customer has chosen where to shop (set by choosing an address or store). */
    private var pickupzoneChosen = false
    /**
     * 1 or 0, as GetSMSState answers it.
     */
    private var allowSms = 0
    /**
     * Loyalty setting id to state (1 on, 0 off). Only ids that have been enabled or disabled
     * override the data's state, and any 1 turns on member prices.
     */
    private val loyalty = HashMap<String, Int>()
    /**
     * Bpid of the organisation the basket is bought for; null when none is chosen.
     */
    private var organisationBpid: String? = null
    /**
     * The chosen delivery point with its comment, door code and access choice; one value shared by
     * all addresses.
     */
    private var deliveryPoint: MutableMap<String, Any?>? = null
    /**
     * Digits of the personal discount card; null until one is set.
     */
    private var personalCard: String? = null
    /** The signed-in customer's profile: the data's template with the sign-in service's account details. */
    private var profile: JsonObject = start.getAsJsonObject("profile").deepCopy()
    /** The e-mails that have signed in with a sign-in service token: PreAuthEmail knows them. */
    private val signedUp = HashSet<String>()
    /**
     * Set by paymentOptions from the request's primary provider; nets when none is given.
     */
    private var primaryPayment = "nets"
    /**
     * The chosen gift card object from the start data itself, so lowering its balance lasts for
     * later lookups of the same card.
     */
    private var giftCard: JsonObject? = null
    /**
     * Placed orders, newest first, because place inserts at index 0.
     */
    private val orders = ArrayList<Order>()
    /**
     * Orders waiting for payment, by order id; markPaid or paymentStatus moves them into orders.
     */
    private val pending = LinkedHashMap<String, Order>()
    /**
     * The next order number; every newOrder takes one, including orders that then stay pending.
     */
    private var orderSeq = 3100000
    /**
     * Suffix of the next home address id.
     */
    private var addressSeq = 1

    // ---- lifecycle and test calls ----------------------------------------------------------------

    fun start(): BackendStandIn {
        // Has to be set before start, since the server dispatches as soon as it listens.
        server.dispatcher = object : Dispatcher() {
            // A CONNECT gets an empty 200 so the client's tunnel opens; the request that follows
            // inside TLS goes to handle.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "CONNECT") MockResponse() else handle(request)

            // Every connection opens a tunnel to the host first, then speaks TLS.
            override fun peek() = MockResponse().apply { socketPolicy = SocketPolicy.UPGRADE_TO_SSL_AT_END }
        }
        server.protocols = listOf(Protocol.HTTP_1_1)
        // With tunnelProxy each connection must begin with a plain CONNECT; the server then
        // switches to TLS with certificate, which is made for HOST.
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), tunnelProxy = true)
        // Binds to loopback, and port 0 lets the system pick a free port; baseUrl and proxyAddress
        // are only meaningful after this.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    /** The base URL for B2GApplication.baseUrl: the backend's own host, reached through [proxyAddress]. */
    val baseUrl: String get() = "https://$HOST/api/"

    /** Where a client's proxy route for [HOST] leads. */
    val proxyAddress: InetSocketAddress get() = InetSocketAddress(server.hostName, server.port)

    fun shutdown() = server.shutdown()

    /** Test-only: the payment of a pending order succeeds; the order is placed and the basket emptied. */
    @Synchronized
    fun markPaid(orderId: String): Boolean {
        // False for an id that is not pending, including one already placed. Placing it with nets
        // gives the order the history type pgw.
        val order = pending.remove(orderId) ?: return false
        place(order, "nets")
        return true
    }

    /**
     * Where initiatePayment sends the app to pay an order of an amount (øre), returning to the accept
     * or cancel URL (the payment page's stand-in); a host sets it. By default a path of this server,
     * which answers 404.
     */
    @Volatile
    var paymentPageUrl: (orderId: String, amount: Long, acceptUrl: String, cancelUrl: String) -> String =
        { id, _, _, _ -> "https://$HOST/payment/page/$id" }

    /** Whether the payment service has the payment of an order as paid; a host sets it. */
    @Volatile
    var paymentMade: (orderId: String) -> Boolean = { false }

    /** How the backend answers every call; a test switches it to test the app's start-up states. */
    enum class Mode { NORMAL, MAINTENANCE, UPDATE_REQUIRED, UNREACHABLE }

    /**
     * Read on the server's threads while a test changes it.
     */
    @Volatile
    var mode = Mode.NORMAL

    /** The notifications that notification/v1/Initialize answers; a test may add its own. */
    val notifications: JsonArray = start.getAsJsonArray("notifications").deepCopy()

    /**
     * Checks a sign-in token as the sign-in service issued it: its claims, or null for a token the
     * service did not sign. A host sets it; by default every readable token passes.
     */
    @Volatile
    var verifyToken: ((token: String) -> JsonObject?)? = null

    /** The (productID, userID) pairs of the placed orders, e.g. for Algolia's bought-by index. */
    @Synchronized
    fun boughtProducts(): List<Pair<Int, Int>> =
        orders.flatMap { order -> order.items.keys.map { it.toInt() to profile.get("uid").asInt } }.distinct()

    /** Test-only: the orders placed so far, newest first. */
    @Synchronized
    fun placedOrderIds(): List<String> = orders.map { it.id }

    // ---- dispatch -----------------------------------------------------------------------------------

    private fun handle(request: RecordedRequest): MockResponse {
        // The non-normal modes answer before the URL, body or cookie are read, so they neither
        // touch the state nor set a session cookie.
        when (mode) {
            Mode.NORMAL -> {}
            // Down for maintenance: HTTP 503 with the error body.
            Mode.MAINTENANCE -> return error(503, "Vi opdaterer butikken. Prøv igen om lidt.", "MAINTENANCE")
            // The update warning: a 3xx answer whose body carries eid 311 and the store path.
            Mode.UPDATE_REQUIRED -> return json(300, mapOf("eid" to UPDATE_REQUIRED, "msg" to null, "path" to UPDATE_PATH))
            // No answer: the connection closes before a response.
            Mode.UNREACHABLE -> return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
        }
        val url = request.requestUrl ?: return error(400, "Ugyldig forespørgsel", "BAD_REQUEST")
        // The part after /api/, e.g. /api/shop/v6/Cart gives shop/v6/Cart. A path without /api/
        // keeps its whole path minus leading slashes, so /payment/page/3100000 gives
        // payment/page/3100000, which route answers with 404.
        val path = url.encodedPath.substringAfter("/api/", url.encodedPath.trimStart('/'))
        // The body is read before the lock is taken, so a slow upload does not hold up other
        // requests.
        val body = request.body.readUtf8()
        // Picks this server's cookie out of the header, e.g. "a=1; standin_session=abc" gives abc;
        // a missing header or cookie gives null.
        val cookieId = request.getHeader("Cookie")?.split(";")?.map { it.trim() }
            ?.firstOrNull { it.startsWith("$COOKIE=") }?.substringAfter("=")
        // Routing and all state changes run under the same monitor as the @Synchronized test
        // calls, so one request is handled at a time.
        return synchronized(this) {
            val known = cookieId?.let { sessions[it] }
            // A missing cookie, or one this instance never issued, gets a fresh id and a
            // signed-out Session.
            val id = if (known != null) cookieId!! else UUID.randomUUID().toString()
            val session = known ?: Session().also { sessions[id] = it }
            // Any exception thrown while routing (bad JSON, a missing field, a failed cast)
            // becomes a 400 with BAD_REQUEST. State changed before the throw is kept.
            val response = try {
                route(request.method ?: "GET", path, url, body, request.getHeader("Authorization"), session)
            } catch (e: Exception) {
                error(400, "Forespørgslen kunne ikke læses: ${e.message}", "BAD_REQUEST")
            }
            // Sent only when a new session was made, and on error replies as well, so the client
            // keeps the same session from then on.
            if (known == null) response.addHeader("Set-Cookie", "$COOKIE=$id; Path=/")
            response
        }
    }

    private fun route(
        method: String, path: String, url: HttpUrl, body: String, authorization: String?, session: Session
    ): MockResponse {
        // Null when the query parameter is absent; the routes turn that into a default value or an
        // error.
        val q = { name: String -> url.queryParameter(name) }
        // Parsed only by routes that read form fields, which keeps JSON bodies from being split as
        // forms.
        val form by lazy { parseForm(body) }
        // Answers 401 with eid 401 for a signed-out session; otherwise it runs the route's block.
        fun signedIn(block: () -> MockResponse) =
            if (session.email == null) error(401, "Du er ikke logget ind", "NOT_LOGGED_IN", 401) else block()

        // The first matching branch wins. Method and path must match exactly, except for
        // DiscountCard's number, which is part of the path.
        return when {
            method == "POST" && path == "auth/PreAuthEmail" -> preAuthEmail(json(body))
            method == "POST" && path == "auth/CreateUpdateUserJWT" -> createUpdateUser(authorization, session)
            method == "POST" && path == "auth/LegacyAuthentication" -> legacyLogin(json(body), session, "password")
            method == "POST" && path == "auth/LegacyAuthenticationPIN" -> legacyLogin(json(body), session, "pin")
            method == "POST" && path == "auth/LegacyPIN" -> legacyPin(json(body))
            method == "GET" && path == "auth/DiscountCard" -> signedIn { ok(discountCard()) }
            // The card number is the URL-decoded rest of the path.
            method == "POST" && path.startsWith("auth/DiscountCard/") -> signedIn {
                setPersonalCard(URLDecoder.decode(path.substringAfter("auth/DiscountCard/"), "UTF-8"))
            }
            // An absent or empty bpid clears the organisation (see setOrganisation).
            method == "POST" && path == "auth/SetB2BOrganisation" -> signedIn { setOrganisation(form["bpid"], session) }
            method == "GET" && path == "auth/GetB2BOrganisation" -> signedIn {
                ok(success("organizations" to organisations(session).map {
                    val o = it.asJsonObject
                    mapOf("status" to o.get("status"), "bpid" to o.get("bpid"), "name" to o.get("name"))
                }))
            }
            // Needs no sign-in; uid is 0 while signed out.
            method == "GET" && path == "structure/Initialize" -> ok(
                success("Structure" to start.get("structure"), "uid" to uid(session), "version" to "1",
                    "path" to "structure/Initialize", "tid" to TRACKING_ID)
            )
            method == "GET" && path == "shop/v1/Profile" -> signedIn {
                ok(success("profile" to profile, "tid" to TRACKING_ID))
            }
            // Needs no sign-in. It clears lines, comments and vouchers, but keeps packaging,
            // address and delivery date.
            method == "GET" && path == "shop/v1/EmptyCart" -> {
                lines.clear(); comments.clear(); vouchers.clear()
                ok(success("uid" to uid(session)))
            }
            method == "GET" && path == "shop/v1/GetFavs" -> signedIn { ok(favouritesReply(session)) }
            // A missing id, or one not in the catalogue, gets 404 and leaves the favourites as
            // they are.
            method == "GET" && path == "shop/v1/AddFav" -> signedIn {
                val id = q("productId")
                if (id == null || Catalogue.byId[id] == null) unknownProduct(id)
                else { favourites.add(id.toInt()); ok(favouritesReply(session)) }
            }
            // A missing or non-numeric id is ignored, and the current list is still answered.
            method == "GET" && path == "shop/v1/RemoveFav" -> signedIn {
                q("productId")?.toIntOrNull()?.let { favourites.remove(it) }; ok(favouritesReply(session))
            }
            method == "GET" && path == "shop/v1/ConsumerFacingHierarchy" -> ok(
                success("items" to hierarchy(), "uid" to uid(session), "path" to "shop/v1/ConsumerFacingHierarchy")
            )
            // orderByZipcode only changes the order of the list (see addressesReply).
            method == "GET" && path == "shop/v2/AvailableDeliveryAddresses" -> ok(addressesReply(q("orderByZipcode")))
            method == "GET" && path == "address/v1/CheckZipcode" -> checkZipcode(q("zipcode").orEmpty())
            method == "GET" && path == "shop/v6/SetDeliveryAddress" ->
                setDeliveryAddress(q("id").orEmpty(), q("zipcode").orEmpty(), q("dawa_uid").orEmpty(), q("street").orEmpty())
            // An empty or missing recipient_name returns to the profile's name.
            method == "POST" && path == "shop/v6/SetRecipientName" -> {
                recipientName = form["recipient_name"].orEmpty()
                ok(activeAddress())
            }
            method == "GET" && path == "shop/v2/AvailableDeliveryDates" -> ok(datesReply())
            method == "GET" && path == "shop/v1/SetDeliveryDate" ->
                setDeliveryDate(q("deliveryDate").orEmpty(), q("intervalStart").orEmpty(), q("intervalEnd").orEmpty())
            // An absent extra gives "", so the reply carries neither deliveryAddress nor
            // deliveryDate; cart's default list is used only by the calls inside this class.
            method == "GET" && path == "shop/v6/Cart" -> ok(cart(session, q("extra").orEmpty()))
            // A missing or unreadable count is 0, which removes the line; a missing productId
            // gives "" and a 404.
            method == "GET" && path == "shop/v6/ChangeLineCount" ->
                changeLineCount(q("productId").orEmpty(), q("count")?.toLongOrNull() ?: 0L, session)
            method == "POST" && path == "shop/v1/ChangeLinesCount" -> changeLinesCount(body, session)
            method == "POST" && path == "shop/v6/Voucher" -> addVoucher(q("voucher_code").orEmpty(), session)
            // The code is upper-cased to match the key addVoucher stored; an unknown code gets
            // 404.
            method == "DELETE" && path == "shop/v6/Voucher" -> {
                val code = q("voucher_code").orEmpty()
                if (vouchers.remove(code.uppercase())) ok(cart(session))
                else error(404, "Rabatkoden $code er ikke tilføjet kurven", "VOUCHER_NOT_FOUND")
            }
            method == "GET" && path == "shop/v6/CopyOrder" -> signedIn { copyOrder(q("orderId").orEmpty(), session) }
            method == "POST" && path == "shop/v1/CheckOut" -> signedIn { checkout(form["paymentMethod"], session) }
            method == "GET" && path == "shop/v1/GetAllReplacementSettings" -> ok(replacementsReply())
            // The value must be the id of one of the first replacement setting's options; anything
            // else, absent included, gets 400.
            method == "GET" && path == "shop/v1/SetAllReplacementSettings" -> {
                val value = q("value")?.toIntOrNull()
                val options = start.getAsJsonArray("replacements")[0].asJsonObject.getAsJsonArray("options")
                if (value == null || options.none { it.asJsonObject.get("id").asInt == value })
                    error(400, "Ukendt indstilling for erstatningsvarer", "INVALID_VALUE")
                else { replacementValue = value; ok(replacementsReply()) }
            }
            // Only a product already in the basket can take a comment; a missing comment field
            // stores "".
            method == "POST" && path == "shop/v1/SetComment" -> {
                val id = form["productId"]
                if (id == null || !lines.containsKey(id)) unknownProduct(id)
                else { comments[id] = form["comment"].orEmpty(); ok(success("uid" to uid(session))) }
            }
            // limit defaults to 10 and offset to 0; an empty ordertype lists all types.
            method == "GET" && path == "shop/v6/OrderHistory" -> signedIn {
                orderHistory(q("limit")?.toIntOrNull() ?: 10, q("offset")?.toIntOrNull() ?: 0, q("ordertype").orEmpty(), session)
            }
            // Only placed orders are found; a pending order gets 404 here.
            method == "GET" && path == "shop/v7/OrderDetails" -> signedIn {
                val order = orders.firstOrNull { it.id == q("orderId") }
                if (order == null) error(404, "Ordren findes ikke", "ORDER_NOT_FOUND")
                else ok(success("order" to order.body, "uid" to uid(session)))
            }
            method == "GET" && path == "notification/v1/Initialize" -> ok(
                success("types" to listOf("info"), "notifications" to notifications,
                    "version" to "1", "path" to "notification/v1/Initialize")
            )
            method == "GET" && path == "shop/v4/Settings" -> ok(settingsReply())
            method == "GET" && path == "shop/v1/GetSMSState" -> signedIn {
                ok(success("settings" to mapOf("sms_on_delivery" to allowSms)))
            }
            method == "POST" && path == "shop/v1/SetSMSState" -> signedIn {
                // Only "1" turns SMS on; any other value, absent included, turns it off.
                allowSms = if (q("allow_sms") == "1") 1 else 0
                ok(success("uid" to uid(session)))
            }
            method == "POST" && path == "shop/v4/EnableLoyalty" -> signedIn { setLoyalty(q("id"), 1) }
            method == "POST" && path == "shop/v4/DisableLoyalty" -> signedIn { setLoyalty(q("id"), 0) }
            // The reply's cart is null, which Gson leaves out.
            method == "GET" && path == "packaging/v2/GetOptions" -> ok(packagingReply(null, session))
            method == "POST" && path == "packaging/v2/SetOption" -> setPackaging(json(body), session)
            // A missing or unreadable sum or amount is null and so counts as a changed basket.
            method == "GET" && path == "shop/v1/GotoPayment" -> signedIn { goToPayment(q("sum")?.toLongOrNull(), q("amount")?.toLongOrNull()) }
            method == "GET" && path == "shop/v3/PaymentMethods" -> signedIn {
                ok(success("methods" to start.get("paymentMethods")))
            }
            method == "POST" && path == "payment/options" -> signedIn { paymentOptions(json(body)) }
            method == "POST" && path == "payment/initiate" -> signedIn { initiatePayment(json(body), session) }
            method == "GET" && path == "payment/status" -> signedIn { paymentStatus(q("order_id").orEmpty(), session) }
            // active is null until a delivery point is set.
            method == "GET" && path == "comment/v1/Deliverypoints" -> ok(
                mapOf("delivery_points" to deliveryPoints(), "active" to deliveryPoint)
            )
            method == "POST" && path == "comment/v1/delivery" -> setDeliveryComment(json(body))
            else -> error(404, "Ukendt adresse: $method /$path", "NOT_FOUND_ENDPOINT")
        }
    }

    // ---- sign-in ------------------------------------------------------------------------------------

    private fun user(email: String?): JsonObject? =
        start.getAsJsonArray("users").map { it.asJsonObject }
            .firstOrNull { it.get("email").asString.equals(email?.trim(), ignoreCase = true) }

    /**
     * Tells the app which sign-in the email has: the data's whitelabel and gigya values, or NONE
     * for an unknown email.
     */
    private fun preAuthEmail(request: JsonObject): MockResponse {
        val email = request.get("email")?.asString
        // A blank email or one without "@" is refused before any lookup.
        if (email.isNullOrBlank() || !email.contains("@")) return error(400, "Ugyldig e-mailadresse", "INVALID_EMAIL")
        val user = user(email)
        // A token sign-in made on this instance turns gigya into USER for that email, compared
        // lower-cased, even if the data names none.
        return ok(success(
            "whitelabel" to (user?.get("whitelabel")?.asString ?: "NONE"),
            "gigya" to if (email.trim().lowercase() in signedUp) "USER" else (user?.get("gigya")?.asString ?: "NONE"),
            "uid" to 0
        ))
    }

    /**
     * The identity provider's JWT comes as a bearer; its payload's email signs the session in, with
     * the account's details that [verifyToken] answers as "profile".
     */
    private fun createUpdateUser(authorization: String?, session: Session): MockResponse {
        // The "Bearer " prefix is taken off; a header or token with fewer than two dot-separated
        // parts gets 401.
        val token = authorization?.removePrefix("Bearer ")?.trim()
        val parts = token?.split(".")
        if (parts == null || parts.size < 2) return error(401, "Du er ikke logget ind", "INVALID_TOKEN", 401)
        val payload = try {
            // The middle part is decoded as base64url with or without padding; the token's
            // signature is not checked here, only by verifyToken when a host sets it.
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')), Charsets.UTF_8)).asJsonObject
        } catch (e: Exception) {
            return error(401, "Log ind igen", "INVALID_TOKEN", 401)
        }
        // verifyToken is read once, so the null check and the call use the same function even if a
        // host changes it meanwhile.
        val verify = verifyToken
        val claims = verify?.invoke(token.orEmpty())
        // With a verifier set, a token it refuses gets 401; without one, any readable token signs
        // in with no account details.
        if (verify != null && claims == null) return error(401, "Log ind igen", "INVALID_TOKEN", 401)
        // The payload's email, or the current profile's email when the payload has none.
        val email = payload.get("email")?.asString ?: profile.get("email").asString
        signIn(session, email, claims?.getAsJsonObject("profile"))
        // Lets PreAuthEmail answer USER for this email from now on.
        signedUp.add(email.lowercase())
        return ok(success(
            "uid" to uid(session),
            // "1" for a customer who has chosen where to shop: in this backend, or before (the data's users).
            "customer_chosen_pickupzone" to if (pickupzoneChosen || user(email)?.get("pickupzoneChosen")?.asBoolean == true) "1" else "0",
            "tid" to TRACKING_ID, "company" to company()
        ))
    }

    /**
     * secret names both the request field and the user's field in the data ("password" or "pin").
     * The email must match a data user and the secret must match exactly; otherwise 403.
     */
    private fun legacyLogin(request: JsonObject, session: Session, secret: String): MockResponse {
        val user = user(request.get("email")?.asString)
        val given = request.get(secret)?.asString
        if (user == null || given != user.get(secret).asString)
            return error(403, if (secret == "pin") "Forkert pinkode" else "Forkert e-mail eller adgangskode", "WRONG_CREDENTIALS")
        // No account details, so the profile becomes the data's template with only the email
        // changed.
        signIn(session, user.get("email").asString)
        return ok(success(
            "legacyuid" to "L${uid(session)}",
            "userDetails" to mapOf(
                "firstName" to profile.get("firstName"), "lastName" to profile.get("lastName"),
                "address1" to profile.get("address1"), "address2" to profile.get("address2"),
                "zipcode" to profile.get("zipcode"), "city" to profile.get("city"),
                "phonenumberPrivate" to profile.get("phone"), "phonenumberCell" to profile.get("cellphone"),
                "phonenumberWork" to profile.get("workphone"), "email" to profile.get("email")
            ),
            "uid" to uid(session)
        ))
    }

    /**
     * Only checks that the email belongs to a data user; nothing is sent.
     */
    private fun legacyPin(request: JsonObject): MockResponse =
        if (user(request.get("email")?.asString) == null) error(404, "Der findes ingen bruger med den e-mail", "USER_NOT_FOUND")
        else ok(success("uid" to 0, "msg" to "Vi har sendt en pinkode til din e-mail"))

    /** The session signed in as [email]; the profile is the data's template with the [account]'s details. */
    private fun signIn(session: Session, email: String, account: JsonObject? = null) {
        // Every session shares one profile, so the last sign-in decides the profile and the uid
        // that all sessions see.
        session.email = email
        profile = start.getAsJsonObject("profile").deepCopy().apply {
            addProperty("email", email)
            // Only fields the template already has are taken, and never uid, e.g. an account of
            // firstName, uid and x replaces firstName alone.
            account?.entrySet()?.filter { (name, _) -> has(name) && name != "uid" }?.forEach { (name, value) -> add(name, value) }
        }
    }

    /**
     * 0 while signed out, else the profile's uid.
     */
    private fun uid(session: Session): Int = if (session.email == null) 0 else profile.get("uid").asInt

    /**
     * cardno is null, and so absent, until a card is set.
     */
    private fun discountCard() = success("cardno" to personalCard)

    private fun setPersonalCard(number: String): MockResponse {
        // Digits only and 8 to 16 of them: "12345678" passes, "1234567" and "1234 5678" get 400,
        // and an empty string fails on length.
        if (!number.all { it.isDigit() } || number.length !in 8..16)
            return error(400, "Kortnummeret er ikke gyldigt", "INVALID_CARD")
        personalCard = number
        return ok(discountCard())
    }

    // ---- B2B ------------------------------------------------------------------------------------------

    private fun company(): JsonElement? = organisationBpid?.let { bpid ->
        start.getAsJsonArray("organisations").firstOrNull { it.asJsonObject.get("bpid").asString == bpid }
    }

    /** The organisations the signed-in user may shop for (the bpids of the user's entry in the data). */
    private fun organisations(session: Session): List<JsonElement> {
        // The bpids listed on the signed-in user's data entry; no user or no list gives an empty
        // result.
        val bpids = user(session.email)?.getAsJsonArray("organisations")?.map { it.asString }.orEmpty()
        return start.getAsJsonArray("organisations").filter { it.asJsonObject.get("bpid").asString in bpids }
    }

    private fun setOrganisation(bpid: String?, session: Session): MockResponse {
        // An empty or absent bpid clears the choice, which always succeeds.
        if (bpid.isNullOrEmpty()) {
            organisationBpid = null
            return ok(success("company" to null))
        }
        // Only an organisation this user may shop for can be chosen; any other bpid gets 404.
        if (organisations(session).none { it.asJsonObject.get("bpid").asString == bpid })
            return error(404, "Organisationen findes ikke", "ORGANISATION_NOT_FOUND")
        organisationBpid = bpid
        return ok(success("company" to company()))
    }

    // ---- settings -----------------------------------------------------------------------------------

    private fun settingsReply(): Map<String, Any?> {
        // A deep copy, so writing the loyalty states into it leaves the start data unchanged.
        val sections = start.getAsJsonArray("settings").deepCopy()
        sections.forEach { section ->
            section.asJsonObject.getAsJsonArray("settings").forEach { setting ->
                val s = setting.asJsonObject
                // Overrides the data's state only for ids that Enable or Disable has touched.
                loyalty[s.get("id").asString]?.let { s.addProperty("state", it) }
            }
        }
        return success("settings" to sections)
    }

    private fun setLoyalty(id: String?, state: Int): MockResponse {
        // The id must appear in some section's settings; an unknown or absent id gets 404.
        val exists = start.getAsJsonArray("settings").any { section ->
            section.asJsonObject.getAsJsonArray("settings").any { it.asJsonObject.get("id").asString == id }
        }
        if (id == null || !exists) return error(404, "Ukendt medlemskab", "LOYALTY_NOT_FOUND")
        loyalty[id] = state
        return ok(settingsReply())
    }

    /**
     * Any enabled loyalty setting makes price() grant member prices.
     */
    private fun memberPrices() = loyalty.values.any { it == 1 }

    private fun replacementsReply(): Map<String, Any?> {
        // Copied before every setting's value is overwritten with replacementValue.
        val settings = start.getAsJsonArray("replacements").deepCopy()
        settings.forEach { it.asJsonObject.addProperty("value", replacementValue) }
        return success("settings" to settings, "code" to "all")
    }

    // ---- categories and favourites --------------------------------------------------------------------

    private fun hierarchy(): List<Map<String, Any?>> {
        // Categories in catalogue order: each product adds its first lvl0 entry and all of its
        // lvl1 entries, each kept once, in the order first seen.
        val tree = LinkedHashMap<String, LinkedHashSet<String>>()
        Catalogue.products.forEach { p ->
            val cfh = p.getAsJsonObject("consumerFacingHierarchy")
            val lvl0 = cfh.getAsJsonArray("lvl0")[0].asString
            tree.getOrPut(lvl0) { LinkedHashSet() }.addAll(cfh.getAsJsonArray("lvl1").map { it.asString })
        }
        // Ranks are 1-based in that order. A subcategory's Name is the text after its last " > ",
        // e.g. "A > B" gives "B", while its filter keeps the full path.
        return tree.entries.mapIndexed { rank, (lvl0, subs) ->
            mapOf(
                "Name" to lvl0, "Rank" to rank + 1,
                "FacetFilters" to mapOf("MainHierarchy" to "consumerFacingHierarchy.lvl0:$lvl0"),
                "SubCategories" to subs.mapIndexed { subRank, lvl1 ->
                    mapOf(
                        "Name" to lvl1.substringAfterLast(" > "), "Rank" to subRank + 1,
                        "FacetFilters" to mapOf("MainHierarchy" to "consumerFacingHierarchy.lvl1:$lvl1"),
                        "SubCategories" to null
                    )
                }
            )
        }
    }

    /**
     * Favourites grouped by the product's first lvl0 entry, then its first lvl1 entry; both levels
     * are written as JSON objects keyed by those paths. Ids no longer in the catalogue are
     * skipped.
     */
    private fun favouritesReply(session: Session): Map<String, Any?> {
        val grouped = LinkedHashMap<String, MutableMap<String, Any?>>()
        favourites.forEach { id ->
            val p = Catalogue.byId[id.toString()] ?: return@forEach
            val cfh = p.getAsJsonObject("consumerFacingHierarchy")
            val lvl0 = cfh.getAsJsonArray("lvl0")[0].asString
            val lvl1 = cfh.getAsJsonArray("lvl1")[0].asString
            val category = grouped.getOrPut(lvl0) { linkedMapOf("category_name" to lvl0, "groups" to LinkedHashMap<String, Any?>()) }
            @Suppress("UNCHECKED_CAST")
            val groups = category["groups"] as LinkedHashMap<String, MutableMap<String, Any?>>
            val group = groups.getOrPut(lvl1) { linkedMapOf("group_name" to lvl1.substringAfterLast(" > "), "pids" to ArrayList<Int>()) }
            @Suppress("UNCHECKED_CAST")
            (group["pids"] as ArrayList<Int>).add(id)
        }
        return success("favourites" to grouped, "uid" to uid(session))
    }

    // ---- delivery: addresses, zipcodes, dates -----------------------------------------------------------

    private fun zipcode(zip: String): JsonObject? =
        start.getAsJsonArray("zipcodes").map { it.asJsonObject }.firstOrNull { it.get("zipcode").asString == zip.trim() }

    /**
     * A new map on every call, so callers can add fields without changing later replies. Store
     * addresses never offer home delivery.
     */
    private fun storeAddress(store: JsonObject): MutableMap<String, Any?> = linkedMapOf(
        "id" to store.get("id").asString, "dawa_uid" to null, "name" to store.get("name").asString,
        "address" to store.get("address").asString, "street" to store.get("street").asString,
        "zip" to store.get("zip").asString, "city" to store.get("city").asString, "sid" to store.get("sid").asString,
        "facility" to store.get("facility").asInt, "hd_available" to false, "accessconditions_required" to false,
        "missing_hd_address" to false, "temporary_zipcode" to null
    )

    /**
     * Stores first, then kept home addresses, then the zipcode-only address; every entry is a
     * copy, so activeAddress's additions are not kept.
     */
    private fun allAddresses(): List<MutableMap<String, Any?>> =
        stores.map { storeAddress(it) } + homeAddresses.map { LinkedHashMap(it) } + listOfNotNull(zipcodeAddress?.let { LinkedHashMap(it) })

    /** The active delivery address with the state that belongs to it (recipient, chosen date, minimum). */
    private fun activeAddress(): MutableMap<String, Any?> {
        // Falls back to the first store when the active id is not among the addresses.
        val address = allAddresses().firstOrNull { it["id"] == activeAddressId } ?: storeAddress(stores.first())
        // Tomorrow (see availableDays).
        val firstDate = availableDays().first()
        // The recipient set by SetRecipientName, else the profile's first and last name.
        address["recipient_name"] = recipientName.ifEmpty {
            "${profile.get("firstName").asString} ${profile.get("lastName").asString}"
        }
        address["nextAvailableDeliveryDate"] = firstDate.toString()
        address["currentDeliveryDate"] = deliveryDate?.first
        // The data's minimum purchase in øre, the same figure stat compares against.
        address["minimum_buy"] = start.get("minimumBuy").asLong
        return address
    }

    /**
     * Home delivery means the active address has the home-delivery facility code, which only home
     * and zipcode-only addresses have.
     */
    private fun isHomeDelivery() = activeAddress()["facility"] == HD_FACILITY

    private fun addressesReply(orderByZipcode: String?): Map<String, Any?> {
        // sortedBy keeps the order within ties, so the addresses in the given zip come first and
        // the others keep their order; no zip leaves the list as it is.
        val addresses = allAddresses().map { LinkedHashMap(it) }
            .sortedBy { if (orderByZipcode.isNullOrEmpty() || it["zip"] == orderByZipcode) 0 else 1 }
        // True while no delivery date is chosen.
        return success("activeAddress" to activeAddress(), "addresses" to addresses, "isDefaultActiveAddress" to (deliveryDate == null))
    }

    /**
     * Only zipcodes in the data are served; any other gets 404. pickupzone_id is always the
     * home-delivery zone.
     */
    private fun checkZipcode(zip: String): MockResponse {
        val served = zipcode(zip)
            ?: return error(404, "Vi leverer desværre ikke til postnummer $zip", "ZIPCODE_NOT_SERVED")
        return ok(success(
            "valid" to true, "limited" to served.get("limited").asBoolean,
            "pickupzone_id" to start.get("homeDeliveryStore").asString,
            "customer_info" to if (served.get("limited").asBoolean) "Begrænset udvalg af leveringstider i dit område" else null,
            "zipcode" to zip, "cityname" to served.get("cityname").asString
        ))
    }

    /**
     * An id of a pick-up store or of a kept home address makes it active; otherwise a street and a
     * zipcode make a new home-delivery address, if the zipcode is served; the home-delivery zone's
     * id and a served zipcode without a street choose that zipcode, its address still missing.
     */
    private fun setDeliveryAddress(id: String, zip: String, dawaUid: String, street: String): MockResponse {
        // The zipcode-only entry shares the zone's id and matches only for the same zip, so the
        // zone's id with another zip falls through to a new zipcode choice.
        val existing = allAddresses().firstOrNull { it["id"] == id && (it["missing_hd_address"] != true || it["zip"] == zip) }
        val hdZone = start.get("homeDeliveryStore").asString
        if (existing != null) {
            // An existing address is refused with 428 when its store lacks a basket line.
            notSoldAt(existing["sid"] as String, existing["name"] as String)?.let { return it }
            select(id)
        } else {
            // An unserved zip gets 406.
            val served = zipcode(zip)
                ?: return error(406, "Vi leverer desværre ikke til postnummer $zip", "NOT_ACCEPTABLE")
            // Home delivery is refused with 428 when the home-delivery store lacks a basket line.
            notSoldAt(hdZone, "levering til døren")?.let { return it }
            val city = served.get("cityname").asString
            // The zone's id with no street chooses only the zipcode: a temporary entry with
            // missing_hd_address true, replacing any earlier one.
            if (street.isBlank() && id == hdZone) {
                zipcodeAddress = linkedMapOf(
                    "id" to hdZone, "dawa_uid" to null, "name" to "Levering til døren", "address" to "$zip $city",
                    "street" to "", "zip" to zip, "city" to city, "sid" to hdZone, "facility" to HD_FACILITY,
                    "hd_available" to true, "accessconditions_required" to false, "missing_hd_address" to true,
                    "temporary_zipcode" to zip
                )
                select(hdZone)
                return ok(success("activeAddress" to activeAddress(), "activeDeliveryPointComment" to deliveryPoint))
            }
            // Otherwise a street is required.
            if (street.isBlank()) return error(400, "Angiv en adresse", "MISSING_ADDRESS")
            // Every call with a street adds a new address, even for a street already kept.
            val newId = "hd-${addressSeq++}"
            // A real address replaces the zipcode-only choice.
            zipcodeAddress = null
            // The name and address drop the ", zip city" suffix, e.g. "Street 1, 1234 Town" with
            // zip 1234 and city Town gives "Street 1".
            homeAddresses.add(linkedMapOf(
                "id" to newId, "dawa_uid" to dawaUid.ifEmpty { null }, "name" to "Levering til ${street.removeSuffix(", $zip $city")}",
                "address" to street.removeSuffix(", $zip $city"), "street" to street, "zip" to zip, "city" to city,
                "sid" to start.get("homeDeliveryStore").asString, "facility" to HD_FACILITY, "hd_available" to true,
                "accessconditions_required" to false, "missing_hd_address" to false, "temporary_zipcode" to null
            ))
            select(newId)
        }
        return ok(success("activeAddress" to activeAddress(), "activeDeliveryPointComment" to deliveryPoint))
    }

    /** The refusal (eid 428) when a basket line has no store data at the store [sid]: that store doesn't sell it. */
    private fun notSoldAt(sid: String, name: String): MockResponse? {
        // The first basket line with no store data at sid; null when the store has data for every
        // line.
        val product = lines.keys.map { Catalogue.byId.getValue(it) }.firstOrNull { Catalogue.storeData(it, sid) == null }
            ?: return null
        return error(428, "${product.get("name").asString} fås ikke ved $name. Fjern varen fra kurven, " +
            "eller vælg en anden leveringsform.", "PRODUCT_BLOCKED_FOR_PICKUPZONE")
    }

    /**
     * Moving to another address drops the chosen date; reselecting the same address keeps it.
     * Either way the customer counts as having chosen where to shop.
     */
    private fun select(id: String) {
        if (id != activeAddressId) deliveryDate = null
        activeAddressId = id
        pickupzoneChosen = true
    }

    /**
     * Tomorrow through seven days ahead, from the clock at each call, so the list moves at
     * midnight.
     */
    private fun availableDays(): List<LocalDate> = (1L..7L).map { LocalDate.now().plusDays(it) }

    /**
     * Start and end strings of each interval in the data; replies show their first five
     * characters.
     */
    private fun intervals(): List<Pair<String, String>> =
        start.getAsJsonArray("intervals").map { it.asJsonArray[0].asString to it.asJsonArray[1].asString }

    /** The last slot of the third day is sold out; every other slot is open. */
    private fun slotOpen(dayIndex: Int, intervalIndex: Int) = !(dayIndex == 2 && intervalIndex == intervals().lastIndex)

    /**
     * Seven days, each with every interval; only the third day's last interval is closed and sold
     * out.
     */
    private fun datesReply(): Map<String, Any?> {
        val days = availableDays()
        val dayIntervals = days.mapIndexed { dayIndex, day ->
            val slots = intervals().mapIndexed { i, (from, to) ->
                val open = slotOpen(dayIndex, i)
                // Orders close at 23:59 the day before.
                mapOf(
                    "intervalTxt" to "${from.take(5)}-${to.take(5)}", "intervalStart" to from, "intervalEnd" to to,
                    "closed" to if (open) 0 else 1, "orderBeforeTime" to "${day.minusDays(1)} 23:59",
                    "info" to listOfNotNull(start.getAsJsonObject("intervalInfo").get(from)?.let { mapOf("message" to it.asString) }),
                    "availability_bit" to if (open) AVAILABLE else SOLD_OUT,
                    "closed_text" to if (open) "" else "Udsolgt"
                )
            }
            // Every real day is marked available, including the one with a sold-out slot; only the
            // Monday padding days get 0.
            mapOf(
                "date" to day.toString(), "intervals" to slots, "dayofweek" to day.dayOfWeek.value,
                "availability_bit" to AVAILABLE, "closed_text" to ""
            )
        }
        // The sheet lays the dates under its Monday-to-Sunday headers, so the week starts on its Monday.
        val weekStart = (days.first().dayOfWeek.value - 1 downTo 1).map { days.first().minusDays(it.toLong()) }.map { day ->
            mapOf("date" to day.toString(), "intervals" to emptyList<Any>(), "dayofweek" to day.dayOfWeek.value,
                "availability_bit" to 0, "closed_text" to "")
        }
        return success(
            "deliveryDate" to deliveryDate?.first, "intervalStart" to deliveryDate?.second,
            "intervalEnd" to deliveryDate?.third, "availableDates" to days.map { it.toString() },
            "availableIntervals" to weekStart + dayIntervals,
            "orderBeforeMessage" to "Bestil senest kl. 23.59 dagen før", "orderBeforeMessageSuffix" to ""
        )
    }

    /**
     * The date must be one of availableDays, and the interval is matched on the first five
     * characters of both ends; either failing gets 400 INVALID_DATE.
     */
    private fun setDeliveryDate(date: String, from: String, to: String): MockResponse {
        val dayIndex = availableDays().indexOfFirst { it.toString() == date }
        val intervalIndex = intervals().indexOfFirst { it.first.take(5) == from.take(5) && it.second.take(5) == to.take(5) }
        if (dayIndex < 0 || intervalIndex < 0) return error(400, "Tidspunktet kan ikke vælges", "INVALID_DATE")
        // The sold-out slot gets its own 400.
        if (!slotOpen(dayIndex, intervalIndex)) return error(400, "Tidspunktet er udsolgt", "SOLD_OUT")
        // Stores the data's own interval strings, not the ones sent.
        val (from24, to24) = intervals()[intervalIndex]
        deliveryDate = Triple(date, from24, to24)
        return ok(deliveryDateReply())
    }

    /**
     * Without a chosen date every field is null except message and order_id, which are empty.
     */
    private fun deliveryDateReply(): Map<String, Any?> = success(
        "deliveryDate" to deliveryDate?.first, "intervalStart" to deliveryDate?.second,
        "intervalEnd" to deliveryDate?.third, "message" to (sameSlotOrder()?.let {
            "Du har allerede bestilt ordre <b>#${it.id}</b> til ${it.body["deliveryMessage"]}. Vil du bestille en ordre mere?"
        } ?: ""), "order_id" to (sameSlotOrder()?.id ?: ""),
        "delivery_message" to deliveryDate?.let {
            "${if (isHomeDelivery()) "Levering" else "Afhentning"} ${it.first} kl. ${it.second.take(5)}-${it.third.take(5)}"
        }
    )

    /** A placed order for the chosen day and slot at the active address, or null. */
    private fun sameSlotOrder(): Order? = deliveryDate?.let { (date, from, to) ->
        orders.firstOrNull {
            // Same date, the same interval by map equality, and the same address text as the
            // active address.
            it.body["deliveryDate"] == date && it.body["deliveryInterval"] == mapOf("start" to from, "end" to to) &&
                (it.body["pickupzone"] as Map<*, *>)["address"] == activeAddress()["address"]
        }
    }

    /**
     * Fresh maps from the data with empty comment, door code and access choice; the chosen point
     * lives in deliveryPoint.
     */
    private fun deliveryPoints(): List<Map<String, Any?>> = start.getAsJsonArray("deliveryPoints").map {
        val p = it.asJsonObject
        mapOf(
            "id" to p.get("id").asInt, "delivery_text" to p.get("delivery_text").asString,
            "access_required" to p.get("access_required").asBoolean, "selectable" to p.get("selectable").asBoolean,
            "comment" to null, "doorcode" to "", "access_choice" to ""
        )
    }

    private fun setDeliveryComment(request: JsonObject): MockResponse {
        // A missing or JSON-null id matches no point and gets 404.
        val id = request.get("id")?.takeIf { !it.isJsonNull }?.asInt
        val point = deliveryPoints().firstOrNull { it["id"] == id }
            ?: return error(404, "Ukendt leveringssted", "DELIVERY_POINT_NOT_FOUND")
        // A point that needs access requires a non-empty access_choice, else 428.
        if (point["access_required"] == true && request.get("access_choice")?.takeIf { !it.isJsonNull }?.asString.isNullOrEmpty())
            return error(428, "Vælg hvordan vi kommer ind", "ACCESS_REQUIRED")
        // A copy of the point; delivery_text sets its comment only when sent, and doorcode and
        // access_choice default to "".
        deliveryPoint = LinkedHashMap(point).apply {
            request.get("delivery_text")?.takeIf { !it.isJsonNull }?.let { put("comment", it.asString) }
            put("doorcode", request.get("doorcode")?.takeIf { !it.isJsonNull }?.asString.orEmpty())
            put("access_choice", request.get("access_choice")?.takeIf { !it.isJsonNull }?.asString.orEmpty())
        }
        return ok(mapOf("msg" to null, "eid" to SUCCESS, "active" to deliveryPoint))
    }

    // ---- basket ------------------------------------------------------------------------------------------

    private fun storeId() = activeAddress()["sid"] as String

    /**
     * All amounts in øre. subtotal is count times the normal unit price; discount is the sum of
     * every discount, member included; deposit is the unit deposit times count.
     */
    private class Priced(
        val id: String, val product: JsonObject, val count: Long, val unitPrice: Long, val subtotal: Long,
        val discount: Long, val memberDiscount: Long, val discounts: List<Map<String, Any?>>, val deposit: Long,
        val inStock: Boolean
    ) {
        /**
         * What the line costs after discounts, before deposit.
         */
        val total get() = subtotal - discount
        /** A multi-buy (N for X) belongs to the line's group; the line keeps its other discounts. */
        val groupDiscounts get() = discounts.filter { it["type"] == "multipromo" }
        val lineDiscounts get() = discounts.filter { it["type"] != "multipromo" }
    }

    /** Prices one line at the active store: offer price up to offerMax, multi-buy groups, member offers. */
    private fun price(id: String, count: Long): Priced {
        // Throws for an id not in the catalogue; setCount admits only catalogue ids to the basket.
        val p = Catalogue.byId.getValue(id)
        // Null when the active store has no data for the product, which prices it at 0 and marks
        // it out of stock.
        val sd = Catalogue.storeData(p, storeId())
        val price = sd?.get("price")?.asLong ?: 0L
        val before = sd?.get("beforePrice")?.asLong ?: 0L
        // The normal unit price: beforePrice when set, else price.
        val normal = if (before > 0) before else price
        val discounts = ArrayList<Map<String, Any?>>()
        var discount = 0L
        // Offer price up to offerMax units, e.g. before 2000, price 1500, offerMax 6 and count 9
        // give 6 × 500 = 3000; an offerMax of 0 means no limit.
        if (before > 0 && price < before) {
            val max = sd!!.get("offerMax").asLong
            val n = if (max > 0) minOf(count, max) else count
            val d = (before - price) * n
            if (d > 0) { discount += d; discounts.add(discountItem("offer", sd.get("offerDescription").asString, d, 0, 0)) }
        }
        val multi = sd?.get("multipromo")?.asString.orEmpty()
        val multiPrice = sd?.get("multiPromoPrice")?.takeIf { !it.isJsonNull }?.asString?.toLongOrNull()
        // The leading number of offerDescription, e.g. "3 for 50" gives 3.
        val multiCount = sd?.get("offerDescription")?.asString?.substringBefore(" ")?.toLongOrNull()
        if (multi.isNotEmpty() && multiPrice != null && multiCount != null && multiCount > 0) {
            // Whole groups only: normal 2000, 3 for 5000 and count 7 give 7/3 = 2 groups of (6000
            // − 5000), so 2000.
            val d = (count / multiCount) * (normal * multiCount - multiPrice)
            if (d > 0) { discount += d; discounts.add(discountItem("multipromo", sd!!.get("offerDescription").asString, d, multi.toLong(), 0)) }
        }
        var member = 0L
        // Member price for up to cpOfferAmount units, e.g. normal 2000, cpOfferPrice 1500, amount
        // 2 and count 3 give 2 × 500 = 1000.
        if (p.get("cpOffer").asBoolean && memberPrices()) {
            val n = minOf(count, p.get("cpOfferAmount").asLong)
            member = (normal - p.get("cpOfferPrice").asLong) * n
            if (member > 0) {
                discount += member
                discounts.add(discountItem("membership", "Medlemspris", member, 0, p.get("cpOfferId").asLong))
            }
        }
        return Priced(id, p, count, normal, normal * count, discount, member, discounts,
            p.get("deposit").asLong * count, sd?.get("inStock")?.asBoolean == true)
    }

    private fun discountItem(type: String, title: String, amount: Long, family: Long, cpOfferId: Long) =
        mapOf("type" to type, "title" to title, "amount" to amount, "family" to family, "cpOfferId" to cpOfferId)

    /**
     * The app's product shape; price is the normal price, and the offer shows through the line's
     * discounts.
     */
    private fun backendProduct(p: JsonObject): Map<String, Any?> {
        val sd = Catalogue.storeData(p, storeId())
        val before = sd?.get("beforePrice")?.asLong ?: 0L
        val price = sd?.get("price")?.asLong ?: 0L
        return mapOf(
            "objectID" to p.get("id").asString, "name" to p.get("name").asString, "article" to p.get("article").asString,
            "multipromo" to sd?.get("multipromo")?.asString?.toLongOrNull(),
            "price" to if (before > 0) before else price,
            "brand" to p.get("brand").asString, "countryOfOrigin" to p.get("countryOfOrigin"),
            "subBrand" to p.get("subBrand").asString, "units" to p.get("units").asString,
            "unitsOfMeasure" to p.get("unitsOfMeasure").asString,
            "unitsOfMeasurePrice" to (sd?.get("unitsOfMeasurePrice")?.asLong ?: 0L),
            "unitsOfMeasurePriceUnit" to (sd?.get("unitsOfMeasurePriceUnit")?.asString ?: p.get("unitsOfMeasure").asString),
            "imageGUIDs" to p.get("imageGUIDs"), "msg" to "", "productType" to p.get("productType").asString,
            "categories" to p.get("categories"), "blockedByHoliday" to p.get("blockedByHoliday").asBoolean,
            "cpOfferId" to p.get("cpOfferId").asLong, "cpOfferAmount" to p.get("cpOfferAmount").asInt,
            "cpOfferPrice" to p.get("cpOfferPrice").asLong,
            "cpOfferMsg" to if (p.get("cpOffer").asBoolean) "Medlemspris" else null,
            "offerMax" to (sd?.get("offerMax")?.asInt ?: 0),
            "offerMaxDescription" to (sd?.get("offerMaxDescription")?.asString ?: "")
        )
    }

    private fun packagingProduct(option: JsonObject): Map<String, Any?> = mapOf(
        "objectID" to option.get("product_id").asString, "name" to option.get("name").asString, "article" to "",
        "multipromo" to null, "price" to option.get("price").asLong, "brand" to "", "countryOfOrigin" to null,
        "subBrand" to null, "units" to "1", "unitsOfMeasure" to "stk", "unitsOfMeasurePrice" to option.get("price").asLong,
        "unitsOfMeasurePriceUnit" to "stk", "imageGUIDs" to emptyMap<String, String>(), "msg" to "",
        "productType" to "Emballage", "categories" to emptyMap<String, Any>(), "blockedByHoliday" to false,
        "cpOfferId" to 0, "cpOfferAmount" to 0, "cpOfferPrice" to 0, "cpOfferMsg" to null, "offerMax" to 0,
        "offerMaxDescription" to ""
    )

    /**
     * One orderline. net_unitprice is integer division, e.g. total 3500 over 3 units gives 1166;
     * subtotal is given only when discounted, else 0.
     */
    private fun orderline(l: Priced): Map<String, Any?> {
        val sd = Catalogue.storeData(l.product, storeId())
        // One deposit entry for the whole line: quantity is the count and amount the line's total
        // deposit.
        val deposits = if (l.deposit > 0) listOf(mapOf("name" to "Pant", "quantity" to l.count, "amount" to l.deposit)) else emptyList()
        return mapOf(
            "quantity" to l.count, "amount" to l.total, "unitprice" to l.unitPrice,
            "net_unitprice" to if (l.count > 0) l.total / l.count else l.unitPrice,
            "subtotal" to if (l.discount > 0) l.subtotal else 0L, "net_subtotal" to l.total, "comment" to comments[l.id].orEmpty(),
            "product" to backendProduct(l.product), "discounts" to l.lineDiscounts, "deposits" to deposits,
            "strikethrough" to (l.discount > 0),
            "tagline" to sd?.get("offerDescription")?.asString?.takeIf { it.isNotEmpty() },
            "children" to null,
            "pickedCountryOfOrigin" to l.product.getAsJsonArray("countryOfOrigin").firstOrNull()?.asString,
            "unavailable_reason" to if (l.inStock) null else "Udsolgt"
        )
    }

    /**
     * Lines with a positive count, priced; by default the basket.
     */
    private fun priced(items: Map<String, Long> = lines) = items.filter { it.value > 0 }.map { price(it.key, it.value) }

    /**
     * Null when no option is chosen or the chosen id is not in the data.
     */
    private fun packagingOption(): JsonObject? =
        start.getAsJsonArray("packaging").map { it.asJsonObject }.firstOrNull { it.get("product_id").asInt == packagingId }

    /**
     * 0 for a code not in the data.
     */
    private fun voucherValue(code: String) = start.getAsJsonObject("vouchers").get(code)?.asLong ?: 0L

    /** The basket's totals, computed from its lines, vouchers, packaging and delivery. */
    private fun stat(items: List<Priced>, voucherCodes: Collection<String>): Map<String, Any?> {
        // The sum of normal prices before discounts.
        val subtotal = items.sumOf { it.subtotal }
        val promo = items.sumOf { it.discount }
        val products = subtotal - promo
        val deposit = items.sumOf { it.deposit }
        val depositUnits = items.filter { it.deposit > 0 }.sumOf { it.count }
        // An empty basket pays no packaging and no delivery.
        val packing = if (items.isEmpty()) 0L else packagingOption()?.get("price")?.asLong ?: 0L
        val homeDelivery = isHomeDelivery()
        // The data's delivery fee for home delivery, else its pick-up fee.
        val delivery = if (items.isEmpty()) 0L else if (homeDelivery) start.get("deliveryFee").asLong else start.get("pickUpFee").asLong
        var left = products
        // Vouchers take effect in order, each capped at what is left of the products: 3000 with
        // vouchers of 2500 and 1000 gives 2500 then 500.
        val globalDiscounts = voucherCodes.map { code ->
            val amount = minOf(voucherValue(code), left)
            left -= amount
            mapOf("amount" to amount, "title" to "Rabatkode $code")
        }
        val voucherTotal = globalDiscounts.sumOf { it["amount"] as Long }
        // Deposit, packing and delivery are never reduced by vouchers.
        val total = products - voucherTotal + deposit + packing + delivery
        // e.g. a minimum of 20000 with products at 18000 leaves 2000, and 0 once it is reached.
        val minimumLeft = maxOf(0L, start.get("minimumBuy").asLong - products)
        val units = items.sumOf { it.count }
        val specifications = ArrayList<Map<String, Any?>>()
        if (deposit > 0) specifications.add(mapOf("text" to "Pant", "value" to deposit))
        if (packing > 0) specifications.add(mapOf("text" to "Emballage", "value" to packing))
        if (delivery > 0) specifications.add(mapOf("text" to if (homeDelivery) "Levering" else "Afhentning", "value" to delivery))
        // price_vat is a fifth of the total, the VAT share of a price that includes 25% VAT, e.g.
        // 12500 gives 2500; amount counts product units plus deposit units.
        return mapOf(
            "amount" to units + depositUnits, "diff" to 0, "price" to total, "price_vat" to total / 5,
            "prod_amount" to units, "prod_diff" to 0, "prod_price" to products,
            "ageCode" to (items.maxOfOrNull { it.product.get("ageCode").asInt } ?: 0),
            "oos" to items.any { !it.inStock },
            "blockedByHoliday" to items.any { it.product.get("blockedByHoliday").asBoolean },
            "promo" to promo, "deposit" to deposit, "prod_amount_no_deposits" to units, "deposit_amount" to depositUnits,
            "membership_offer_discount" to items.sumOf { it.memberDiscount },
            "personalized_offer_discount" to 0L, "is_member" to if (memberPrices()) 1 else 0,
            "packing" to packing, "packaging_price" to packing, "price_no_promo" to subtotal + deposit + packing + delivery,
            "subtotal_no_promo" to subtotal, "minimum_left" to minimumLeft,
            "minimum_left_text" to if (minimumLeft > 0) "Køb for ${kroner(minimumLeft)} mere for at nå minimumskøbet" else "",
            "global_discounts" to globalDiscounts, "vouchers" to voucherCodes.toList(), "specifications" to specifications,
            "activeDeliveryPointComment" to if (homeDelivery) deliveryPoint else null,
            "delivery_price" to delivery, "verified_ageCode" to verifiedAgeCode()
        )
    }

    /** The signed-in customer's verified age code from the data's users (1 for 18, 2 for 16, 3 for 15), else 999. */
    private fun verifiedAgeCode() = user(profile.get("email").asString)?.get("verifiedAgeCode")?.asInt ?: NO_VERIFIED_AGE

    /**
     * Øre as kroner with a comma, e.g. 2050 gives "20,50 kr.".
     */
    private fun kroner(ore: Long) = "%d,%02d kr.".format(ore / 100, ore % 100)

    /** Lines grouped by main category; with group_by_promocode, one multi-buy's products share a line. */
    private fun lineHeaders(items: List<Priced>): List<Map<String, Any?>> {
        // In-stock lines are grouped by their first lvl0 category in basket order.
        val headers = ArrayList<Map<String, Any?>>()
        items.filter { it.inStock }
            .groupBy { it.product.getAsJsonObject("consumerFacingHierarchy").getAsJsonArray("lvl0")[0].asString }
            .forEach { (category, group) ->
                val lineItems = group.groupBy { l ->
                    Catalogue.storeData(l.product, storeId())?.get("multipromo")?.asString?.takeIf { it.isNotEmpty() } ?: "line-${l.id}"
                }.values.map { promoGroup ->
                    mapOf("orderlines" to promoGroup.map { orderline(it) }, "discounts" to promoGroup.flatMap { it.groupDiscounts })
                }
                // Within a category, lines sharing a non-empty multipromo id form one group
                // carrying that multi-buy's discounts; every other line stands alone under its own
                // key.
                headers.add(mapOf("headline" to category, "type" to "category", "lines" to lineItems))
            }
        // Out-of-stock lines come last under one header, each in its own group.
        val outOfStock = items.filter { !it.inStock }
        if (outOfStock.isNotEmpty()) headers.add(mapOf(
            "headline" to "Udsolgte varer", "type" to "oos",
            "lines" to outOfStock.map { mapOf("orderlines" to listOf(orderline(it)), "discounts" to it.groupDiscounts) }
        ))
        // A packaging line is added only to a non-empty basket, matching stat's packing.
        packagingOption()?.takeIf { items.isNotEmpty() }?.let { option ->
            val line = mapOf(
                "quantity" to 1, "amount" to option.get("price").asLong, "unitprice" to option.get("price").asLong,
                "net_unitprice" to option.get("price").asLong, "subtotal" to 0L,
                "net_subtotal" to option.get("price").asLong, "comment" to "", "product" to packagingProduct(option),
                "discounts" to emptyList<Any>(), "deposits" to emptyList<Any>(), "strikethrough" to false, "tagline" to null,
                "children" to null, "pickedCountryOfOrigin" to null, "unavailable_reason" to null
            )
            headers.add(mapOf("headline" to "Emballage", "type" to "packaging",
                "lines" to listOf(mapOf("orderlines" to listOf(line), "discounts" to emptyList<Any>()))))
        }
        return headers
    }

    /**
     * The full basket reply; extra chooses whether deliveryAddress and deliveryDate are filled.
     */
    private fun cart(session: Session, extra: String = "deliveryAddress,deliveryDate"): Map<String, Any?> {
        val items = priced()
        // Names in extra are compared after trimming, so "deliveryAddress, deliveryDate" also
        // works.
        val wanted = extra.split(",").map { it.trim() }
        val homeDelivery = isHomeDelivery()
        return success(
            "stat" to stat(items, vouchers), "lines" to lineHeaders(items), "replacement_setting" to replacementValue,
            "deliveryAddress" to if ("deliveryAddress" in wanted) activeAddress() else null,
            "deliveryDate" to if ("deliveryDate" in wanted) deliveryDateReply() else null,
            "messages" to ArrayList<String>(), "tid" to TRACKING_ID,
            "hd_available" to (start.getAsJsonArray("zipcodes").size() > 0),
            "missing_hd_address" to (activeAddress()["missing_hd_address"] == true), "blockbit" to 0,
            "company" to company(), "has_b2b_organisations" to organisations(session).isNotEmpty(),
            "checkoutconsent" to if (homeDelivery) listOf(mapOf(
                "id" to "leave_at_door", "required" to false, "value" to "1",
                "text" to "Varerne må stilles ved døren, hvis jeg ikke er hjemme"
            )) else emptyList(),
            "info_object" to null,
            "ageRestrictionEnabled" to (items.any { it.product.get("ageCode").asInt > 0 } || verifiedAgeCode() != NO_VERIFIED_AGE)
        )
    }

    /**
     * 404 with the id, or an empty name for a missing id.
     */
    private fun unknownProduct(id: String?) = error(404, "Varen ${id.orEmpty()} findes ikke", "PRODUCT_NOT_FOUND")

    /** Sets one line's count; a count above the current one needs the product in stock at the store. */
    private fun setCount(id: String, count: Long): MockResponse? {
        // Null on success, else the error reply to send; the checks run before anything changes.
        val product = Catalogue.byId[id] ?: return unknownProduct(id)
        if (count < 0) return error(400, "Antallet kan ikke være negativt", "INVALID_COUNT")
        val current = lines[id] ?: 0L
        // Only raising a count needs stock, so a sold-out line can still be kept, lowered or
        // removed.
        if (count > current && Catalogue.storeData(product, storeId())?.get("inStock")?.asBoolean != true)
            return error(400, "${product.get("name").asString} er desværre udsolgt", "OUT_OF_STOCK")
        // A count of 0 removes the line and its comment.
        if (count == 0L) { lines.remove(id); comments.remove(id) } else lines[id] = count
        return null
    }

    /**
     * The reply's counts are 0 when the line was removed.
     */
    private fun changeLineCount(id: String, count: Long, session: Session): MockResponse {
        setCount(id, count)?.let { return it }
        // Priced after the change, so the unit price reflects the active store.
        val line = lines[id]?.let { price(id, it) }
        val sd = Catalogue.storeData(Catalogue.byId.getValue(id), storeId())
        val offerMax = sd?.get("offerMax")?.asLong ?: 0L
        // Past the offer's limit the extra is at the normal price, and the notice is the app's cart warning.
        val offerLimit = if (offerMax > 0 && count > offerMax) sd?.get("offerMaxDescription")?.asString else null
        return ok(success(
            "unitCount" to (line?.count ?: 0L), "productId" to id, "productAmount" to (line?.count ?: 0L),
            "productUnitPrice" to (line?.unitPrice ?: 0L), "offerLimitMessage" to offerLimit,
            "cart" to cart(session), "message" to offerLimit
        ))
    }

    /**
     * Body is a JSON array of items with id and amount.
     */
    private fun changeLinesCount(body: String, session: Session): MockResponse {
        val items = JsonParser.parseString(body).asJsonArray.map { it.asJsonObject }
        // All ids are checked first, so an unknown id changes nothing.
        items.firstOrNull { Catalogue.byId[it.get("id").asString] == null }?.let { return unknownProduct(it.get("id").asString) }
        // A later item's stock or count error returns at once, keeping the counts already set for
        // earlier items.
        items.forEach { item -> setCount(item.get("id").asString, item.get("amount").asLong)?.let { return it } }
        return ok(cart(session))
    }

    /**
     * Codes are trimmed and upper-cased, e.g. " summer " becomes SUMMER; an unknown code gets 404
     * and a code already added gets 400.
     */
    private fun addVoucher(code: String, session: Session): MockResponse {
        val key = code.trim().uppercase()
        if (!start.getAsJsonObject("vouchers").has(key)) return error(404, "Rabatkoden $code findes ikke", "VOUCHER_NOT_FOUND")
        if (!vouchers.add(key)) return error(400, "Rabatkoden $code er allerede brugt", "VOUCHER_ALREADY_ADDED")
        return ok(cart(session))
    }

    /**
     * The data's options with the chosen one checked; cart is null unless the caller gives one.
     */
    private fun packagingReply(cart: Map<String, Any?>?, session: Session): Map<String, Any?> = success(
        "options" to start.getAsJsonArray("packaging").map { it.asJsonObject }.map { option ->
            mapOf(
                "product_id" to option.get("product_id").asInt, "name" to option.get("name").asString,
                "description" to option.get("description").asString, "checked" to (option.get("product_id").asInt == packagingId),
                "disabled" to false, "sort" to option.get("sort").asInt, "product" to packagingProduct(option)
            )
        },
        "cart" to cart
    )

    /**
     * An unknown or absent product_id gets a 404 body with message and code, not error()'s msg.
     * Once set, the choice can only be changed to another option.
     */
    private fun setPackaging(request: JsonObject, session: Session): MockResponse {
        val id = request.get("product_id")?.asInt
        if (start.getAsJsonArray("packaging").none { it.asJsonObject.get("product_id").asInt == id })
            return json(404, mapOf("message" to "Ukendt emballage", "code" to "PACKAGING_NOT_FOUND", "uid" to uid(session), "eid" to 404))
        packagingId = id
        // fullCart true adds the recalculated basket to the reply.
        val full = request.get("fullCart")?.asBoolean == true
        return ok(packagingReply(if (full) cart(session) else null, session))
    }

    // ---- orders, checkout, payment ----------------------------------------------------------------

    private fun newOrder(session: Session): Order {
        // A copy of the positive counts, so later basket changes leave the order unchanged.
        val items = LinkedHashMap(lines.filter { it.value > 0 })
        val priced = priced(items)
        val stat = stat(priced, vouchers)
        val address = activeAddress()
        val homeDelivery = address["facility"] == HD_FACILITY
        // The number is taken even when the order stays pending and is never placed.
        val id = (orderSeq++).toString()
        // The non-null assertion depends on checkoutProblem having run first, which every caller
        // does.
        val (date, from, to) = deliveryDate!!
        val now = LocalDateTime.now()
        val body = linkedMapOf<String, Any?>(
            "orderId" to id, "deliveryDate" to date, "totalProductAmount" to priced.sumOf { it.count },
            "deliveryInterval" to mapOf("start" to from, "end" to to),
            "deliveryMessage" to "${if (homeDelivery) "Levering" else "Afhentning"} $date kl. ${from.take(5)}-${to.take(5)}",
            "ordered" to mapOf("date" to now.toLocalDate().toString(), "time" to now.format(DateTimeFormatter.ofPattern("HH:mm:ss"))),
            "pickupzone" to mapOf(
                "location" to address["name"], "zipCode" to address["zip"], "city" to address["city"],
                "address" to address["address"], "youtube_id" to null, "facility" to address["facility"],
                "home_delivery" to homeDelivery, "recipient_name" to address["recipient_name"]
            ),
            "receipt_content" to mapOf(
                "pickup_headline" to "Tak for din bestilling", "pickup_body" to "Du får besked, når varerne er klar.",
                "pickup_guide_headline" to "Sådan henter du", "pickup_guide_body" to "Vis ordrenummeret ved udleveringen."
            ),
            "orderedPrice" to stat["price"], "packedPrice" to stat["price"], "status" to "Afventer betaling",
            "name" to address["recipient_name"], "address" to address["address"],
            "zipcity" to "${address["zip"]} ${address["city"]}", "lines" to lineHeaders(priced), "stat" to stat,
            "muah" to false, "organisation" to company(),
            "deliveryAddress" to mapOf("recipient_name" to address["recipient_name"], "location" to address["address"], "home_delivery" to homeDelivery),
            "payments" to ArrayList<Map<String, Any?>>()
        )
        // The order's price is the basket total in øre, deposit, packaging and delivery included.
        return Order(id, items, body, stat["price"] as Long)
    }

    /**
     * Places the order: sets its status, sets the history type (businesscard for invoice, else
     * pgw), and adds a single payment entry in kroner, e.g. 12550 øre as 125.5, when
     * initiatePayment has recorded none.
     */
    private fun place(order: Order, providerId: String) {
        order.body["status"] = "Bestilt"
        order.type = if (providerId == "invoice") "businesscard" else "pgw"
        @Suppress("UNCHECKED_CAST")
        val payments = order.body["payments"] as ArrayList<Map<String, Any?>>
        if (payments.isEmpty()) payments.add(mapOf("providerId" to providerId, "amount" to order.price / 100.0))
        // At index 0, keeping orders newest first.
        orders.add(0, order)
        // Empties the basket and forgets vouchers, date and gift card; address, packaging and
        // delivery point stay.
        lines.clear(); comments.clear(); vouchers.clear(); deliveryDate = null; giftCard = null
    }

    /** Why the basket can't be ordered now, or null. */
    private fun checkoutProblem(): MockResponse? = when {
        // Checked in this order, so an empty basket is reported before a missing date or minimum.
        priced().isEmpty() -> error(400, "Kurven er tom", "EMPTY_CART")
        priced().any { !it.inStock } -> error(400, "Fjern de udsolgte varer fra kurven", "OOS_PRODUCTS")
        deliveryDate == null -> error(400, "Vælg et tidspunkt for ${if (isHomeDelivery()) "levering" else "afhentning"}", "NO_DELIVERY_DATE")
        (stat(priced(), vouchers)["minimum_left"] as Long) > 0 -> error(400, "Minimumskøbet er ikke nået", "MINIMUM_BUY")
        else -> null
    }

    /** A sum or amount other than the basket's own means the basket changed since the app showed it. */
    private fun goToPayment(sum: Long?, amount: Long?): MockResponse {
        // Any checkout problem is answered first.
        checkoutProblem()?.let { return it }
        val stat = stat(priced(), vouchers)
        // e.g. the app sends sum 12500 while the basket's price is 12000: eid 315 with a message;
        // equal values give 200.
        val changed = sum != stat["price"] || amount != stat["amount"]
        // Each payment method entry in the data, keyed as there, with its text and method.
        val methods = start.getAsJsonObject("paymentMethods").entrySet().associate { (key, m) ->
            key to mapOf("txt" to m.asJsonObject.get("txt").asString, "method" to m.asJsonObject.get("method").asString)
        }
        return ok(mapOf("replacements" to replacementValue, "methods" to methods, "default" to 0,
            "uid" to profile.get("uid").asInt, "eid" to if (changed) CART_CHANGED else SUCCESS,
            "msg" to if (changed) "Kurven er ændret" else null))
    }

    /**
     * Checkout pays by invoice: the order is placed at once.
     */
    private fun checkout(paymentMethod: String?, session: Session): MockResponse {
        checkoutProblem()?.let { return it }
        // paymentMethod must parse as an integer; its value is otherwise unused.
        if (paymentMethod?.toIntOrNull() == null) return error(400, "Ukendt betalingsmetode", "INVALID_PAYMENT_METHOD")
        val order = newOrder(session)
        place(order, "invoice")
        return ok(success("uid" to uid(session), "orderId" to order.id))
    }

    private fun giftCardBalance(): Long = giftCard?.get("balance")?.asLong ?: 0L

    /**
     * Both number and security code must match exactly; the result is the data's own object.
     */
    private fun findGiftCard(number: String?, securityCode: String?): JsonObject? =
        start.getAsJsonArray("giftCards").map { it.asJsonObject }.firstOrNull {
            it.get("number").asString == number && it.get("securityCode").asString == securityCode
        }

    /**
     * Answers the payment options for the basket: nets as primary and a gift card as secondary,
     * with the amounts each covers.
     */
    private fun paymentOptions(request: JsonObject): MockResponse {
        // A missing or JSON-null primary means nets.
        primaryPayment = request.get("primary")?.takeIf { !it.isJsonNull }?.asString ?: "nets"
        var error: String? = null
        // Any earlier card is forgotten unless a secondary entry is marked chosen.
        giftCard = null
        request.getAsJsonArray("secondary")?.map { it.asJsonObject }?.firstOrNull { it.get("chosen")?.asBoolean == true }?.let { s ->
            giftCard = findGiftCard(s.get("number")?.asString, s.get("securityCode")?.asString)
            // An unknown card and a card with no balance give different error codes; either makes
            // ready false.
            error = if (giftCard == null) "GIFT_CARD_NOT_FOUND" else if (giftCardBalance() <= 0) "GIFT_CARD_ZERO_BALANCE" else null
        }
        val total = stat(priced(), vouchers)["price"] as Long
        // e.g. a balance of 10000 against a total of 12500 covers 10000 and leaves "2500" for
        // nets; the amounts are sent as strings.
        val covered = minOf(giftCardBalance(), total)
        return ok(mapOf<String, Any?>(
            "options" to mapOf(
                "primary" to listOf(mapOf("providerId" to "nets", "icons" to listOf("visa", "dankort", "mastercard"), "selected" to (primaryPayment == "nets"))),
                "secondary" to listOf(mapOf("providerId" to "gift-card", "icons" to listOf("gift-card"), "chosen" to (giftCard != null),
                    "balance" to giftCardBalance(), "error" to error?.let { mapOf("code" to it) } as Any?))
            ),
            "amount" to mapOf<String, Any?>("primary" to (total - covered).toString(), "secondary" to (if (covered > 0) mapOf("gift-card" to covered.toString()) else emptyMap<String, String>())),
            "ready" to (error == null), "uid" to profile.get("uid").asInt, "tid" to TRACKING_ID, "eid" to SUCCESS, "msg" to null
        ))
    }

    /** Makes a pending order; it is placed when its payment is marked paid (or a gift card covers it). */
    private fun initiatePayment(request: JsonObject, session: Session): MockResponse {
        // Creates the order for the basket and sends any rest to the payment page.
        checkoutProblem()?.let { return it }
        // Without a giftcard object no card is used and the whole price goes to nets.
        val card = request.getAsJsonObject("giftcard")
        if (card != null) {
            giftCard = findGiftCard(card.get("number")?.asString, card.get("securityCode")?.asString)
            // An unknown card or one with no balance gets 400 with eid 316.
            if (giftCardBalance() <= 0) return error(400, "Gavekortet kan ikke bruges", "GIFT_CARD_ERROR", GIFT_CARD_ERROR)
        } else giftCard = null
        val order = newOrder(session)
        // The card covers at most the order's price, e.g. balance 5000 and price 12000 give
        // covered 5000 and rest 7000.
        val covered = minOf(giftCardBalance(), order.price)
        val rest = order.price - covered
        val payments = ArrayList<Map<String, Any?>>()
        if (covered > 0) payments.add(mapOf("providerId" to "gift-card", "externalDetailsUrl" to null, "amount" to covered))
        // Only the rest goes to the payment page, with the app's accept and cancel URLs.
        if (rest > 0) payments.add(mapOf(
            "providerId" to "nets",
            "externalDetailsUrl" to paymentPageUrl(order.id, rest, request.get("accept_url")?.asString.orEmpty(),
                request.get("cancel_url")?.asString.orEmpty()),
            "amount" to rest
        ))
        @Suppress("UNCHECKED_CAST")
        (order.body["payments"] as ArrayList<Map<String, Any?>>).addAll(payments.map {
            // The order's own payment entries are kept in kroner, so place adds no entry of its
            // own.
            mapOf("providerId" to it["providerId"], "amount" to (it["amount"] as Long) / 100.0)
        })
        // Only a card that covers everything has its balance lowered and the order placed here;
        // otherwise the order waits in pending and the basket stays.
        if (rest == 0L) {
            giftCard?.addProperty("balance", giftCardBalance() - covered)
            place(order, "gift-card")
        } else pending[order.id] = order
        // The reply's amounts are in øre.
        return ok(mapOf("id" to "pay-${order.id}", "orderId" to order.id, "uid" to uid(session), "eid" to SUCCESS,
            "amount" to order.price, "coveredBySecondary" to (rest == 0L), "payments" to payments))
    }

    /**
     * A pending order the host reports as paid is placed, and the second call then finds it among
     * the orders.
     */
    private fun paymentStatus(orderId: String, session: Session): MockResponse = when {
        pending.containsKey(orderId) && paymentMade(orderId) -> { markPaid(orderId); paymentStatus(orderId, session) }
        // A placed order answers its id as finance_order_id.
        orders.any { it.id == orderId } -> ok(success("uid" to uid(session), "finance_order_id" to orderId))
        // A pending, unpaid order answers a null finance_order_id with a message.
        pending.containsKey(orderId) -> ok(success("uid" to uid(session), "finance_order_id" to null, "msg" to "Betalingen er ikke gennemført"))
        else -> error(404, "Ordren findes ikke", "ORDER_NOT_FOUND")
    }

    /** The placed orders, newest first; a non-empty orderType (comma-separated types) filters them. */
    private fun orderHistory(limit: Int, offset: Int, orderType: String, session: Session): MockResponse {
        // Comma-separated types, e.g. "pgw, businesscard"; empty parts are dropped.
        val types = orderType.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // Placed orders only, newest first; no types means all.
        val matching = orders.filter { types.isEmpty() || it.type in types }
        // Pages over the matching orders, e.g. 25 with offset 20 and limit 10 give 5, while total
        // stays 25.
        return ok(success(
            "uid" to uid(session).toString(), "limit" to limit, "offset" to offset,
            "orders" to matching.drop(offset).take(limit).map { it.body }, "total" to matching.size
        ))
    }

    /**
     * Adds each ordered count to the basket's current count, through setCount's checks.
     */
    private fun copyOrder(orderId: String, session: Session): MockResponse {
        val order = orders.firstOrNull { it.id == orderId } ?: return error(404, "Ordren findes ikke", "ORDER_NOT_FOUND")
        // Names of products that could not be added, such as sold-out ones; the others are added
        // anyway.
        val skipped = ArrayList<String>()
        order.items.forEach { (id, count) ->
            if (setCount(id, (lines[id] ?: 0L) + count) != null) skipped.add(Catalogue.byId[id]?.get("name")?.asString ?: id)
        }
        // The messages list is replaced only when something was skipped.
        val reply = cart(session).toMutableMap()
        if (skipped.isNotEmpty()) reply["messages"] = arrayListOf("Ikke tilføjet (udsolgt): ${skipped.joinToString()}")
        return ok(reply)
    }

    // ---- replies ------------------------------------------------------------------------------------------

    private fun success(vararg fields: Pair<String, Any?>): Map<String, Any?> =
        linkedMapOf<String, Any?>("eid" to SUCCESS, "msg" to null).apply { putAll(fields) }

    /**
     * Any body Gson can write.
     */
    private fun ok(body: Any) = json(200, body)

    /**
     * Every reply is JSON with the given HTTP status.
     */
    private fun json(status: Int, body: Any): MockResponse =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(gson.toJson(body))

    /** The error body the app parses as IposenErrorResponse: msg, code, uid, eid. */
    private fun error(status: Int, msg: String, code: String, eid: Int = status): MockResponse =
        json(status, mapOf("msg" to msg, "code" to code, "uid" to 0, "eid" to eid))

    /**
     * A blank body reads as an empty object, so later field lookups give null.
     */
    private fun json(body: String): JsonObject = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject

    /**
     * Pairs without "=" are dropped, names and values are URL-decoded, and a repeated name keeps
     * its last value.
     */
    private fun parseForm(body: String): Map<String, String> = body.split("&").filter { it.contains("=") }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
    }

    companion object {
        /**
         * Name of the session cookie that handle reads and sets.
         */
        const val COOKIE = "standin_session"
        const val TRACKING_ID = "standin-tracking"
        /**
         * The eid of a successful reply; error() uses the HTTP status instead.
         */
        const val SUCCESS = 200
        /**
         * With UPDATE_PATH, the body that Mode.UPDATE_REQUIRED answers.
         */
        const val UPDATE_REQUIRED = 311
        const val UPDATE_PATH = "market://details?id=dk.telvetro.bilkatogo"
        /** GotoPayment's eid when the app's basket sum or amount is no longer the basket's. */
        const val CART_CHANGED = 315
        /** initiate's eid when the gift card can't pay. */
        const val GIFT_CARD_ERROR = 316
        /**
         * The host that baseUrl names and that the certificate is made for.
         */
        const val HOST = "api.shop.example"

        /**
         * The self-signed certificate the server shows for [HOST], made once for the JVM: each
         * Robolectric sandbox loads this class anew, while the trust store is the JVM's.
         */
        val certificate: HeldCertificate by lazy {
            // The first load in the JVM stores the certificate and key as PEM in a system
            // property; later loads decode the same text, so every sandbox presents the same
            // certificate.
            HeldCertificate.decode(System.getProperties().getOrPut("standin.backend.certificate") {
                HeldCertificate.Builder().addSubjectAlternativeName(HOST).build().run { certificatePem() + privateKeyPkcs8Pem() }
            } as String)
        }
        /**
         * The facility code of home-delivery addresses; isHomeDelivery compares against it.
         */
        const val HD_FACILITY = 8
        /**
         * availability_bit of an open day or slot.
         */
        const val AVAILABLE = 1
        /**
         * availability_bit of the sold-out slot.
         */
        const val SOLD_OUT = 4
        /**
         * verifiedAgeCode's value for a customer with no verified age; cart's
         * ageRestrictionEnabled also compares against it.
         */
        const val NO_VERIFIED_AGE = 999
    }
}
