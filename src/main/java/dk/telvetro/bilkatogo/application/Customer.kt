package dk.telvetro.bilkatogo.application

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.manager.BasketManager
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.B2BOrganisationModel
import dk.telvetro.bilkatogo.model.Category
import dk.telvetro.bilkatogo.model.CompanyModel
import dk.telvetro.bilkatogo.model.HDOption
import dk.telvetro.bilkatogo.model.Profile
import dk.telvetro.bilkatogo.model.SettingsResponse
import java.util.SortedMap

/**
 * [Customer] holds information about the current customer.
 * @property settings is the application settings
 * @property deliveryAddress is a selected DeliveryAddress for Customer
 * @property profile is a Profile object - Customer details
 * @property selectedOrganisation is a selected B2B Company option if Customer has any
 * @property selectedHDOption is the selected HD option
 * @property trackingID is the Tracking ID of the User
 *
 */
class Customer {

    var basketManager = BasketManager()
    var settings: SettingsResponse? = null

    var deliveryAddress: Address? = null
        set(value) {
            field = value

            // On a home delivery address the setter reads the new value back through the field, so zip
            // and city follow the address; otherwise they fall back to the profile. A null address
            // takes the profile branch too.
            selectedZipcode =
                if (value?.facility == Address.HD_FACILITY) deliveryAddress?.zip else profile?.zipCode
            selectedCity =
                if (value?.facility == Address.HD_FACILITY) deliveryAddress?.city else profile?.city
            // Stays null, not false, when there is no delivery address.
            isMissingHdAddress = deliveryAddress?.missingHDAddress
        }

    var selectedZipcode: String? = null
    var selectedCity: String? = null
    var profile: Profile? = null
    var organisations: ArrayList<B2BOrganisationModel>? = null
    var selectedOrganisation: CompanyModel? = null
    var selectedHDOption: HDOption? = null
    var hasFavoritesChanged = false
    val trackingID: String get() = B2GApplication.instance.preferences.TID.orEmpty()
    var groupedFavorites: SortedMap<Category, ArrayList<Int>>? = null
        set(value) {
            // Any assignment marks favorites as changed, including null or the same map, so
            // readers must reset the flag themselves.
            hasFavoritesChanged = true
            field = value
        }

    var isMissingHdAddress: Boolean? = null

    /**
     * Kotlin callers also read this flag as isMissingHdAddress() and set it as missingHdAddress.
     */
    @JvmName("readMissingHdAddress")
    fun isMissingHdAddress() = isMissingHdAddress

    var missingHdAddress: Boolean?
        get() = isMissingHdAddress
        @JvmName("writeMissingHdAddress") set(value) { isMissingHdAddress = value }

    /**
     * Assigning null through the setters also resets zipcode and city from the now-null profile
     * state and clears the missing-address flag. Organisation, HD option and tracking ID are kept.
     */
    fun clearCustomerDetails() {
        basketManager = BasketManager()
        this.settings = null
        this.profile = null
        this.deliveryAddress = null
        this.groupedFavorites = null
    }

    fun isHdAvailable(): Boolean {
        return basketManager.cart?.homeDeliveryAvailable ?: false
    }

    fun hasOrganisation(): Boolean {
        return basketManager.cart?.hasB2BOrganisations ?: false
    }

    fun isShoppingAsPrivate(): Boolean {
        return selectedOrganisation == null
    }

    /**
     * Organisation initials win over profile initials; an organisation with no initials gives an
     * empty string, not the profile's.
     */
    val accountInitials: String get() {
        if (selectedOrganisation != null) {
            return selectedOrganisation?.getOrganisationInitials().orEmpty()
        }
        if (profile != null && profile?.getNameInitials() != null) {
            return profile?.getNameInitials().orEmpty()
        }
            return ""
    }

    val accountName: String get() {
        return if(!isShoppingAsPrivate()){
            return B2GApplication.instance.applicationContext.getString(
                R.string.business_text_with_name,
                selectedOrganisation?.name.orEmpty()
            )
        } else {
            return B2GApplication.instance.applicationContext.getString(
                R.string.private_text_with_name,
                "${profile?.name.orEmpty()} ${profile?.surname.orEmpty()}"
            )
        }
    } // User's name or Organization's name

    fun getAccountInfo(): String {
        return if(!isShoppingAsPrivate()){
            return B2GApplication.instance.applicationContext.getString(
                R.string.business_text_with_name,
                "${selectedOrganisation?.name.orEmpty()}, CVR ${selectedOrganisation?.cvr.orEmpty()}"
            )
        } else {
            return B2GApplication.instance.applicationContext.getString(
                R.string.private_text_with_name,
                "${profile?.name.orEmpty()} ${profile?.surname.orEmpty()}, ${profile?.email.orEmpty()}"
            )
        }
    } // User's name and Email or Organization's name and CVR

    fun hasDeliveryComment(): Boolean {
        // A blank option text counts as no comment, so whitespace alone is never sent as one.
        return !(selectedHDOption == null || selectedHDOption?.selectedOptionText.isNullOrBlank())
    }

    /**
     Get Access choice option from selectedHDOption object
     */
    val accessChoice: String? get() {
        return selectedHDOption?.accessChoice
    }

    /**
     @return true if in this scenario user have to set door code
     */
    fun shouldSetDoorCode(): Boolean {
        // A door code is needed only when the address demands access conditions and no access
        // choice has been made yet.
        return deliveryAddress?.accessConditionRequired == true && selectedHDOption?.accessChoice.isNullOrEmpty()
    }

    fun getDeliveryComment(): String? {
        // Empty string when no option is selected, but null when an option exists without text.
        return if (selectedHDOption != null) selectedHDOption?.selectedOptionText else ""
    }

    fun isCheckoutConsentRequired(): Boolean {
        // Only the first consent entry decides; an empty or missing list means no consent is
        // needed.
        return basketManager.cart?.checkoutConsent?.firstOrNull()?.required ?: false
    }
}
