/*
 * A bottom sheet that shows one InfoObject passed in its arguments and turns the view model's page
 * events into actions. getArgs hands the object to GenericInformViewModel, and the data-bound
 * layout reads from that view model. The observer in onViewCreated reacts to each event by
 * notifying the listener and dismissing the sheet, or by just dismissing it. If setListener has
 * not been called before an event arrives, the delivery-form event only dismisses the sheet.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.databinding.FragmentGenericInfoObjectBinding
import dk.telvetro.bilkatogo.model.InfoObject
import dk.telvetro.bilkatogo.ui.GenericInformPageEvents
import dk.telvetro.bilkatogo.ui.listener.GenericInformPageListener
import dk.telvetro.bilkatogo.ui.viewmodel.GenericInformViewModel

class GenericInformBSF: BaseBSF() {
    private var listener: GenericInformPageListener? = null
    /**
     * The factory builds the view model with no arguments, and scoping it to this fragment keeps
     * it across configuration changes.
     */
    private val viewModel: GenericInformViewModel by lazy {
        ViewModelProvider(this,
            object : ViewModelProvider.Factory{
                override fun <T: ViewModel> create(aClass: Class<T>): T {
                    return GenericInformViewModel() as T
                }

            })[GenericInformViewModel::class.java]
    }
    private val binding get() = _binding as FragmentGenericInfoObjectBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGenericInfoObjectBinding.inflate(inflater, container, false).also {
            // Setting the lifecycle owner lets LiveData bindings in the layout update
            // automatically.
            it.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        getArgs()

        // Only the first element of the event pair decides the action.
        val pageEvent = viewModel.pageEvent
        pageEvent.observe(viewLifecycleOwner) {
            when (it.first) {
                GenericInformPageEvents.OnSelectAnotherDeliveryForm -> {
                    listener?.onGenericInformPageEvent(GenericInformPageEvents.OnSelectAnotherDeliveryForm)
                    this.dismiss()
                }
                GenericInformPageEvents.OnCancel -> this.dismiss()
            }
        }
    }

    fun setListener(listener: GenericInformPageListener) {
        this.listener = listener
    }

    fun getArgs() {
        (if (Build.VERSION.SDK_INT >= 33) {
            // API 33 added this type-safe overload, and older versions use the deprecated generic
            // call; if the argument is absent, nothing is set on the view model.
            arguments?.getParcelable("info_object", InfoObject::class.java)
        } else {
            arguments?.getParcelable<InfoObject>("info_object")
        })?.let {
            viewModel.setInfoObject(it)
        }
    }
}
