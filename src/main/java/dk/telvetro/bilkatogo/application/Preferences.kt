/*
 * Keeps the app's settings and session values (token, tracking ID, counters, one-time flags) in an
 * encrypted shared-preferences file, exposing typed private get/set helpers as Kotlin properties.
 * Each write goes through an editor with apply(), so later reads in the same process see it at
 * once while the disk write happens in the background. checkIfMigrationIsNeeded copies any values
 * left in an older plain preferences file into the encrypted one, then clears and deletes the old
 * file. Both files are opened lazily on first use.
 */
package dk.telvetro.bilkatogo.application

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class Preferences(context: Context) {

    private val prefContext = context
    /**
     * Plain, unencrypted file; only the migration methods read it.
     */
    private val sPref: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_PREVIOUS_NAME, Context.MODE_PRIVATE)
    }
    /**
     * Key names are encrypted with AES256_SIV, which is deterministic, so a given key always maps
     * to the same stored name and lookups by name work; values use AES256_GCM under a master key
     * built with the AES256_GCM scheme.
     */
    private val sharedPref: SharedPreferences by lazy {
        val masterKeyAlias = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            context,
            PREF_NAME,
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    companion object {
        const val PREF_LATEST_SEARCH = "LatestSearch"
        const val FIRST_INSTALLATION = "first_installation"
        const val SHOW_SERVICE_INFORMATION = "show_service_information"
        const val ONE_TIME_NOTIFICATIONS_SHOWN = "one_time_notifications_shown"
        const val JWT = "idpjwt"
        const val IPOSEN_USER_ID = "iposen_user_id"
        const val TRACKING_ID = "tracking_id"
        const val ORDERS_COUNT = "orders_count"

        const val FIRST_TIME_ASKING_PERMISSIONS = "first_time_asking_permissions"
        const val CLEAN_USER_CONSENT_DATA_COUNT = "clean_user_consent_data_count"
        /**
         * PREF_NAME names the encrypted file and PREF_PREVIOUS_NAME the old plain one; renaming
         * either leaves data already stored under the old name unread.
         */
        const val PREF_NAME = "Bilka2GoAppPrefs"
        const val PREF_PREVIOUS_NAME = "Bilka2GoApp"
        const val NOTIFICATIONS_PERMISSION = "notifications"
    }

    private fun getString(key: String, defValue: String? = null) =
        sharedPref.getString(key, defValue)

    private fun setString(key: String, value: String?) {
        val editor = sharedPref.edit()
        editor.putString(key, value)
        editor.apply()
    }

    private fun getInt(key: String, defValue: Int = 0): Int {
        return sharedPref.getInt(key, defValue)
    }

    private fun setInt(key: String, value: Int) {
        val editor = sharedPref.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    private fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sharedPref.getBoolean(key, defValue)
    }

    private fun setBoolean(key: String, value: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    private fun getStringSet(key: String, defValue: Set<String>?) =
        sharedPref.getStringSet(key, defValue)

    private fun setStringSet(key: String, value: Set<String>?) {
        val editor = sharedPref.edit()
        editor.putStringSet(key, value)
        editor.apply()
    }

    private fun deletePreference(key: String) {
        val editor = sharedPref.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Null while nothing was saved.
     */
    var latestSearch: String?
        get() = getString(PREF_LATEST_SEARCH, null)
        set(value) = setString(PREF_LATEST_SEARCH, value)

    @JvmName("readLatestSearch")
    fun getLatestSearch() = latestSearch

    var isFirstInstallation: Boolean
        get() = getBoolean(FIRST_INSTALLATION, true)
        set(value) = setBoolean(FIRST_INSTALLATION, value)

    var isShowServiceInformation: Boolean
        get() = getBoolean(SHOW_SERVICE_INFORMATION, true)
        set(value) = setBoolean(SHOW_SERVICE_INFORMATION, value)


    /**
     * Returns a fresh HashSet copy each time, because the set handed back by SharedPreferences
     * must not be modified; callers can change the result freely, and nothing is stored until
     * setStringSet runs.
     */
    val oneTimeNotificationsShown: MutableSet<String>
        get() = HashSet(
            getStringSet(
                ONE_TIME_NOTIFICATIONS_SHOWN,
                HashSet()
            ) as Set<String>
        )

    /**
     * Adding an id that is already present leaves the stored set unchanged, since the copy is a
     * set.
     */
    fun saveOneTimeNotificationShown(id: String) {
        val set = oneTimeNotificationsShown
        set.add(id)
        setStringSet(ONE_TIME_NOTIFICATIONS_SHOWN, set)
    }

    fun resetOneTimeNotificationsShown() {
        deletePreference(ONE_TIME_NOTIFICATIONS_SHOWN)
    }

    /**
     * jwt and JWT read and write the same key, so either name sees the other's changes.
     */
    var jwt: String?
        get() = getString(Companion.JWT, null)
        set(value) = setString(Companion.JWT, value)

    /**
     * Kotlin callers also name the token JWT and the tracking ID TID or getTID().
     */
    var JWT: String?
        get() = jwt
        set(value) { jwt = value }

    var iposenUserID: String?
        get() = getString(IPOSEN_USER_ID, null)
        set(value) = setString(IPOSEN_USER_ID, value)

    /**
     * tid and TID share the TRACKING_ID key; with no default given, an unset ID reads as null.
     */
    var tid: String?
        get() = getString(TRACKING_ID)
        set(value) = setString(TRACKING_ID, value)

    var TID: String?
        get() = tid
        set(value) { tid = value }

    @JvmName("readTID")
    fun getTID() = tid

    var isFirstTimeAskingPermissions: Boolean
        get() = getBoolean(FIRST_TIME_ASKING_PERMISSIONS, true)
        set(value) = setBoolean(FIRST_TIME_ASKING_PERMISSIONS, value)

    var cleanUserConsentDataCount: Int
        get() = getInt(CLEAN_USER_CONSENT_DATA_COUNT, 0)
        set(value) = setInt(CLEAN_USER_CONSENT_DATA_COUNT, value)

    /**
     * The token is written as an empty string rather than removed, so after logout jwt reads ""
     * instead of null; iposenUserID, tid, latestSearch and cleanUserConsentDataCount are left as
     * they were.
     */
    fun setUpAfterLogout() {
        jwt = ""
        resetOneTimeNotificationsShown()
        isShowServiceInformation = true
        setNotificationsPermissionShowed(false)
        ordersCount = 0
    }

    var ordersCount: Int
        get() {
            return getInt(ORDERS_COUNT, 0)
        }
        set(value) {
            setInt(ORDERS_COUNT, value)
        }

    fun setNotificationsPermissionShowed(value: Boolean) {
        setBoolean(NOTIFICATIONS_PERMISSION, value)
    }

    val notificationPermissionShowed: Boolean
        get() = getBoolean(NOTIFICATIONS_PERMISSION, false)

    /**
     * With an empty old file nothing runs; otherwise the old file is cleared and deleted only
     * after the migration has copied its values.
     */
    fun checkIfMigrationIsNeeded() {
        val isEmpty = sPref.all.isEmpty()

        if (isEmpty) {
            return
        } else {
            migrateToEncryptedSharedPreferences {
                sPref.edit().clear().apply()
                prefContext.deleteSharedPreferences(PREF_PREVIOUS_NAME)
            }
        }
    }

    fun migrateToEncryptedSharedPreferences(completionHandler: (() -> Unit) = { }) {
        val existingData = sPref.all

        // Each old value overwrites any entry with the same key in the encrypted file; values of
        // types other than String, Int, Boolean and all-String sets, such as Long or Float, are
        // not copied.
        for ((key, value) in existingData) {
            when (value) {
                is String -> setString(key, value)
                is Int -> setInt(key, value)
                is Boolean -> setBoolean(key, value)
                is Set<*> -> {
                    // An empty set passes this check, since all() on no elements is true, and is
                    // copied as an empty set.
                    if (value.all { it is String }) {
                        @Suppress("UNCHECKED_CAST")
                        setStringSet(key, value as Set<String>)
                    }
                }
            }
        }
        // Runs after every copy has been queued with apply().
        completionHandler.invoke()
    }
}
