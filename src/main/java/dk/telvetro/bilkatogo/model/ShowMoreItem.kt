/*
 * A subtype of ParcelablePageItem that adds no fields or behaviour.
 */
package dk.telvetro.bilkatogo.model

class ShowMoreItem : ParcelablePageItem()
