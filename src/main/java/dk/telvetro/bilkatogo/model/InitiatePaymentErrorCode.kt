/*
 * One constant; callers compare its numeric value, so 316 must match the response.
 */
package dk.telvetro.bilkatogo.model

/**
 * eid values the backend answers an initiate-payment request with; value is compared with the
 * response's eid.
 */
enum class InitiatePaymentErrorCode(val value: Int) {
    GIFT_CARD_ERROR(316)
}
