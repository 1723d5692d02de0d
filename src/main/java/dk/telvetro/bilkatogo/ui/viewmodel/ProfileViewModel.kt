/*
 * Builds and holds the row list for a profile screen, plus the RecyclerView adapter that renders
 * it. It also turns row events raised by the adapter into one-shot LiveData values for the screen
 * to observe. The first init block creates a listener that posts each event into
 * profilePageEventLiveData. The second init block hands that listener and the shared
 * profilePageItems list to the adapter, so the two blocks must stay in this order.
 * populateProfilePageItems refills that same list in place and tells the adapter to redraw, and
 * getLayoutManager supplies a vertical layout manager that reapplies any scroll state the screen
 * saved into layoutManagerState.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AccountItem
import dk.telvetro.bilkatogo.model.DefaultHeaderItem
import dk.telvetro.bilkatogo.model.DefaultTextItem
import dk.telvetro.bilkatogo.model.LinkItem
import dk.telvetro.bilkatogo.model.OneLineDefaultItem
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.ProfilePageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.ProfilePageListener

/**
 * The list, the listener and the adapter are all wired up during construction, so
 * populateProfilePageItems and getLayoutManager can be called at any point afterwards.
 */
class ProfileViewModel : BaseViewModel() {

    /**
     * This block runs before profilePageEventLiveData below is initialized. That is fine because
     * the listener body reads that field only when an event is delivered, not while the object is
     * being built.
     */
    init {
        // The listener is assigned here because the second init block reads
        // customPageEventListener and passes it to the adapter as customPageListener. If this
        // block were moved below that one, the adapter would receive whatever value the field held
        // before this assignment.
        customPageEventListener = object : ProfilePageListener {
            override fun onProfileEvent(event: ProfilePageEvents, arg: Any?) {
                // Event and argument travel together as one Pair, so the observer gets both in a
                // single callback. The argument is passed through unchanged and may be null.
                profilePageEventLiveData.value = Pair(event, arg)
            }
        }
    }

    //Model
    private var profilePageItems = ArrayList<PageItem>()

    /**
     * Scroll state that the screen stores here and that getLayoutManager applies to each layout
     * manager it creates.
     */
    var layoutManagerState: Parcelable? = null
    /**
     * One-shot stream of profile row events, fed by the listener created in the first init block.
     */
    val profilePageEventLiveData = SingleLiveData<Pair<ProfilePageEvents, Any?>>()

    //Adapter
    lateinit var adapter: GenericBindingAdapter<PageItem>
        /**
         * Only this class can assign the adapter, and it does so once, in the second init block.
         * Outside code therefore always sees the instance that was built around profilePageItems.
         */
        private set

