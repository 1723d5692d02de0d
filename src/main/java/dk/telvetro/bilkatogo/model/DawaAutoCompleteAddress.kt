package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class DawaAutoCompleteAddress(@SerializedName("forslagstekst") val suggestionText: String,
                            @SerializedName("type")val type: String,
                            @SerializedName("data")val data: DawaAddress?){

    /**
     * Get the suggestion text with the trailing ', postNumber city' part removed
     * @return [String] the address text representation
     */
    fun getTextForAddressSuggestion(): String{
        // "Main 1, 1234 Town" becomes "Main 1". If data is null, the pattern is ", null null" and
        // the text usually stays unchanged.
        return suggestionText.replace(", ${data?.postNumber} ${data?.postNumberName}", "")
    }

    companion object {
        const val ADDRESS_TYPE = "adresse"
    }
}
