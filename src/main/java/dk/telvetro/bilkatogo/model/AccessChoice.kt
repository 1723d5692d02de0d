package dk.telvetro.bilkatogo.model

/**
 * Helper enum class, representing an access choice.
 */
enum class AccessChoice(val value: String) {
    /**
     * The value is the serialized string for each choice.
     */
    ShareDoorCode("share_doorcode"),
    FreeAccess("free_access"),
    LockedWithoutDoorCode("locked_without_doorcode")
}
