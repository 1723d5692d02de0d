/*
 * Shared shape of API error replies; subclasses supply the JSON-mapped fields.
 */
package dk.telvetro.bilkatogo.model

abstract class IposenBaseErrorResponse(
    @Transient
    open val msg: String?,
    @Transient
    open val code: String?,
    @Transient
    open val uid: Int?,
    @Transient
    open val eid: Int?
) {
}
