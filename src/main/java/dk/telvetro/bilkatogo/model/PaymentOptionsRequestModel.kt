package dk.telvetro.bilkatogo.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

// Secondary options are written element by element with writeValue
@Parcelize
data class PaymentOptionsRequestModel(
    @field:SerializedName("primary")
    val primary: String,
    @field:SerializedName("secondary")
    val secondary: ArrayList<@RawValue SecondaryOptionRequest>
) : Parcelable
