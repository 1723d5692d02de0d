package dk.telvetro.bilkatogo.util

import android.app.AlertDialog
import android.content.DialogInterface

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AdheseAPIErrorResponse
import dk.telvetro.bilkatogo.model.AlgoliaAPIErrorResponse
import dk.telvetro.bilkatogo.model.AvailableDatesResponse
import dk.telvetro.bilkatogo.model.Cart
import dk.telvetro.bilkatogo.model.ChangeCartResponse
import dk.telvetro.bilkatogo.model.IposenBaseErrorResponse
import dk.telvetro.bilkatogo.model.IposenBaseSuccessResponse
import dk.telvetro.bilkatogo.model.SGAPIErrorResponse
import dk.telvetro.bilkatogo.ui.activity.BaseActivity

import okhttp3.Headers

/**
 * Codes 300 to 399 show black, 400 to 599 red, and anything else, including the default 200, blue.
 */
@ColorInt
fun getTextColorForErrorCode(errorCode: Int): Int =
    ContextCompat.getColor(
        B2GApplication.instance,
        when (errorCode) {
            in 300..399 -> R.color.colorPrimaryBlack
            in 400..499 -> R.color.colorPrimaryRed
            in 500..599 -> R.color.colorPrimaryRed
            else -> R.color.colorPrimaryBlue
        }
    )

/**
 * Uses the same code ranges as the text colour, so a 404 gets light red behind red text.
 */
@ColorInt
fun getBackgroundColorForErrorCode(errorCode: Int): Int =
    ContextCompat.getColor(
        B2GApplication.instance,
        when (errorCode) {
            in 300..399 -> R.color.colorLightYellow
            in 400..499 -> R.color.colorLightRed
            in 500..599 -> R.color.colorLightRed
            else -> R.color.colorLightBlue
        }
    )

/**
 * Shows error message to user based on [msg], [listener] or [hideMessage] param
 */
fun showErrorMessage(
    msg: String,
    listener: DialogInterface.OnClickListener?,
    code: Int = 200,
    hideMessage: Boolean = false,
    @DrawableRes icon: Int = R.drawable.baseline_info_24
) {
    // Nothing is shown when hideMessage is set or when there is no current activity.
    if (!hideMessage) {
        B2GApplication.instance.currentActivity?.let { activity ->
            listener?.let {
                // A non-null listener means a blocking dialog that cannot be cancelled, so the
                // user must press OK to trigger the listener.
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(msg)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setPositiveButton("OK", listener)
                val alertDialog = builder.create()
                alertDialog.setCancelable(false)
                alertDialog.show()
            } ?: run {
                (activity as BaseActivity).createSnackBar(
                    msg,
                    icon,
                    getImageTintForErrorCode(code),
                    getBackgroundColorForErrorCode(code),
                    getTextColorForErrorCode(code),
                    false,
                    duration = 6000
                )
            }
        }
    }
}

/**
 * This function maps responses from different api providers
 */
fun onNetworkResponse(
    response: NetworkResponse<*, IposenBaseErrorResponse>,
    dialogListener: DialogInterface.OnClickListener? = null,
    hideMessage: Boolean = false,
    isSuppressGenericError: Boolean = false,
    ignoreReactionFor403: Boolean = false,
): Any? {
    // Only the success and warning branches and ApiError return a body; the other cases show a
    // message and fall through to null. isSuppressGenericError leaves the ApiError message to the
    // caller, and ignoreReactionFor403 does so for a 403 only.
    when (response) {
        is NetworkResponse.Success -> {
            val body = response.body
            val successBody = body as? IposenBaseSuccessResponse
            // EID 401 indicate user is logged out account has been disabled
            successBody?.let {
                // An eid of 401 shows the message and returns null instead of the body, so callers
                // treat it as no result.
                if (it.eid == 401) {
                    it.msg?.let { message -> showErrorMessage(message, dialogListener, 401, hideMessage) }
                } else {
                    return response.body
                }
            } ?: run {
                // Bodies that are not IposenBaseSuccessResponse are returned unchanged.
                return response.body
            }
        }
        is NetworkResponse.SuccessWithApiWarning -> {
            /**
             * When adding new product to cart, Iposen API will return 310 status code where body contains modified
             * cart object (removing old gift products, adding new ones, etc.) which we want to use.
             *
             * @see ChangeCartResponse
             */
            if ((response.code == 310 && (response.body is Cart || response.body is ChangeCartResponse))
                || (response.code == 300 && response.body is AvailableDatesResponse)
            ) {
                // These known warning combinations return the body without showing any message.
                return response.body
            }
            (response.body as? IposenBaseSuccessResponse)?.let {
                it.msg?.let { message ->
                    showErrorMessage(
                        message,
                        dialogListener,
                        response.code,
                        hideMessage
                    )
                }
            }
            // Other warnings still return the body after showing the message, if there is one.
            return response.body
        }
        is NetworkResponse.ApiError -> {
            response.body.msg?.let {
                showErrorMessage(
                    it,
                    dialogListener,
                    response.code,
                    hideMessage || isSuppressGenericError || (ignoreReactionFor403 && response.code == 403)
                )
            }
            // The error body is returned, not null, so callers get the API error details.
            return response.body
        }
        is NetworkResponse.NetworkError -> {
            response.msg?.let {
                // Network errors always use a snackbar with code 400 styling and ignore
                // dialogListener and hideMessage.
                showErrorMessage(it, null, 400)
            }
        }
        is NetworkResponse.UnknownError -> {
            val msg = B2GApplication.instance.applicationContext.resources.getString(R.string.unknown_error_message)
            // Unknown errors are always shown, even when hideMessage is set.
            showErrorMessage(msg, null, 500)
        }
    }
    return null
}

