/*
 * Reads the claims from a stored ID token without checking its signature and pulls one user ID
 * claim from them.
 */
package dk.telvetro.bilkatogo.util

import dk.telvetro.bilkatogo.application.B2GApplication
import io.jsonwebtoken.Claims
import io.jsonwebtoken.ExpiredJwtException
import io.jsonwebtoken.Jwts

object JwtUtil {

    fun parseIdpToken(idToken: String): Claims {
        val splitToken = idToken.split(".")
        // Keeps the header and payload and adds a trailing dot, so the parser sees an unsigned
        // token; with fewer than three segments only the first is passed.
        val unsignedIdToken = if (splitToken.size > 2) {
            splitToken[0] + "." + splitToken[1] + "."
        } else {
            splitToken[0]
        }

        var claims: Claims? = null
        try {
            claims = Jwts.parser()
                .parse(unsignedIdToken)
                .body as Claims
        } catch (e: ExpiredJwtException) {
            // An expired token still gives its claims, so expiry never stops the read.
            claims = e.claims
        }

        return claims!!
    }

    fun getGigyaUID(): String? {
        val token = B2GApplication.instance.preferences.jwt

        token?.let {
            val claims = parseIdpToken(token)
            // Returns null when the claim is missing.
            return claims["gigya_uid"] as String?
        } ?: return null
    }
}
