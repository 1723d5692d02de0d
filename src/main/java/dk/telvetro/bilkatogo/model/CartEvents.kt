package dk.telvetro.bilkatogo.model

enum class CartEvents {
    /**
     * Used to signal that the Cart has been loaded.
     */
    OnCartLoaded,
    /**
     * Used to signal that the cart failed to load.
     */
    OnCartLoadFail,
    /**
     * Unlike the other events, this one has no comment describing when it is sent; check the
     * places that send it before relying on it.
     */
    OnFirstTimeLoad,
    /**
     * Used to signal that the age verification has finished.
     */
    OnAgeVerificationFinished

}
