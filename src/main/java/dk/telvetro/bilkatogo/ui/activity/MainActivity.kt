/*
 * Hosts the app's main screen: a bottom navigation bar with four tabs, each keeping its own stack
 * of fragment tags in backStackMap, plus a header, banner containers for backend notifications and
 * a snackbar area. onCreate wires the view model's event stream; the readiness flags set by those
 * events gate checkDone, which loads the initial data once structure, notifications and category
 * hierarchy are all ready. Tab selection, pushFragments, popFragments and the back callback all
 * read and change the stack for currentBottomTabId, and getCurrentFragment looks up the tag on top
 * of it. fromBackground and activityResumed carry state between the lifecycle callbacks and the
 * navigation listener. Deep links and notification payloads are turned into an event name and a
 * JSON payload, then routed to a product, list, inspiration or category screen.
 */
package dk.telvetro.bilkatogo.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.ActivityMainBinding
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.CartEvents
import dk.telvetro.bilkatogo.model.NotificationViewType
import dk.telvetro.bilkatogo.model.Structure
import dk.telvetro.bilkatogo.model.uimodel.CustomSnackbar
import dk.telvetro.bilkatogo.model.uimodel.CustomSnackbarView
import dk.telvetro.bilkatogo.ui.BaseActivityEvents
import dk.telvetro.bilkatogo.ui.fragment.BasketFragment
import dk.telvetro.bilkatogo.ui.fragment.CategoryFragment
import dk.telvetro.bilkatogo.ui.fragment.InspirationContentFragment
import dk.telvetro.bilkatogo.ui.fragment.OrderDetailFragment
import dk.telvetro.bilkatogo.ui.fragment.PaymentProcessingFragment
import dk.telvetro.bilkatogo.ui.fragment.ProductDetailFragment
import dk.telvetro.bilkatogo.ui.fragment.ProductListFragment
import dk.telvetro.bilkatogo.ui.fragment.ProfileFragment
import dk.telvetro.bilkatogo.ui.fragment.ShoppingFragment
import dk.telvetro.bilkatogo.ui.viewmodel.MainActivityViewModel
import dk.telvetro.bilkatogo.util.EmarsysNotificationsAttr
import dk.telvetro.bilkatogo.util.NotificationEvents
import dk.telvetro.bilkatogo.util.convertSegmentsToCategoryName
import dk.telvetro.bilkatogo.util.getBottomNavBasketTitle
import dk.telvetro.bilkatogo.util.getDeliveryFeeString
import dk.telvetro.bilkatogo.util.parseLinkToCategoryArgs
import org.json.JSONObject
import java.util.Stack
import java.util.UUID

class MainActivity : BaseActivity() {

    /**
     * Set by onResume when the structure still has to be loaded, so checkDone knows to reselect
     * the tab and show the notification banners once loading finishes; checkDone clears it again.
     */
    private var activityResumed: Boolean = false

    lateinit var binding: ActivityMainBinding

    private lateinit var viewModel: MainActivityViewModel

