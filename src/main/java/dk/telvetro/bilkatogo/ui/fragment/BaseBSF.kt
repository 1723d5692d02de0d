/*
 * A base bottom-sheet dialog fragment that opens fully expanded and holds a view binding that
 * subclasses fill in and that is dropped with the view. showNotification turns a network response
 * into a status code and message, then shows a full-width snackbar coloured by that code. Response
 * types other than the three handled ones show nothing.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.model.IposenBaseErrorResponse
import dk.telvetro.bilkatogo.model.IposenBaseSuccessResponse
import dk.telvetro.bilkatogo.model.uimodel.CustomSnackbar
import dk.telvetro.bilkatogo.util.getBackgroundColorForErrorCode
import dk.telvetro.bilkatogo.util.getImageTintForErrorCode
import dk.telvetro.bilkatogo.util.getTextColorForErrorCode

open class BaseBSF : BottomSheetDialogFragment() {

    protected var _binding: ViewBinding? = null

    override fun onStart() {
        super.onStart()
        (requireView().parent as View).also {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so it does not outlive the view it refers to.
        _binding = null
    }


    open fun setListeners() {
    }


    open fun showNotification(
        response: NetworkResponse<Any, IposenBaseErrorResponse>, view: CoordinatorLayout
    ) {
        // Stays 0 only for unhandled response types, whose message is null, so no snackbar uses
        // it.
        var errorCode = 0
        val errorMessage = when (response) {
            is NetworkResponse.Success -> {
                // A plain success counts as 200; its message is read only when the body is an
                // IposenBaseSuccessResponse.
                errorCode = 200
                (response.body as? IposenBaseSuccessResponse)?.msg
            }
            is NetworkResponse.SuccessWithApiWarning -> {
                errorCode = response.code
                (response.body as? IposenBaseSuccessResponse)?.msg
            }
            is NetworkResponse.ApiError -> {
                errorCode = response.code
                response.body.msg
            }
            else -> {
                null
            }
        }

        // Null or empty messages show nothing, for example a success whose body has no msg.
        if (!errorMessage.isNullOrEmpty()) {
            CustomSnackbar.make(
                view = view,
                message = errorMessage,
                icon = R.drawable.baseline_info_24,
                iconTintColor = getImageTintForErrorCode(errorCode),
                bgColor = getBackgroundColorForErrorCode(errorCode),
                txtColor = getTextColorForErrorCode(errorCode),
                false,
                duration = 6000
            ).apply {
                // Widens the snackbar to fill the coordinator layout's width.
                this.view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }.show()
        }
    }
}
