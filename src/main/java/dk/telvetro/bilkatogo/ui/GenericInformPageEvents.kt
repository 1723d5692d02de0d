/*
 * Declares two generic inform page event constants without data.
 */
package dk.telvetro.bilkatogo.ui

enum class GenericInformPageEvents {
    OnSelectAnotherDeliveryForm,

    OnCancel,

}