    /**
     * Rebuilds the whole list from the current customer and app structure data on every call. Rows
     * are added in display order: an optional two-row organisation block, then 25 fixed rows, so
     * the list ends up with either 27 or 25 items.
     */
    fun populateProfilePageItems() {
        // Clearing first keeps repeated calls from duplicating rows. The list object itself is
        // reused rather than replaced, because the adapter was given this same instance at
        // construction.
        profilePageItems.clear()
        val customer = B2GApplication.instance.customer
        // Only a customer for whom hasOrganisation() returns true gets the shopping-as header and
        // the account row. For any other customer the list starts directly with the my-profile
        // header.
        if (customer.hasOrganisation()) {
            profilePageItems.add(
                DefaultHeaderItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.shopping_as),
                    horizontalMargin = 16,
                    topMargin = 8,
                    bottomMargin = 24
                )
            )
            // isBusiness is the negation of isShoppingAsPrivate(). A customer with an organisation
            // who is currently shopping privately therefore gets an account row with isBusiness
            // set to false.
            profilePageItems.add(
                AccountItem(
                    title = B2GApplication.instance.customer.accountName,
                    initials = customer.accountInitials,
                    isBusiness = !customer.isShoppingAsPrivate()
                )
            )
        }

        // Each row's itemType string marks its purpose. Several rows share "webViewItem", and the
        // chat and write rows share "writeToCustomerServiceItem", so rows with the same itemType
        // differ only in text, icon and url. Urls are looked up in structure.externalLinks by key.
        // A missing key yields a null url, while a value that is not a LinkItem makes the as-cast
        // throw ClassCastException. Every getApplication() result is cast to B2GApplication, which
        // likewise throws if the application is of another type.
        profilePageItems.addAll(
            listOf(
                DefaultHeaderItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.my_profile),
                    horizontalMargin = 16,
                    topMargin = 8,
                    bottomMargin = 24
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.order_summary),
                    leftDrawableIdentifier = "baseline_receipt_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "orderHistoryItem",
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.profile_information),
                    leftDrawableIdentifier = "baseline_person_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "profileInformationItem",
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.delivery_form),
                    leftDrawableIdentifier = "baseline_location_on_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "storeSelectionItem",
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.replacement_settings),
                    leftDrawableIdentifier = "baseline_swap_horizontal_circle_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "replacementSettingsItem",
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.notification_settings),
                    leftDrawableIdentifier = "baseline_notifications_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "notificationSettingsItem",
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                DefaultHeaderItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.about_bilkatogo),
                    horizontalMargin = 16,
                    topMargin = 8,
                    bottomMargin = 24
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.what_is_bilkatogo),
                    leftDrawableIdentifier = "baseline_info_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "webViewItem",
                    url = (B2GApplication.instance.structure.externalLinks["About"] as LinkItem?)?.path,
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.pick_up_goods),
                    leftDrawableIdentifier = "baseline_local_mall_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "webViewItem",
                    url = (B2GApplication.instance.structure.externalLinks["ServiceDeliveryWhere"] as LinkItem?)?.path,
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                DefaultHeaderItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.customer_service),
                    horizontalMargin = 16,
                    topMargin = 8,
                    bottomMargin = 24
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.frequently_asked_questions),
                    leftDrawableIdentifier = "baseline_live_help_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "webViewItem",
                    url = (B2GApplication.instance.structure.externalLinks["FAQ"] as LinkItem?)?.path,
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.chat_with_customer_service),
                    leftDrawableIdentifier = "baseline_chat_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "writeToCustomerServiceItem",
                    url = (B2GApplication.instance.structure.externalLinks["CustomerServiceChat"] as LinkItem?)?.path,
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.write_to_customer_service),
                    leftDrawableIdentifier = "baseline_email_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "writeToCustomerServiceItem",
                    url = (B2GApplication.instance.structure.externalLinks["Service"] as LinkItem?)?.path,
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.call_customer_service),
                    leftDrawableIdentifier = "baseline_phone_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "customerServiceItem",
                    url = "tel:${B2GApplication.instance.structure.getCustomerServicePhone()}",
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                DefaultHeaderItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.other),
                    horizontalMargin = 16,
                    topMargin = 8,
                    bottomMargin = 24
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.terms_of_trade),
                    leftDrawableIdentifier = "baseline_assignment_turned_in_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "webViewItem",
                    url = (B2GApplication.instance.structure.externalLinks["Terms"] as LinkItem?)?.path,
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.privacy_policy),
                    leftDrawableIdentifier = "baseline_policy_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "webViewItem",
                    url = (B2GApplication.instance.structure.externalLinks["UserTerms"] as LinkItem?)?.path,
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.how_to_return),
                    leftDrawableIdentifier = "icon_undo",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "webViewItem",
                    url = (B2GApplication.instance.structure.externalLinks["Revoke"] as LinkItem?)?.path,
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.tracking_policy_title),
                    leftDrawableIdentifier = "icon_cookie",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "trackingPolicy",
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.smiley_report),
                    leftDrawableIdentifier = "baseline_sentiment_satisfied_alt_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "webViewItem",
                    url = (B2GApplication.instance.structure.externalLinks["Smiley"] as LinkItem?)?.path,
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.info_about_the_goods),
                    leftDrawableIdentifier = "baseline_list_24",
                    rightDrawableIdentifier = "outline_keyboard_arrow_right_24",
                    itemType = "webViewItem",
                    url = (B2GApplication.instance.structure.externalLinks["Infos"] as LinkItem?)?.path,
                    marginBottom = (getApplication() as B2GApplication).resources.getDimension(R.dimen.margin_24dp),
                    lineBottomColor = R.color.colorBorder,
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.logout),
                    leftDrawableIdentifier = "",
                    rightDrawableIdentifier = "",
                    itemType = "logOutItem",
                    marginBottom = (getApplication() as B2GApplication).resources.getDimension(R.dimen.margin_16dp),
                    textColor = R.color.colorPrimaryBlue
                ),
                OneLineDefaultItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.delete_your_profile),
                    leftDrawableIdentifier = "",
                    rightDrawableIdentifier = "",
                    itemType = "deleteProfile",
                    url = (B2GApplication.instance.structure.externalLinks["AboutMeApplicationLink"] as LinkItem?)?.path,
                    textColor = R.color.colorPrimaryRed
                ),
                DefaultTextItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.if_you_delete_profile),
                    marginTop = 8,
                    marginStart = 16, marginEnd = 16
                ),
                DefaultTextItem(
                    text = (getApplication() as B2GApplication).resources.getString(R.string.version) + " 3.0.1 (300)",
                    marginTop = 32,
                    marginBottom = 40
                )
            )
        )

        // The adapter was created with this same list, so setItems is handed the instance it was
        // built with. Because the list was rebuilt wholesale with no per-row changes reported,
        // notifyDataSetChanged is what makes every visible row rebind to the new content.
        adapter.setItems(profilePageItems)
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the same list object that populateProfilePageItems fills, not a copy, so it always
     * reflects the most recent rebuild.
     */
    val pageItems: ArrayList<PageItem>
        get() = profilePageItems

    /**
     * This block must stay after the first init block and after the profilePageItems declaration.
     * Kotlin runs property initializers and init blocks from top to bottom, so only at this point
     * do both the listener and the list exist for the adapter to capture.
     */
    init {
        // The anonymous subclass supplies the two hooks the generic adapter needs: how to create a
        // view holder, and which layout each item uses.
        adapter = object : GenericBindingAdapter<PageItem>(
            items = profilePageItems,
            customPageListener = customPageEventListener
        ) {
            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int, parent: ViewGroup
            ): RecyclerView.ViewHolder {
                // View holder creation is delegated entirely to ViewHolderFactory, using the
                // viewType, inflater and parent the adapter passes in.
                return ViewHolderFactory.create(inflater, viewType, parent)
            }

            // The layout is chosen by the item's runtime class alone; the position is ignored. For
            // example, an AccountItem gets item_account, while any PageItem subtype not listed
            // here falls back to the one-line layout instead of failing.
            override fun getLayoutId(position: Int, obj: PageItem): Int {
                return when (obj) {
                    is DefaultHeaderItem -> R.layout.section_header_default
                    is OneLineDefaultItem -> R.layout.item_default_one_line
                    is DefaultTextItem -> R.layout.default_text_item
                    is AccountItem -> R.layout.item_account
                    else -> R.layout.item_default_one_line
                }
            }

        }
    }

    /**
     * Builds a new vertical, non-reversed LinearLayoutManager on every call, so each RecyclerView
     * setup gets its own instance rather than sharing one.
     */
    fun getLayoutManager() : LinearLayoutManager {
        val layoutManager = LinearLayoutManager(
            getApplication<B2GApplication>().applicationContext, RecyclerView.VERTICAL, false
        )
        // Applying the saved state to the fresh manager returns the list to its earlier scroll
        // position. When layoutManagerState is null, nothing is restored and the manager keeps its
        // default starting position.
        layoutManagerState?.let { layoutManager.onRestoreInstanceState(it) }
        // The caller is expected to save state from this manager back into layoutManagerState if
        // the position should carry over to the next call.
        return layoutManager
    }
}
