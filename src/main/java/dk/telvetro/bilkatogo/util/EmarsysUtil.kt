/*
 * Holds two compile-time string constants that any caller can share.
 */
package dk.telvetro.bilkatogo.util

object EmarsysUtil {
    const val ITEM_LIST_NAME = "item_list_name"
    const val VIEW_ITEM_LIST = "view_item_list"
}
