/*
 * Tracks what is on screen in a list. checkVisibleSliders walks the items between the first and
 * last visible positions. For each product group whose view has an adapter and a visible title, it
 * logs a view-item-list event to analytics and to Emarsys. The caller-owned sentEventList
 * remembers titles already sent, so each titled group is reported once across calls.
 * View.isVisible reports whether a shown view has any part inside the screen bounds.
 */
package dk.telvetro.bilkatogo.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.emarsys.Emarsys
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.uimodel.ProductGroupView

fun checkVisibleSliders(
    pageItems: ArrayList<PageItem>, layoutManager: LinearLayoutManager?, sentEventList: ArrayList<String>
) {
    // A null layout manager makes the call a no-op.
    layoutManager?.let { layoutManager ->
        try {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // Both ends of the range are inclusive, so positions 2 and 4 give the three items at
            // 2, 3 and 4.
            val listOfVisibleItems = pageItems.slice(firstVisibleItemPosition..lastVisibleItemPosition)
            listOfVisibleItems.forEach {
                if (it is ProductGroup)  {
                    // findViewByPosition returns null for a position with no laid-out view, and
                    // the safe calls below then treat the group as not ready.
                    val currentView = layoutManager.findViewByPosition(pageItems.indexOf(it)) as ProductGroupView?
                    if(!sentEventList.contains(it.title)) {
                        // A group whose inner list has no adapter, or whose title is hidden, stays
                        // unsent and is retried on the next call.
                        if(currentView?.binding?.rcvGroup?.adapter != null && currentView.isTitleVisible()) {
                            it.adapter?.getItems()?.let { items ->
                                val recommendation = getMLAIRecommendation(it.searchModel?.sourceType?.value)

                                // Only Product entries are logged, and other item kinds in the
                                // group's adapter are dropped.
                                val listOfProducts = items.filterIsInstance<Product>()
                                AnalyticsHelper.logViewItemList(listOfProducts, recommendation)

                                // Emarsys
                                if (listOfProducts.isNotEmpty()) {
                                    // The list name comes from the first product's groupName.
                                    Emarsys.trackCustomEvent(
                                        "view_item_list",
                                        mapOf("item_list_name" to listOfProducts[0].groupName)
                                    )
                                }
                                it.title?.let { productTitle-> sentEventList.add(productTitle) }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception ends the whole pass silently, so later groups are skipped until the
            // next call. One case is no visible item, where both positions are -1 and
            // slice(-1..-1) throws.
            return
        }
    }
}

fun View.isVisible(): Boolean {
    if (!isShown) return false // this view or one of its ancestors is not VISIBLE
    // getGlobalVisibleRect fills rect with the unclipped on-screen part and reports whether any
    // part exists. The result also requires that rect overlap the area from 0,0 to the screen
    // width and height given by Device.
    val rect = Rect()
    val localIsShown = getGlobalVisibleRect(rect)

    val screenWidth = Device.getScreenWidth(context)
    val screenHeight = Device.getScreenHeight(context)
    val entireViewScreen = Rect(0, 0, screenWidth, screenHeight)
    return localIsShown && Rect.intersects(rect, entireViewScreen)
}
