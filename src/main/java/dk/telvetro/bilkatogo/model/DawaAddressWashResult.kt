/*
 * Gson maps a wash result to the address differences and the parsed address.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class DawaAddressWashResult(@SerializedName("forskelle")val difference: AddressDifference,
                                 @SerializedName("parsetadresse")val parsedAddress: ParsedAddress)
