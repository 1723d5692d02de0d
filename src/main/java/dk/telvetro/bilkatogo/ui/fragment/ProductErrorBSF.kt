/*
 * Bottom sheet that shows an error message passed in its arguments and offers two actions: closing
 * the sheet, or closing it and asking the listener to go to the basket. The layout calls the click
 * methods through its `fragment` variable.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.telvetro.bilkatogo.databinding.FragmentProductErrorBinding
import dk.telvetro.bilkatogo.ui.listener.ProductErrorListener

class ProductErrorBSF : BaseBSF() {

    /**
     * Must be set through setPropertySelectListener before onGoToBasketClick runs, otherwise
     * reading this lateinit property throws.
     */
    private lateinit var listener: ProductErrorListener

    private val binding get() = _binding!! as FragmentProductErrorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductErrorBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragment = this
        // A missing "errorMessage" argument gives null, which leaves the text view empty.
        binding.txtProductInfo.text = arguments?.getString("errorMessage")
        binding.txtProductInfo.invalidate()
    }

    fun onCancelButtonClick() {
        dismiss()
    }

    fun onGoToBasketClick() {
        // The sheet is dismissed before the listener is told, so the basket navigation happens
        // with the sheet already closing.
        dismiss()
        listener.goToBasket()
    }

    /*
        SETTERS
     */
    fun setPropertySelectListener(listener: ProductErrorListener) {
        this.listener = listener
    }
}