/**
 * This function maps responses from different api providers
 */
fun onSetDeliveryResponseNetworkResponse(
    response: NetworkResponse<*, IposenBaseErrorResponse>,
    dialogListener: DialogInterface.OnClickListener? = null,
    isBSF: Boolean = false,
    checkResponseCode: Boolean = false,
): Any? {
    // Mirrors onNetworkResponse, except that isBSF is passed where hideMessage goes and ApiError
    // has extra filtering.
    when (response) {
        is NetworkResponse.Success -> {
            val body = response.body
            val successBody = body as? IposenBaseSuccessResponse
            // EID 401 indicate user is logged out account has been disabled
            successBody?.let {
                if (it.eid == 401) {
                    // isBSF is passed as hideMessage, so nothing is shown when isBSF is true.
                    it.msg?.let { message -> showErrorMessage(message, dialogListener, 401, isBSF) }
                } else {
                    return response.body
                }
            } ?: run {
                return response.body
            }
        }
        is NetworkResponse.SuccessWithApiWarning -> {
            /**
             * When adding new product to cart, Iposen API will return 310 status code where body contains modified
             * cart object (removing old gift products, adding new ones, etc.) which we want to use.
             *
             * @see ChangeCartResponse
             */
            if ((response.code == 310 && (response.body is Cart || response.body is ChangeCartResponse))
                || (response.code == 300 && response.body is AvailableDatesResponse)
            ) {
                return response.body
            }
            (response.body as? IposenBaseSuccessResponse)?.let {
                it.msg?.let { message ->
                    showErrorMessage(
                        message,
                        dialogListener,
                        response.code,
                        isBSF
                    )
                }
            }
            return response.body
        }
        is NetworkResponse.ApiError -> {
            // Ignore the status NOT_FOUND of the delivery option as we return delivery error on the status of NOT_FOUND.
            if (checkResponseCode && (response.body.code == "NOT_FOUND"))
                // With checkResponseCode set, a NOT_FOUND body is returned before any message
                // handling.
                return response.body

            response.body.msg?.let { message ->
                // Error messages with the 406 code are not shown here.
                // Error code == 428 is a warning HD option not chosen and shown only as info.
                // error with code "NOT_FOUND" is delivery error, not shown here
                if (response.code != 406 && response.code != 428 && response.body.code != "NOT_FOUND")
                    showErrorMessage(
                        message,
                        dialogListener,
                        response.code,
                        isBSF
                    )
            }
            return response.body
        }
        is NetworkResponse.NetworkError -> {
            response.msg?.let {
                showErrorMessage(it, null, 400)
            }
        }
        is NetworkResponse.UnknownError -> {
            val msg = B2GApplication.instance.applicationContext.resources.getString(R.string.unknown_error_message)
            showErrorMessage(msg, null, 500)
        }
    }

    return null
}

/**
 * Returns a colour resource id, not a resolved colour, unlike the two colour functions above.
 */
@ColorRes
fun getImageTintForErrorCode(errorCode: Int): Int =
    when (errorCode) {
        in 300..399 -> R.color.colorPrimaryBlack
        in 400..499 -> R.color.colorPrimaryRed
        in 500..599 -> R.color.colorPrimaryRed
        else -> R.color.colorPrimaryBlue
    }

fun onSGAPIResponse(
    response: NetworkResponse<*, SGAPIErrorResponse>
): Any? {
    // Every non-success response returns null and shows no message.
    when (response) {
        is NetworkResponse.Success -> {
            return response.body
        }
        else -> {}
    }

    return null
}

fun getSGAPIResponseHeader(
    response: NetworkResponse<*, SGAPIErrorResponse>
): Headers? {
    when (response) {
        is NetworkResponse.Success -> {
            // Only a successful response gives headers; every other case returns null.
            return response.headers
        }
        else -> {}
    }

    return null
}

fun onAlgoliaAPIResponse(
    response: NetworkResponse<*, AlgoliaAPIErrorResponse>
): Any? {
    when (response) {
        is NetworkResponse.Success -> {
            return response.body
        }
        is NetworkResponse.NetworkError -> {
            // showErrorMessage returns Unit, so a network error returns Unit when msg is set,
            // otherwise null.
            return response.msg?.let {
                showErrorMessage(it, null, 400)
            }
        }
        else -> {}
    }

    return null
}

fun onDawaAPIResponse(
    response: NetworkResponse<*, *>
): Any? {
    when (response) {
        is NetworkResponse.Success -> {
            return response.body
        }
        else -> {}
    }

    return null
}

fun onAdheseResponse(
    response: NetworkResponse<*, AdheseAPIErrorResponse>
): Any? {

    when (response) {
        is NetworkResponse.Success -> {
            return response.body
        }
        else -> {}
    }

    return null
}

/**
 * The same mappings, called on the response. The SG API ones take any response, since some
 * callers hold it untyped.
 */
fun NetworkResponse<*, IposenBaseErrorResponse>.onNetworkResponse(): Any? = onNetworkResponse(this)

@Suppress("UNCHECKED_CAST")
@JvmName("onSGAPIResponseOf")
fun NetworkResponse<*, *>.onSGAPIResponse(): Any? = onSGAPIResponse(this as NetworkResponse<*, SGAPIErrorResponse>)

@Suppress("UNCHECKED_CAST")
@JvmName("getSGAPIResponseHeaderOf")
fun NetworkResponse<*, *>.getSGAPIResponseHeader(): Headers? = getSGAPIResponseHeader(this as NetworkResponse<*, SGAPIErrorResponse>)

@JvmName("onAlgoliaAPIResponseOf")
fun NetworkResponse<*, AlgoliaAPIErrorResponse>.onAlgoliaAPIResponse(): Any? = onAlgoliaAPIResponse(this)
