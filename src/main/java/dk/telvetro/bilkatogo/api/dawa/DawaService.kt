package dk.telvetro.bilkatogo.api.dawa

/**
 * Holds constant values of Dawa endpoint URLs
 */
class DawaService {

    companion object {

        const val AUTOCOMPLETE = "autocomplete"
        const val ZIPCODE_AUTOCOMPLETE = "postnumre/autocomplete"
        const val ADDRESS_WASH = "datavask/adresser"
    }
}
