/*
 * Gson model pairing the primary and secondary payment option lists, both empty unless given.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PaymentOptions(
    @SerializedName("primary")
    val primary: ArrayList<PrimaryOption> = arrayListOf(),
    @SerializedName("secondary")
    val secondary: ArrayList<SecondaryOption> = arrayListOf()
)
