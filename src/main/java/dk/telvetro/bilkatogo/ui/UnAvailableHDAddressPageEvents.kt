package dk.telvetro.bilkatogo.ui

/**
 * Page trackable events used in unavailable home delivery address page
 */
enum class UnAvailableHDAddressPageEvents {
    /**
     * Three constants, so an exhaustive when over this enum needs three branches.
     */
    OnSelectAnotherDeliveryForm,
    OnGetNotifiedForZipcode,
    OnCancel
    }
