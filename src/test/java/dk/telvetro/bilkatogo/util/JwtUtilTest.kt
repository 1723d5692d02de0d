/*
 * Checks that JwtUtil.parseIdpToken returns a token's claims as a map whether or not its exp lies
 * in the past. The token helper joins base64url-encoded header and claims JSON with a fixed third
 * part, so nothing is signed with a real key.
 */
package dk.telvetro.bilkatogo.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Base64

/** JwtUtil reads the sign-in service's token without its key, also once it has expired. */
class JwtUtilTest {

    private fun token(claims: String): String {
        val encode = { text: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray()) }
        return encode("""{"alg":"HS256","typ":"JWT"}""") + "." + encode(claims) + ".c2lnbmF0dXJl"
    }

    @Test
    fun claimsAreReadFromSignedAndExpiredTokens() {
        // exp is in seconds, hence the division; the tokens lie one hour either side of now.
        val now = System.currentTimeMillis() / 1000
        val valid = JwtUtil.parseIdpToken(token("""{"gigya_uid":"abc-123","exp":${now + 3600}}"""))
        assertEquals("abc-123", valid["gigya_uid"])

        val expired = JwtUtil.parseIdpToken(token("""{"gigya_uid":"old-uid","exp":${now - 3600}}"""))
        assertEquals("old-uid", expired["gigya_uid"])
    }
}
