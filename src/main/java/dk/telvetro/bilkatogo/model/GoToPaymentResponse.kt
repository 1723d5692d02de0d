/*
 * Gson response with payment methods keyed by string and an optional default; eid and msg override
 * the base properties and are also passed to the IposenBaseSuccessResponse constructor.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class GoToPaymentResponse (
    @SerializedName("replacements")
    val replacements: Int?,
    @SerializedName("methods")
    val methods: HashMap<String, PaymentMethod>?,
    @SerializedName("default")
    val default: Int?,
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("eid")
    override val eid: Int,
    @SerializedName("msg")
    override val msg: String?
) : IposenBaseSuccessResponse(eid, msg)
