/*
 * Describes an account row in a list, with its title, initials and whether it is a business
 * account.
 */
package dk.telvetro.bilkatogo.model

class AccountItem(
    val title: String,
    val initials: String,
    val isBusiness: Boolean
) : ListItem()
