/*
 * Holds slider section definitions and mutable product-list state. Section titles are read from
 * string resources through B2GApplication.instance when each enum class is first used. The
 * application instance must therefore exist by then, and titles keep the language that was active
 * at that moment.
 */
package dk.telvetro.bilkatogo.manager

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication

class AlgoliaManager {
    /**
     * Position runs from 0 to 6 in declaration order, so it equals each constant's ordinal.
     */
    enum class ShoppingPageSliderSections(override val title: String,
                                          val position: Int) : SliderSections {
        FavoritesInOffer(B2GApplication.instance.resources.getString(R.string.product_group_offer_favorite), 0),
        BoughtOften(B2GApplication.instance.resources.getString(R.string.product_group_most_bought), 1),
        TrendingProducts(B2GApplication.instance.resources.getString(R.string.product_group_trending_products), 2),
        OfferLeaflet(B2GApplication.instance.resources.getString(R.string.product_group_leaflet_title), 3),
        BilkaPlus(B2GApplication.instance.resources.getString(R.string.product_group_bilka_plus_title), 4),
        SallingOko(B2GApplication.instance.resources.getString(R.string.product_group_salling_oko_title), 5),
        FreshFruit(B2GApplication.instance.resources.getString(R.string.product_group_fresh_fruit_title), 6)
        ;
    }

    /**
     * Title and sliderId are var on enum singletons, so a change is seen by every user of that
     * constant. PromotionProducts starts with an empty title, and constants without an id default
     * to an empty sliderId.
     */
    enum class ProductDetailSliderSections(override var title: String, var sliderId: String = "") : SliderSections {
        PromotionProducts("", "AlgoliaMixOfferProducts"),
        SimilarProducts(B2GApplication.instance.resources.getString(R.string.similar_items), "AlgoliaSimilarProducts"),
        AlternativeProducts(B2GApplication.instance.resources.getString(R.string.product_group_alternatives)),
        ComplementaryProducts(B2GApplication.instance.resources.getString(R.string.product_group_complementary)),
    }

    interface SliderSections {
        val title: String
    }

    var isMostBoughtPersonalised: Boolean = false
    var mostBoughtProductIDs : ArrayList<String> = ArrayList()

    var trendingProductIDs : ArrayList<String> = ArrayList()

    var totalProductsCount: Int = 0
}
