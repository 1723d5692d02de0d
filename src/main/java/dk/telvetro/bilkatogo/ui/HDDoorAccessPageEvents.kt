package dk.telvetro.bilkatogo.ui

/**
 * Events raised by the door access page for a home delivery address.
 */
enum class HDDoorAccessPageEvents {
    OnClose,
    OnAddHDDoorCode,
    OnChangeDeliveryForm,
    OnActivateChooseButton,

    OnHDAddressUnAvailable,

    /**
     * When door code option for selected HD address is set
     **/
    OnDoorAccessOptionSaved,

    OnDoorLocked
}
