/*
 * Page item holding a search crawler entry's title, image, button text and path; both tints
 * default to colorPrimaryBlue.
 */
package dk.telvetro.bilkatogo.model

import dk.telvetro.bilkatogo.R

class SearchCrawlerItem(
    val title: String,
    val image: String,
    val objectId: String = "",
    val position: Int = 0,
    val btnText: String,
    val path: String,
    val imageTint: Int = R.color.colorPrimaryBlue,
    val btnTextColor: Int = R.color.colorPrimaryBlue
) : ParcelablePageItem()
