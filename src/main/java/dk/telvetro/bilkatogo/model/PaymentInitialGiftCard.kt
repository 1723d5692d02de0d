package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

// Part of PaymentInitialRequestModel
data class PaymentInitialGiftCard(
    @SerializedName("number") val number: String,
    @SerializedName("securityCode") val securityCode: String
)
