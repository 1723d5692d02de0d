package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.ui.activity.MainActivity

/**
 * Asks the current activity to run its category image event, and does nothing when the current
 * activity is not a MainActivity.
 */
internal suspend fun initCategoryAlgoliaImageCoroutine() {
    if (B2GApplication.getInstance().currentActivity is MainActivity) {
        (B2GApplication.getInstance().currentActivity as MainActivity).executeGetCategoryAlgoliaImageEvent()
    }
}
