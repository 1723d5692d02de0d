/*
 * One page of orders for a uid, with limit, offset and total for paging, plus the eid and msg
 * status fields passed to IposenBaseSuccessResponse.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Paging fields and the orders list are nullable, so callers must handle a response that omits
 * them.
 */
data class OrderHistory(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("limit")
    val limit: Int?,
    @SerializedName("offset")
    val offset: Int?,
    @SerializedName("orders")
    val orders: ArrayList<Order>?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("eid")
    override val eid: Int,
    @SerializedName("msg")
    override val msg: String?
) : IposenBaseSuccessResponse(eid, msg)
