/*
 * Gson fills methods as a map keyed by the JSON object's names, while eid and msg default to 200
 * and null when built from Kotlin.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class IposenPaymentMethodsResponse (
    @SerializedName("methods") val methods: HashMap<String, PaymentMethodModel>,
    @SerializedName("eid") override val eid: Int = 200,
    @SerializedName("msg") override val msg: String? = null
) : IposenBaseSuccessResponse(eid, msg)
