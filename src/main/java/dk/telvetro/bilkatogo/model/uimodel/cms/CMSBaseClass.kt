package dk.telvetro.bilkatogo.model.uimodel.cms

import dk.telvetro.bilkatogo.model.ParcelablePageItem

/**
 * Common base for CMS items, adding a `hasMarginTop` flag that defaults to true.
 */
open class CMSBaseClass (open var hasMarginTop: Boolean = true): ParcelablePageItem()
