/*
 * Maps each EditTextBSF page type to a title, a hint and a minimum line count. Titles and hints
 * are read as string resources through the application context, so callers need no Context of
 * their own. The three functions are separate lookups on the same type. Each when lists every type
 * and has no else branch, so a new page type needs a branch in all three before the code compiles.
 */
package dk.telvetro.bilkatogo.util

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.ui.fragment.EditTextBSF

/**
 * Returns the localized title, with one string resource per type; for example, Voucher maps to
 * add_voucher_2.
 */
fun getEditTextBSFTitle(type: EditTextBSF.EditTextPageTypes): String {
    return when (type) {
        EditTextBSF.EditTextPageTypes.Voucher -> {
            B2GApplication.instance.applicationContext.resources.getString(R.string.add_voucher_2)
        }
        EditTextBSF.EditTextPageTypes.PersonalCard -> {
            B2GApplication.instance.applicationContext.resources.getString(R.string.add_your_personal_card)
        }
        EditTextBSF.EditTextPageTypes.Comment -> {
            B2GApplication.instance.applicationContext.resources.getString(R.string.add_comment)
        }
        EditTextBSF.EditTextPageTypes.HDOption -> {
            B2GApplication.instance.applicationContext.resources.getString(R.string.where_to_place_order_title)
        }
        EditTextBSF.EditTextPageTypes.DoorCode -> {
            B2GApplication.instance.applicationContext.resources.getString(R.string.door_code_title)
        }
        EditTextBSF.EditTextPageTypes.RecipientName -> {
            B2GApplication.instance.applicationContext.resources.getString(R.string.recipient_name)
        }
    }
}

/**
 * Returns the hint string for the same types, looked up the same way as the title.
 */
fun getEditTextBSFHint(type: EditTextBSF.EditTextPageTypes): String {
    return when (type) {
        EditTextBSF.EditTextPageTypes.Voucher -> {
            B2GApplication.instance.applicationContext.resources.getString(R.string.write_voucher)
        }
        EditTextBSF.EditTextPageTypes.PersonalCard -> {
            B2GApplication.instance.applicationContext.resources.getString(R.string.personal_card_hint)
        }
        EditTextBSF.EditTextPageTypes.Comment -> {
            B2GApplication.instance.applicationContext.resources.getString(R.string.add_comment_hint)
        }
        EditTextBSF.EditTextPageTypes.HDOption -> {
            B2GApplication.instance.applicationContext.resources.getString(R.string.hd_option_hint)
        }
        EditTextBSF.EditTextPageTypes.DoorCode -> {
            B2GApplication.instance.applicationContext.resources.getString(R.string.door_code_message)
        }
        EditTextBSF.EditTextPageTypes.RecipientName -> {
            B2GApplication.instance.applicationContext.resources.getString(R.string.recipient_name_message)
        }
    }
}

/**
 * Voucher and PersonalCard give 1, while Comment, HDOption, DoorCode and RecipientName all give 2.
 */
fun getEditTextBSFMinLines(type: EditTextBSF.EditTextPageTypes): Int {
    return when (type) {
        EditTextBSF.EditTextPageTypes.Voucher -> {
            1
        }
        EditTextBSF.EditTextPageTypes.PersonalCard -> {
            1
        }
        EditTextBSF.EditTextPageTypes.Comment -> {
            2
        }
        EditTextBSF.EditTextPageTypes.HDOption -> {
            2
        }
        EditTextBSF.EditTextPageTypes.DoorCode -> {
            2
        }
        EditTextBSF.EditTextPageTypes.RecipientName -> {
            2
        }
    }
}
