/*
 * Fixed set of constants naming base activity events, from OnNotificationsReady to
 * GetImageFromAlgolia.
 */
package dk.telvetro.bilkatogo.ui

enum class BaseActivityEvents {
    OnNotificationsReady,
    OnStructureReady,
    OnConsumerFacingHierarchyReady,
    OnGoToUpdateVersionActivity,
    OnShowNoInternetConnectionFragment,
    GetImageFromAlgolia
}
