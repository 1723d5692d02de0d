/*
 * Base for success replies, carrying an eid status number and an optional message.
 */
package dk.telvetro.bilkatogo.model

abstract class IposenBaseSuccessResponse(
    @Transient
    open val eid: Int,
    @Transient
    open val msg: String?
) {
    /**
     * Named eid values that callers can compare against a reply's eid.
     */
    companion object {
        const val SUCCESS = 200
        const val INVALID_DATE_EID = 310
    }
}
