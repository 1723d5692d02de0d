/*
 * Pager page for a product guid, defaulting to isInAssortment 1 and productOos 0.
 */
package dk.telvetro.bilkatogo.model

import dk.telvetro.bilkatogo.util.ImageType

class ViewPagerItem(val guid: String?, val product: Product? = null, val productOos: Int = 0, val isInAssortment:Int = 1,  val imageType: ImageType = ImageType.Normal) :PageItem
