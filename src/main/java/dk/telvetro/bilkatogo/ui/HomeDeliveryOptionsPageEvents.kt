package dk.telvetro.bilkatogo.ui

/**
 * Events raised by the home delivery options page, including comment editing.
 */
enum class HomeDeliveryOptionsPageEvents {
    /**
     * Clicked on Cancel button
     **/
    OnCancelClick,

    /**
     * Selected options are saved
     **/
    OnOptionSaved,

    /**
     * Any home delivery option selected
     **/
    OnOptionSelect,

    SetButtonActive,

    OnOpenEditComment,

    OnCommentButtonClick
}