    /**
     * Maps each bottom navigation item id to a stack of fragment tags; the bottom element is the
     * tab's root screen and the top element is the fragment being shown.
     */
    private var backStackMap = HashMap<Int, Stack<String>>()
    /**
     * Id of the selected bottom navigation item; -1 means no tab has been selected yet, which
     * getCurrentFragment treats as having no current fragment.
     */
    private var currentBottomTabId: Int = -1
    /**
     * When true, the next reselect of the already active tab is swallowed instead of resetting
     * that tab to its root; set by onPause, by state restoration and by the deep link start path.
     */
    private var fromBackground: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory always builds a new MainActivityViewModel, and ViewModelProvider keeps that
        // instance across configuration changes.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return MainActivityViewModel() as T
            }
        })[MainActivityViewModel::class.java]
        // Each event arrives as a pair whose first element picks the branch below; events not
        // listed are ignored.
        viewModel.generalPageEventLiveData.observe(this) {
            when (it.first) {
                // A loaded or failed cart ends the first load: the back button hidden during
                // loading is shown again, the progress bar is hidden and the basket tab title is
                // refreshed.
                CartEvents.OnCartLoaded, CartEvents.OnCartLoadFail -> {
                    binding.btnLeft.visibility = View.VISIBLE
                    setProgressVisible(false)
                    binding.bottomNavigation.menu.findItem(R.id.navigation_basket).title = getBottomNavBasketTitle()
                    // Only customers with an organisation get the business or private variant of
                    // the profile tab; shopping as private selects the private variant.
                    if (B2GApplication.instance.customer.hasOrganisation()) {
                        setUpProfileTab(!B2GApplication.instance.customer.isShoppingAsPrivate())
                    }

                    AnalyticsHelper.setDefaultParameters()
                }

                BaseActivityEvents.OnStructureReady -> {
                    // Each of the three ready events sets its own flag and calls checkDone, so
                    // they may arrive in any order and only the last one triggers the data load.
                    isStructureReady = true
                    AnalyticsHelper.setUID(B2GApplication.instance.preferences.iposenUserID)
                    AnalyticsHelper.setTrackingID(B2GApplication.instance.preferences.TID)
                    AnalyticsHelper.setDefaultCurrency()
                    AnalyticsHelper.setDefaultParameters()
                    checkDone()

                }

                BaseActivityEvents.OnNotificationsReady -> {
                    isNotificationsReady = true
                    checkDone()
                }

                BaseActivityEvents.OnConsumerFacingHierarchyReady -> {
                    isConsumerFacingHierarchyReady = true
                    checkDone()
                }

                BaseActivityEvents.GetImageFromAlgolia -> {
                    // Top category items are set up first only while category images are not
                    // loaded yet; the image fetch itself runs every time.
                    if (!B2GApplication.instance.categoryManager.isCategoryImgLoaded) {
                        viewModel.setTopCategoryItems()
                    }

                    viewModel.getCategoryImagesFromAlgolia()
                }
            }
        }


        // The binding is inflated after the observer is registered, but LiveData only delivers to
        // an observer once the activity is started, so the handlers can already use binding.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this@MainActivity.addTopPaddingToParentContainer(binding.parentMain)


        if (savedInstanceState != null) {
            fromBackground = true
            // The saved map holds ArrayLists because onSaveInstanceState stores each stack as a
            // list; they are pushed back in list order, so index 0 becomes the bottom of the stack
            // again, e.g. [root, detail] restores with detail on top.
            val incomingMap: HashMap<Int, ArrayList<String>>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("back_stack_map", HashMap::class.java)
                        ?.let { it as HashMap<Int, ArrayList<String>> }
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable("back_stack_map") as? HashMap<Int, ArrayList<String>>
                }
            incomingMap?.let {
                it.entries.forEach { item ->
                    val id = item.key
                    val itemList = item.value
                    val stack = Stack<String>()
                    itemList.forEach {
                        stack.push(it)
                    }
                    backStackMap[id] = stack
                }
            }

            // A saved structure avoids a network call: it is put back on the application, marked
            // ready and analytics is set up at once; otherwise it is fetched and OnStructureReady
            // does the analytics setup.
            val structure = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable("structure", Structure::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable<Parcelable>("structure") as? Structure
            }
            if (structure != null) {
                B2GApplication.instance.structure = structure
                isStructureReady = true
                AnalyticsHelper.initialize(B2GApplication.instance)
                AnalyticsHelper.setUID(B2GApplication.instance.preferences.iposenUserID)
                AnalyticsHelper.setTrackingID(B2GApplication.instance.preferences.TID)
                AnalyticsHelper.setDefaultCurrency()
                AnalyticsHelper.setDefaultParameters()
            } else {
                viewModel.getStructure()
            }
            // Bundle.getInt returns 0 when the key is missing, which is not a menu item id and so
            // does not match any tab.
            currentBottomTabId = savedInstanceState.getInt("bottom_navigation")
            // The back button stays hidden until the cart events show it again.
            leftTopButtonVisibility(View.INVISIBLE)
            // Notifications and the category hierarchy are fetched only when the application does
            // not already hold them.
            if (B2GApplication.instance.backendNotificationsManager.backendNotificationsResponse.notifications.isEmpty()) {
                viewModel.getBackendNotifications()
            }
            if (B2GApplication.instance.categoryManager.categories.isEmpty()) {
                viewModel.getConsumerFacingHierarchy()
            }
        } else {
            // With the structure already present only the initial data is loaded; otherwise all
            // three sources are fetched and checkDone loads the data after the last one answers.
            if (B2GApplication.instance.isStructureInitialized()) {
                viewModel.getInitialData()
                viewModel.setTopCategoryItems()
            } else {
                leftTopButtonVisibility(View.INVISIBLE)
                viewModel.getStructure()
                viewModel.getBackendNotifications()
                viewModel.getConsumerFacingHierarchy()
            }
            // A fresh start gets four empty stacks, one per tab; the restore branch above rebuilds
            // the map from the saved state instead.
            setUpBackStacks()
        }

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        binding.btnLeft.setOnClickListener { goBack() }
        binding.llMessageContainerBottom.removeAllViews()

        binding.bottomNavigation.setOnItemSelectedListener { item: MenuItem ->
            if (currentBottomTabId == item.itemId) {
                // onResume sets the selected item to itself, which arrives here as a reselect; the
                // flag turns that first call into a no-op so returning to the app keeps the tab's
                // screen.
                if (fromBackground) {
                    fromBackground = false
                    return@setOnItemSelectedListener true
                }
                // Reselecting the active tab returns to the first screen of that tab
                while (backStackMap[currentBottomTabId] != null && backStackMap[currentBottomTabId]!!.size > 2) {
                    backStackMap[currentBottomTabId]?.pop()
                }
                // Example: a stack [A, B, C, D] is cut to [A, B] by the loop, then popFragments
                // pops B and shows A. A stack of one element is left as it is.
                popFragments(true)
                return@setOnItemSelectedListener true
            }
            // The bottom banner container is hidden on the basket and profile tabs and shown on
            // the others.
            binding.llMessageContainerBottom.visibility =
                if (item.itemId == R.id.navigation_basket || item.itemId == R.id.navigation_profile) View.GONE else View.VISIBLE
            currentBottomTabId = item.itemId
            // selectNavigation either builds the tab's root fragment on first visit or shows the
            // fragment on top of its stack.
            when (item.itemId) {
                R.id.navigation_search -> selectNavigation(R.id.navigation_search)
                R.id.navigation_favorite -> selectNavigation(R.id.navigation_favorite)
                R.id.navigation_basket -> selectNavigation(R.id.navigation_basket)
                R.id.navigation_profile -> selectNavigation(R.id.navigation_profile)
            }
            return@setOnItemSelectedListener true
        }

        binding.touchInterceptor.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN && view !is SearchView) {
                currentFocus?.clearFocus()
                val inputMethodManager =
                    view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
            false
        }

        // The fragment container stays invisible with the progress bar showing until the cart
        // events hide the progress and show the content again.
        setProgressVisible(true, true)

        if (this.intent.data != null) {
            // The current tab is selected first so the linked screen is pushed onto its stack; the
            // reselect from onResume is then ignored.
            if (currentBottomTabId == -1 && B2GApplication.instance.isLoggedIn() && B2GApplication.instance.isStructureInitialized()) {
                binding.bottomNavigation.selectedItemId = binding.bottomNavigation.selectedItemId
                fromBackground = true
            }
            onNewIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // A logged-out user is always sent to the splash screen and this activity finishes.
        if (!B2GApplication.instance.isLoggedIn()) {
            goToSplashPage()
            return
        }

        // Without a structure the data is fetched again and the tab stacks are reset;
        // activityResumed lets checkDone finish the resume work once everything has arrived.
        if (!B2GApplication.instance.isStructureInitialized()) {
            activityResumed = true
            leftTopButtonVisibility(View.INVISIBLE)
            viewModel.getStructure()
            viewModel.getBackendNotifications()
            viewModel.getConsumerFacingHierarchy()
            setUpBackStacks()
        } else {
            // Setting the selected item to itself fires the navigation listener: on first launch
            // currentBottomTabId is -1 so the tab is built, and after a pause fromBackground makes
            // the reselect a no-op.
            binding.bottomNavigation.selectedItemId = binding.bottomNavigation.selectedItemId
            checkForBackendNotifications()
            checkForShowServiceInformation()
        }


    }

    override fun onPause() {
        // Marks the next reselect from onResume as coming back from the background.
        fromBackground = true
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Each tab's stack is copied into an ArrayList in bottom-to-top order so it can be stored
        // as a serializable map and rebuilt in onCreate.
        outState.putInt("bottom_navigation", currentBottomTabId)
        val saveMap: HashMap<Int, ArrayList<String>> = hashMapOf()
        backStackMap.keys.forEach { id ->
            val arrayList = arrayListOf<String>()
            backStackMap[id]?.let { arrayList.addAll(it) }
            saveMap[id] = ArrayList(arrayList)
        }
        outState.putSerializable("back_stack_map", saveMap)
        // The structure is saved too so a recreated activity can skip fetching it.
        outState.putParcelable("structure", B2GApplication.instance.structure)
        super.onSaveInstanceState(outState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.data?.host == "shop.example") {
            // A payment return link with a success parameter opens the payment processing screen
            // on the current tab and is not handled as an app link.
            if (intent.data?.queryParameterNames?.contains("success") == true) {
                // Takes everything after the last "orderid=", e.g. a URI ending in
                // "?success=1&orderid=42" gives "42"; if that text is absent substringAfterLast
                // returns the whole URI string.
                val orderId: String = intent.data.toString().substringAfterLast("orderid=")
                val paymentProcessingFragment = PaymentProcessingFragment()
                paymentProcessingFragment.arguments =
                    Bundle().apply { putString("order_id", orderId) }
                this.navigate(paymentProcessingFragment)
                return
            }
        }
        handleAppLinks(intent)
    }

    override fun popFragments(showPoppedFragment: Boolean) {
        val stack = backStackMap[currentBottomTabId]
        // A stack with one element has nothing beneath it, so the root screen is never popped
        // here.
        if (stack != null && stack.size <= 1) {
            return
        }

        val fragmentManager = supportFragmentManager
        val fragment: Fragment? =
            fragmentManager.findFragmentByTag(backStackMap[currentBottomTabId]!!.elementAt(backStackMap[currentBottomTabId]!!.size - 2))
        if (fragment != null) {
            // The stack is only popped when that fragment is still known to the fragment manager,
            // so a failed lookup leaves both stack and screen unchanged.
            backStackMap[currentBottomTabId]?.pop()
            if (showPoppedFragment) {
                val ft = fragmentManager.beginTransaction()
                ft.replace(R.id.containerFragment, fragment, fragment.tag)
                ft.commit()
            }
        }
    }

    /**
     * Replaces the current top screen with nextFragment instead of stacking it on top, using the
     * same one-element guard and lookup of the fragment beneath as popFragments.
     */
    override fun dropAndNavigate(nextFragment: Fragment) {
        val stack = backStackMap[currentBottomTabId]
        if (stack != null && stack.size <= 1) {
            return
        }

        val fragmentManager = supportFragmentManager
        val fragment: Fragment? =
            fragmentManager.findFragmentByTag(backStackMap[currentBottomTabId]!!.elementAt(backStackMap[currentBottomTabId]!!.size - 2))
        if (fragment != null) {
            val mFragmentManager = supportFragmentManager
            backStackMap[currentBottomTabId]?.pop()
            val ft = mFragmentManager.beginTransaction()
            // A next screen of the same class as the one beneath replaces the display directly;
            // otherwise pushFragments records it on the current tab's stack.
            if (nextFragment.javaClass == fragment.javaClass) {
                ft.replace(
                    R.id.containerFragment,
                    nextFragment,
                    nextFragment.tag ?: UUID.randomUUID().toString()
                )
            } else {
                pushFragments(
                    getCurrentNavTab(),
                    nextFragment,
                    true
                )
                ft.replace(
                    R.id.containerFragment,
                    nextFragment,
                    nextFragment.tag ?: UUID.randomUUID().toString()
                )
            }
            ft.commit()

        }
    }

    /**
     * Each banner from the notifications manager is added to the top or bottom container; a
     * missing or empty close label falls back to the OK string, and the add methods skip ids that
     * are already shown.
     */
    private fun checkForBackendNotifications() {

        B2GApplication.instance.backendNotificationsManager.notificationsToShowAtTop()
            .forEach { notificationModel ->
                this.addNotificationViewToTop(
                    notificationModel.text,
                    B2GApplication.instance.backendNotificationsManager.getNotificationViewType(
                        notificationModel.type
                    ),
                    notificationModel.closeLabel.isNullOrEmpty().let {
                        if (it) {
                            getString(R.string.ok)
                        } else {
                            notificationModel.closeLabel!!
                        }
                    },
                    notificationModel.id,
                    notificationModel.duration
                )
            }
        B2GApplication.instance.backendNotificationsManager.notificationsToShowAtBottom()
            .forEach { notificationModel ->
                this.addNotificationViewToBottom(
                    notificationModel.text,
                    B2GApplication.instance.backendNotificationsManager.getNotificationViewType(
                        notificationModel.type
                    ),
                    notificationModel.closeLabel.isNullOrEmpty().let {
                        if (it) {
                            getString(R.string.ok)
                        } else {
                            notificationModel.closeLabel!!
                        }
                    },
                    notificationModel.id,
                    notificationModel.duration
                )
            }
    }

    private fun checkForShowServiceInformation() {
        // The service information banner uses the fixed id "PAKKESERVICE" and a duration of 0, so
        // it stays until its button is pressed, which also turns the preference off.
        if (B2GApplication.instance.preferences.isShowServiceInformation) {
            val info = this.resources.getString(
                R.string.information_package_service,
                getDeliveryFeeString()
            )
            this.addNotificationViewToBottom(
                info,
                NotificationViewType.PAKKESERVICE,
                getString(R.string.ok),
                "PAKKESERVICE",
                0
            )
        }
    }

    override fun addNotificationViewToTop(
        text: String,
        type: NotificationViewType,
        buttonText: String,
        notificationId: String,
        duration: Int
    ) {
        val children = binding.llMessageContainerTop.allViews
        // allViews walks the whole container tree, so a banner with the same id tag counts even
        // when it was hidden rather than removed; only a count of zero adds a new view.
        val viewCount = children.count { it.tag == notificationId }
        if (viewCount == 0) {
            binding.llMessageContainerTop.addView(
                getNotificationView(
                    text,
                    type,
                    buttonText,
                    notificationId,
                    duration
                )
            )
        }

    }

    private fun addNotificationViewToBottom(
        text: String,
        type: NotificationViewType,
        buttonText: String,
        notificationId: String,
        duration: Int
    ) {
        val children = binding.llMessageContainerBottom.allViews
        val viewCount = children.count { it.tag == notificationId }
        if (viewCount == 0) {
            binding.llMessageContainerBottom.addView(
                getNotificationView(
                    text,
                    type,
                    buttonText,
                    notificationId,
                    duration
                )
            )
        }

    }

    /**
     * Builds one banner view tagged with notificationId; its colours come from the notifications
     * manager for the given type, and the duration decides between auto dismissal and a close
     * button.
     */
    private fun getNotificationView(
        text: String,
        type: NotificationViewType,
        buttonText: String,
        notificationId: String,
        duration: Int
    ): CustomSnackbarView {
        val view = CustomSnackbarView(this)
        view.binding.snackBarText.setTextColor(
            ContextCompat.getColor(
                this,
                B2GApplication.instance.backendNotificationsManager.getTextColorForType(type)
            )
        )
        view.binding.snackBarButton.setTextColor(
            ContextCompat.getColor(
                this,
                B2GApplication.instance.backendNotificationsManager.getTextColorForType(type)
            )
        )
        view.binding.snackBarIcon.setImageResource(R.drawable.baseline_info_24)
        view.binding.snackBarIcon.setColorFilter(
            ContextCompat.getColor(
                this,
                B2GApplication.instance.backendNotificationsManager.getImageTintForType(type)
            ), PorterDuff.Mode.SRC_IN
        )
        view.binding.snackBarParent.setBackgroundColor(
            ContextCompat.getColor(
                this, B2GApplication.instance.backendNotificationsManager.getBackgroundColorForType(
                    type
                )
            )
        )
        view.binding.snackBarText.text = text
        view.tag = notificationId
        // A positive duration is read as milliseconds: the banner hides itself after that time and
        // shows no button. Zero or less gives a banner that stays until its button is pressed.
        if (duration > 0) {
            view.binding.snackBarButton.visibility = View.GONE
            // The 1000 ms tick interval is unused since onTick does nothing; only onFinish
            // matters.
            object : CountDownTimer(duration.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    // Slides the banner up by its own height over 500 ms before it is taken away.
                    view.animate().translationY(-view.height.toFloat()).setDuration(500)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // Cart and payment messages are removed from their container so
                                // the same id can be shown again later; other types are only
                                // hidden, and a hidden view still blocks a re-add with the same
                                // id.
                                when (type) {
                                    NotificationViewType.CART_INFO_MESSAGE, NotificationViewType.PAYMENT_ERROR, NotificationViewType.CART_WARNING_MESSAGE -> {
                                        (view.parent as ViewGroup).removeView(view)
                                    }

                                    else -> {
                                        view.visibility = View.GONE
                                    }
                                }


                            }
                        })
                }
            }.start()
        } else {
            view.binding.snackBarButton.visibility = View.VISIBLE
            view.binding.snackBarButton.text = buttonText
            view.binding.snackBarButton.setOnClickListener {
                when (type) {
                    // Pressing the button stores the dismissal first, as the service preference or
                    // as a one-time notification id, then slides the banner down by its height
                    // over 300 ms and hides it.
                    NotificationViewType.PAKKESERVICE -> B2GApplication.instance.preferences.isShowServiceInformation =
                        false

                    else -> B2GApplication.instance.preferences.saveOneTimeNotificationShown(
                        notificationId
                    )
                }
                view.animate().translationY(view.height.toFloat()).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            view.visibility = View.GONE
                        }
                    })
            }
        }
        return view
    }

    override fun createSnackBar(
        message: String,
        icon: Int,
        iconTintColor: Int,
        bgColor: Int,
        txtColor: Int,
        isAction: Boolean,
        listener: ((View) -> Unit)?,
        duration: Long
    ) {
        val snackView = CustomSnackbar.make(
            binding.snackbarMain,
            message,
            icon,
            iconTintColor,
            bgColor,
            txtColor,
            isAction,
            listener,
            duration
        )
        // Forces the snackbar to span the full width of its container.
        snackView.view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        snackView.show()
    }

    private fun selectNavigation(tag: Int) {

        // An existing but empty stack means the tab is opened for the first time, so its root
        // fragment is built and pushed.
        if (backStackMap[tag] != null && backStackMap[tag]?.size == 0) {
            when (tag) {
                R.id.navigation_search -> {
                    pushFragments(
                        tag,
                        ShoppingFragment(),
                        shouldAdd = true
                    )
                }

                R.id.navigation_favorite -> {
                    val productsListFragment = ProductListFragment()
                    val bundle = Bundle()
                    bundle.putString("title", getString(R.string.favorite))
                    bundle.putString("plpType", "favoriteProducts")
                    val algoliaSearchModel = AlgoliaSearchModel()
                    algoliaSearchModel.isPersonalizedSearch = true
                    // Flattens all favourite groups into one OR query, e.g. groups {a: [1, 2], b:
                    // [3]} give objectID:"1" OR objectID:"2" OR objectID:"3"; a null or empty map
                    // gives the single value "EmptyFav".
                    val queryIDs: List<String> = B2GApplication.instance.customer.groupedFavorites
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { nonEmptyMap ->
                            nonEmptyMap.values.flatten().map { activeId -> "objectID:\"$activeId\"" }
                        } ?: listOf("EmptyFav")
                    algoliaSearchModel.objectIDs = (
                        queryIDs.joinToString(" OR ")
                    )
                    bundle.putParcelable("algolia_search_model", algoliaSearchModel)
                    productsListFragment.arguments = bundle
                    pushFragments(tag, productsListFragment, shouldAdd = true)

                }

                R.id.navigation_basket -> {
                    pushFragments(
                        tag,
                        BasketFragment(),
                        shouldAdd = true
                    )
                }

                R.id.navigation_profile -> {
                    pushFragments(
                        tag,
                        ProfileFragment(),
                        shouldAdd = true
                    )
                }
            }
        } else {

            // On a later visit the fragment on top of the tab's stack is shown again with
            // shouldAdd false, so the stack is not changed.
            val fragmentManager = supportFragmentManager
            val fragment: Fragment? =
                fragmentManager.findFragmentByTag(backStackMap[tag]!!.lastElement())
            if (fragment != null) pushFragments(tag, fragment, shouldAdd = false)
        }
    }


    override fun pushFragments(
        tag: Int,
        fragment: Fragment,
        shouldAdd: Boolean,
    ) {
        // A fragment that already has a tag keeps it, so reshowing it does not create a new tag; a
        // new fragment gets a random UUID that is also the key pushed on the stack.
        val uuid: String = fragment.tag ?: UUID.randomUUID().toString()
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        ft.replace(R.id.containerFragment, fragment, uuid)
        if (shouldAdd) {
            // If the tab has no stack in the map the safe call skips recording, but the
            // transaction still replaces the displayed fragment.
            backStackMap[tag]?.push(uuid)
            ft.addToBackStack(null)
        }
        // commitAllowingStateLoss lets the replace go through even after onSaveInstanceState has
        // run.
        ft.commitAllowingStateLoss()
    }

    private fun setUpBackStacks() {
        // Reassigning the map discards every existing stack; the keys are the four bottom
        // navigation item ids.
        backStackMap = hashMapOf(
            R.id.navigation_search to Stack(),
            R.id.navigation_favorite to Stack(),
            R.id.navigation_basket to Stack(),
            R.id.navigation_profile to Stack()
        )
    }

    override fun getCurrentNavTab(): Int {
        return currentBottomTabId
    }

    override fun getCurrentFragment(): Fragment? {
        // Returns null when no tab is selected or its stack is empty; otherwise it looks up the
        // top tag of the current tab.
        return if (currentBottomTabId != -1 && (backStackMap[currentBottomTabId]?.size
                ?: 0) != 0
        ) {
            val fragmentManager = supportFragmentManager
            fragmentManager.findFragmentByTag(backStackMap[currentBottomTabId]?.elementAt(
                backStackMap[currentBottomTabId]!!.size - 1)
            )
        } else null
    }

    override fun navigate(fragment: Fragment) {
        // Every screen opened through navigate goes on the stack of the tab that is currently
        // selected.
        pushFragments(this.getCurrentNavTab(), fragment, shouldAdd = true)
    }

    override fun fullScreenFragment(headerGone: Boolean, bottomNavGone: Boolean) {
        if (headerGone) {
            binding.rllHeader.visibility = View.GONE
        } else {
            binding.rllHeader.visibility = View.VISIBLE
        }
        if (bottomNavGone) {
            binding.bottomNavigation.visibility = View.GONE
        } else {
            binding.bottomNavigation.visibility = View.VISIBLE
        }
    }

    override fun setPageTitle(title: String) {
        binding.txtTitleMain.text = title
    }

    override fun leftTopButtonVisibility(visibility: Int) {
        binding.btnLeft.visibility = visibility
    }

    override fun rightTopButtonVisibility(visibility: Int) {
        binding.btnRight.visibility = visibility
    }

    override fun setLeftTopButtonDrawable(source: Int, tintColor: Int) {
        binding.btnLeft.setImageResource(source)
        binding.btnLeft.setColorFilter(
            ContextCompat.getColor(this, tintColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun setRightTopButtonDrawable(source: Int?, tintColor: Int?) {
        // The text is cleared first because this button shows the drawable as its background; a
        // null source removes the background.
        binding.btnRight.text = ""
        if (source == null) {
            binding.btnRight.background = null

        } else if (tintColor != null) {
            val drawable = ContextCompat.getDrawable(this, source)
            // mutate gives the drawable its own state, so the tint list is applied to this
            // instance only and not to other users of the same resource.
            drawable?.mutate()?.let { mutableDrawable ->
                ContextCompat.getColorStateList(this, tintColor)
                    ?.let { colorStateList ->
                        DrawableCompat.setTintList(mutableDrawable, colorStateList)
                    }
            }
            binding.btnRight.background = drawable
        } else {
            val drawable = ContextCompat.getDrawable(this, source)
            binding.btnRight.background = drawable
        }
    }

    override fun leftButtonClickListener(listener: (View) -> Unit) {
        binding.btnLeft.setOnClickListener { listener(it) }
    }

    override fun rightButtonClickListener(listener: (View) -> Unit) {
        binding.btnRight.setOnClickListener { listener(it) }
    }

    override fun setProgressVisible(visible: Boolean, hideContent: Boolean) {
        // The base class is always told not to hide content; this override hides the fragment
        // container itself when hideContent is true, whatever the value of visible.
        super.setProgressVisible(visible, false)
        binding.pgrBarMain.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.containerFragment.visibility = if (hideContent) View.INVISIBLE else View.VISIBLE
    }

    override fun clearBackStack(navigationId: Int, clearAll: Boolean) {
        // A tab id empties just that tab's stack; with -1, clearAll rebuilds all four empty
        // stacks. The basket tab title is reset to the plain basket string in every case.
        if (navigationId > -1) {
            while ((backStackMap[navigationId]?.size ?: 0) > 0) {
                backStackMap[navigationId]?.pop()
            }
        } else if (clearAll) {
            setUpBackStacks()
        }
        binding.bottomNavigation.menu.findItem(R.id.navigation_basket).title =
            getString(R.string.basket)
    }

    override fun setTopHeaderElevation(elevation: Float) {
        binding.rllHeader.elevation = elevation
    }

    override fun checkDone() {
        // Returns until all three ready flags are set; after that the initial data and top
        // category items are loaded on each call.
        if (!(isNotificationsReady && isStructureReady && isConsumerFacingHierarchyReady)) return

        viewModel.getInitialData()
        viewModel.setTopCategoryItems()

        // Only after a resume that had to load the structure is the tab reselected and are the
        // banners added, the same work onResume does when the structure is already present.
        if (activityResumed) {
            binding.bottomNavigation.selectedItemId = binding.bottomNavigation.selectedItemId
            checkForBackendNotifications()
            checkForShowServiceInformation()
            activityResumed = false
        }
    }


    override fun goBack() {
        super.goBack()
        // The header back button runs the same logic as the system back gesture.
        onBackPressedCallback.handleOnBackPressed()
    }

    override fun setUpProfileTab(isBusiness: Boolean) {
        // The title shows the account initials through a business or private format string, and
        // the icon switches with it.
        val names =
            B2GApplication.instance.customer.accountInitials
        if (isBusiness) {
            binding.bottomNavigation.menu.findItem(R.id.navigation_profile).title =
                getString(R.string.business_text_with_name, names)
            binding.bottomNavigation.menu.findItem(R.id.navigation_profile).icon =
                AppCompatResources.getDrawable(applicationContext, R.drawable.icon_business)
        } else {
            binding.bottomNavigation.menu.findItem(R.id.navigation_profile).title =
                getString(R.string.private_text_with_name, names)
            binding.bottomNavigation.menu.findItem(R.id.navigation_profile).icon =
                AppCompatResources.getDrawable(applicationContext, R.drawable.baseline_person_24)
        }
    }

    /**
     * Registered as a property so registration happens during construction, before the activity
     * starts, as registerForActivityResult requires; the result callback takes no action.
     */
    val requestNotificationsPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
    }

    /**
     * Routes an event name and JSON payload to a screen on the current tab; an unknown event name
     * matches no branch, and any exception thrown while reading the payload or navigating is
     * caught so the event is dropped.
     */
    fun handleExternalContentCall(eventName: String, payload: JSONObject?) {
        try {
            when (eventName) {
                NotificationEvents.OpenPDP.eventName -> {
                    // A product id that is not a String makes the cast yield null and the method
                    // returns without navigating.
                    if (payload?.has(EmarsysNotificationsAttr.ProductId.attribute) == true) {
                        val productIdValue =
                            payload.get(EmarsysNotificationsAttr.ProductId.attribute) as? String
                                ?: return
                        navigate(ProductDetailFragment.newInstance(productIdValue))
                    }
                }

                NotificationEvents.OpenPLP.eventName -> {
                    val productListFragment = ProductListFragment()
                    val bundle = Bundle()
                    bundle.putString("title", payload?.opt("title").toString())
                    bundle.putString("plpType", "defaultPage")
                    var search = ""
                    // A non-empty comma separated product id list becomes an OR query, e.g.
                    // "12,34" gives objectID:"12" OR objectID:"34"; otherwise a non-empty search
                    // text is passed as a plain search with no object ids.
                    val refinementList = if (payload?.has(EmarsysNotificationsAttr.ProductIds.attribute) == true &&
                        (payload.get(EmarsysNotificationsAttr.ProductIds.attribute) as String).isNotEmpty()
                    ) {
                        search = payload.get(EmarsysNotificationsAttr.ProductIds.attribute).toString()
                        val queryIDs = search.split(",").map { "objectID:\"$it\"" }
                        val algoliaSearchModel = AlgoliaSearchModel()
                        algoliaSearchModel.objectIDs = queryIDs.joinToString(" OR ")
                        bundle.putParcelable(
                            "algolia_search_model",
                            algoliaSearchModel
                        )
                        ""
                    } else if (payload?.has(EmarsysNotificationsAttr.Search.attribute) == true &&
                        (payload.get(EmarsysNotificationsAttr.Search.attribute) as String).isNotEmpty()
                    ) {
                        search = payload.get(EmarsysNotificationsAttr.Search.attribute).toString()
                        val algoliaSearchModel = AlgoliaSearchModel()
                        algoliaSearchModel.objectIDs = ""
                        algoliaSearchModel.search = search
                        bundle.putParcelable(
                            "algolia_search_model",
                            algoliaSearchModel
                        )
                        search
                    } else ""

                    // Navigation happens only when one of the two branches filled the bundle; in
                    // the id branch search holds the id list, so this check passes.
                    if (refinementList.isNotEmpty() || search.isNotEmpty()) {
                        productListFragment.arguments = bundle
                        navigate(productListFragment)
                    }
                }

                NotificationEvents.OpenInspiration.eventName -> {
                    if (payload?.has(EmarsysNotificationsAttr.Page.attribute) == true) {
                        val page =
                            payload.get(EmarsysNotificationsAttr.Page.attribute) as? String ?: return
                        // Only the path part of the page link is passed on; a value that is
                        // already a path stays the same.
                        val url = Uri.parse(page).path ?: ""
                        val inspirationContentFragment = InspirationContentFragment()
                        inspirationContentFragment.arguments =
                            Bundle().apply { putString("CmsUrlExtension", url) }
                        navigate(inspirationContentFragment)
                    }
                }

                NotificationEvents.OpenCategory.eventName -> {
                    if (payload?.has(EmarsysNotificationsAttr.CategoryKey.attribute) == true) {
                        val categoryUrl =
                            payload.get(EmarsysNotificationsAttr.CategoryKey.attribute) as String
                        val tree = convertSegmentsToCategoryName(categoryUrl)
                        // Keeps the segments after "kategori/" and drops empty ones, e.g. a
                        // converted tree "/kategori/a/b/" gives [a, b]; substringAfter returns the
                        // whole string when the marker is absent.
                        val categories = ArrayList(
                            tree.substringAfter("kategori/").split("/").filter { it.isNotEmpty() })
                        // parseLinkToCategoryArgs returning null ends handling without opening any
                        // screen.
                        val bundle = parseLinkToCategoryArgs(categories) ?: return
                        goToCategory(bundle)
                    }
                }

                NotificationEvents.OpenOfferOrLeaflet.eventName -> {
                    if (payload?.has(EmarsysNotificationsAttr.OfferOrLeaflet.attribute) == true) {
                        val categoryName =
                            payload.get(EmarsysNotificationsAttr.OfferOrLeaflet.attribute) as String
                        val tree = convertSegmentsToCategoryName(categoryName)
                        val categories =
                            ArrayList(tree.split("/").filter { it.isNotEmpty() })
                        val bundle = parseLinkToCategoryArgs(categories) ?: return
                        goToCategory(bundle)
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }

    private fun handleAppLinks(intent: Intent) {
        // Only links to this host are handled; the path decides the event, checked in order
        // product, inspiration, category, then offers or leaflet.
        if (intent.data?.host == "www.shop.example") {
            val payload = JSONObject()
            val eventName = when {
                intent.data?.path?.contains("produkt/") == true -> {
                    val segments = intent.data?.pathSegments
                    val productId = segments?.find {
                        // Takes the first all-digit path segment as the product id; isDigitsOnly
                        // is true for an empty string too, which the isNotEmpty check below rules
                        // out.
                        TextUtils.isDigitsOnly(it)
                    }
                    if (productId != null && productId.isNotEmpty()) {
                        payload.put(EmarsysNotificationsAttr.ProductId.attribute, productId)
                        NotificationEvents.OpenPDP.eventName
                    } else {
                        ""
                    }
                }

                intent.data?.path?.contains("inspiration/") == true -> {
                    payload.put(EmarsysNotificationsAttr.Page.attribute, intent.data?.path!!)
                    NotificationEvents.OpenInspiration.eventName
                }

                intent.data?.path?.contains("kategori/") == true -> {
                    payload.put(EmarsysNotificationsAttr.CategoryKey.attribute, intent.data?.path!!)
                    NotificationEvents.OpenCategory.eventName
                }

                intent.data?.path?.contains("offers/") == true || intent.data?.path?.contains("leaflet/") == true -> {
                    payload.put(EmarsysNotificationsAttr.OfferOrLeaflet.attribute, intent.data?.path!!)
                    NotificationEvents.OpenOfferOrLeaflet.eventName
                }

                else -> {
                    ""
                }
            }
            // When the user is not logged in or the structure is not loaded yet, the event is
            // queued on the application as a name and JSON string instead of being handled now.
            if (B2GApplication.instance.isLoggedIn() && B2GApplication.instance.isStructureInitialized()) {
                handleExternalContentCall(eventName, payload)
            } else {
                B2GApplication.instance.notificationEvents.add(Pair(eventName, payload.toString()))
            }
        }
    }


    private fun goToSplashPage() {
        // finish removes this activity so back does not return to it from the splash screen.
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    private fun goToCategory(bundle: Bundle) {
        val categoryFragment = CategoryFragment()
        categoryFragment.arguments = bundle
        navigate(categoryFragment)
    }

    override fun updateParentViewBackgroundColor() {
        // The decision follows the fragment on top of the current tab's stack, so it should be
        // called after that stack changes.
        if (getCurrentFragment() is ShoppingFragment) {
            // For ShoppingFragment, set the background color to 'colorPrimaryBlue'
            val customColor =
                resources.getColor(R.color.colorPrimaryBlue, null)
            binding.parentMain.setBackgroundColor(customColor)
            updateStatusBarAppearance(false)
        } else {
            // For other fragments, set the background color to 'colorWhite'
            val defaultColor = resources.getColor(R.color.colorWhite, null)
            binding.parentMain.setBackgroundColor(defaultColor)
            updateStatusBarAppearance(true)
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // On a tab's root screen, back moves the app to the background from the search tab and
            // switches to the search tab from any other tab.
            val stackSize = backStackMap[currentBottomTabId]!!.size
            if (stackSize == 1) {
                if (currentBottomTabId == R.id.navigation_search) {
                    this@MainActivity.moveTaskToBack(true)
                } else {
                    binding.bottomNavigation.selectedItemId = R.id.navigation_search
                }
            } else {
                val currentFragment = getCurrentFragment()
                // An order confirmation is closed through its fragment instead of being popped
                // from the stack.
                if (currentFragment is OrderDetailFragment && currentFragment.isOrderConfirmation) {
                    currentFragment.closeOrderConfirmation()
                } else {
                    this@MainActivity.popFragments(true)
                }
            }
        }
    }

    fun executeGetCategoryAlgoliaImageEvent() {
        // Setting the value directly sends the image event through the same observer as onCreate;
        // LiveData.setValue must be called on the main thread.
        viewModel.generalPageEventLiveData.value =
            Pair(BaseActivityEvents.GetImageFromAlgolia, null)
    }
}
