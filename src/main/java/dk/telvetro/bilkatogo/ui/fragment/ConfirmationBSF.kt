/*
 * Reusable bottom-sheet confirmation whose title, message, button texts and click actions are
 * chosen by confirmationDialogType. The caller sets the type, the location flag and the
 * ContinuePageListener on the instance before the view is created; all three are read only when
 * the content is built or the sheet is cancelled. In the logout, Bilka Plus, delete-profile and
 * locked-door variants, the accept button reports OnAccept to the listener and then dismisses. The
 * location variant opens the app's system settings instead, and the block-info variant only
 * dismisses. Bilka Plus alone reports onDismissed, both from its deny button and when the sheet is
 * cancelled.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.FragmentConfirmationBinding
import dk.telvetro.bilkatogo.ui.ContinuePageEvents.OnAccept
import dk.telvetro.bilkatogo.ui.fragment.ConfirmationBSF.ConfirmationDialogTypes.*
import dk.telvetro.bilkatogo.ui.listener.ContinuePageListener

class ConfirmationBSF : BaseBSF() {

    //-----------------------------
    // Class Variables
    //-----------------------------

    private lateinit var listener: ContinuePageListener

    /**
     * Read only by the LocationPermissions variant, to choose between the change-permission and
     * missing-permission texts.
     */
    private var isLocationEnabled = false

    /**
     * Each constant selects one branch in setContent. onCancel treats every value except BilkaPlus
     * the same way.
     */
    enum class ConfirmationDialogTypes {
        LocationPermissions,
        LogOutConfirmation,
        BilkaPlus,
        DeleteProfileConfirmation,
        ProductBlockInfoMessage,
        HDLockedDoor
    }
    /**
     * Defaults to LocationPermissions when no type is set. Set it before onViewCreated, because
     * setContent reads it there only once.
     */
    internal var confirmationDialogType = ConfirmationDialogTypes.LocationPermissions

    //-----------------------------
    // Base Class Methods
    //-----------------------------

    private val binding get() = _binding!! as FragmentConfirmationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Content is applied once, so changing the type after this point does not redraw the
        // sheet.
        setContent()
    }

    /**
     * Runs when the sheet is cancelled, for example by a back press or an outside tap. Only
     * BilkaPlus forwards this, so its listener hears about a close however it happens. dismiss()
     * from the buttons does not trigger onCancel, so the deny button does not report twice.
     * listener is lateinit and must be set for this variant, or reading it throws.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        when (confirmationDialogType) {
            BilkaPlus -> {
                listener.onDismissed()
            }
            else -> {

            }
        }
    }

    private fun setContent() {
        when (confirmationDialogType) {
            LocationPermissions -> {
                // Change text depending on current location status
                if (isLocationEnabled) {
                    binding.txtConfirmationTitle.text = resources.getString(R.string.change_location_permissions_title)
                    binding.txtConfirmationText.text = resources.getString(R.string.change_location_permissions_text)
                } else {
                    // Also the default text, since isLocationEnabled starts as false.
                    binding.txtConfirmationTitle.text = resources.getString(R.string.missing_location_permissions_title)
                    binding.txtConfirmationText.text = resources.getString(R.string.missing_location_permissions_text)
                }
                binding.btnAccept.text = resources.getString(R.string.go_to_app_settings)
                binding.btnDeny.text = resources.getString(R.string.undo)

                binding.btnAccept.setOnClickListener {
                    this.dismiss()
                    // Opens the system app-details page for this package, where the user can
                    // change the location permission.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + context?.packageName)
                    )
                    AnalyticsHelper.logExternalClickEvent("device_settings")
                    startActivity(intent)
                }

                binding.btnDeny.setOnClickListener {
                    this.dismiss()
                }
            }
            LogOutConfirmation -> {
                binding.txtConfirmationTitle.text = resources.getString(R.string.log_out_confirmation_title)
                binding.txtConfirmationText.text  = resources.getString(R.string.log_out_confirmation_text)
                binding.btnAccept.text = resources.getString(R.string.log_out_of_bilkatogo)
                binding.btnDeny.text = resources.getString(R.string.undo)

                binding.btnAccept.setOnClickListener {
                    // The listener is notified before the sheet is dismissed. This variant and
                    // every other OnAccept variant need setPageListener to have been called.
                    listener.onContinueEvent(OnAccept)
                    this.dismiss()
                }
                binding.btnDeny.setOnClickListener {
                    this.dismiss()
                }
            }
            BilkaPlus -> {
                binding.txtConfirmationTitle.text = resources.getString(R.string.bilka_plus_title)
                binding.txtConfirmationText.text  = resources.getString(R.string.bilka_plus_text)
                binding.btnAccept.text = resources.getString(R.string.become_bilka_plus_member)
                binding.btnDeny.text = resources.getString(R.string.close)

                binding.btnAccept.setOnClickListener {
                    listener.onContinueEvent(OnAccept)
                    this.dismiss()
                }
                binding.btnDeny.setOnClickListener {
                    // Mirrors onCancel, so both ways of closing a Bilka Plus sheet report
                    // onDismissed.
                    listener.onDismissed()
                    this.dismiss()
                }
            }
            DeleteProfileConfirmation -> {
                // The tint is applied only while a context is attached.
                context?.let { it ->
                    binding.btnAccept.backgroundTintList = ContextCompat.getColorStateList(it, R.color.colorPrimaryRed)
                }
                binding.txtConfirmationTitle.text = resources.getString(R.string.delete_profile_confirmation_title)
                binding.txtConfirmationText.text  = resources.getString(R.string.delete_profile_confirmation_text)
                binding.btnAccept.text = resources.getString(R.string.delete_bilkatogo_profile)
                binding.btnDeny.text = resources.getString(R.string.undo)

                binding.btnAccept.setOnClickListener {
                    listener.onContinueEvent(OnAccept)
                    this.dismiss()
                }
                binding.btnDeny.setOnClickListener {
                    this.dismiss()
                }
            }
            ProductBlockInfoMessage -> {
                // The only single-button variant. Like LocationPermissions, it never touches the
                // listener, so it can be shown without setPageListener.
                binding.btnDeny.visibility = View.GONE
                binding.txtConfirmationTitle.text = resources.getString(R.string.block_product_title)
                binding.txtConfirmationText.text  = resources.getString(R.string.block_product_message)
                binding.btnAccept.text = resources.getString(R.string.ok)

                binding.btnAccept.setOnClickListener {
                    this.dismiss()
                }
            }
            HDLockedDoor -> {
                binding.txtConfirmationTitle.text = resources.getString(R.string.locked_door_title)
                binding.txtConfirmationText.text  = resources.getString(R.string.locked_door_message)
                binding.btnAccept.text = resources.getString(R.string.choose_another_delivery_option)
                binding.btnDeny.text = resources.getString(R.string.undo)

                binding.btnAccept.setOnClickListener {
                    listener.onContinueEvent(OnAccept)
                    this.dismiss()
                }
                binding.btnDeny.setOnClickListener {
                    this.dismiss()
                }
            }
        }
    }

    //-----------------------------
    // Functions
    //-----------------------------

    fun setPageListener(listener: ContinuePageListener) {
        // Required before showing any variant whose buttons or cancel handling call the listener,
        // because reading an unset lateinit property throws.
        this.listener = listener
    }

    /**
     * Affects only the LocationPermissions texts, and must be set before the view is created.
     */
    fun setIsLocationEnabled(isLocationEnabled: Boolean) {
        this.isLocationEnabled = isLocationEnabled
    }

    // Selects which title, message and buttons the dialog shows
    fun setConfirmationDialogType(confirmationDialogType: ConfirmationDialogTypes) {
        this.confirmationDialogType = confirmationDialogType
    }

}
