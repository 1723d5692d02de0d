/*
 * Shared constants: a bracketed product id token and the OS name.
 */
package dk.telvetro.bilkatogo.model

import androidx.annotation.Keep

@Keep
const val PRODUCT_ID_PARAM = "[productId]"

@Keep
const val appOs = "android"
