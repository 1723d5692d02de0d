package dk.telvetro.bilkatogo.ui

/**
 * Page trackable events used in ZipcodePage
 */
enum class ZipcodePageEvents {
    /**
     * Only these two outcomes exist, so a when over them is exhaustive.
     */
    OnZipcodeExists,
    OnZipcodeNotExist
}
