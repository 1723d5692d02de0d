/*
 * Empty marker interface; implementers such as OrderReceiptContent become page items.
 */
package dk.telvetro.bilkatogo.model

interface PageItem {

}
