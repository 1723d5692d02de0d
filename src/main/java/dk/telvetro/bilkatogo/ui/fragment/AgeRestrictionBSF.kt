/*
 * Informs the user that an item is blocked by an age limit, with a single button that closes the
 * sheet. The age is inserted into two string resources once the view exists.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.databinding.FragmentAgeRestrictionBinding

class AgeRestrictionBSF : BaseBSF() {

    /**
     * Kept as text because it is substituted directly into the strings, and it must be set before
     * the view is created.
     */
    internal var age: String = "16"

    private val binding get() = _binding!! as FragmentAgeRestrictionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentAgeRestrictionBinding.inflate(inflater, container, false)

        // The button only dismisses the sheet and is wired during onCreateView, not in
        // setListeners.
        binding.btnYesAddToBasket.setOnClickListener {
            this.dismiss()
        }

        return binding.root
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated(view, savedInstanceState)

        setContent()
    }

    fun setAge( age: String ) { this.age = age }

    private fun setContent() {
        val title = resources.getString(R.string.blocked_by_age_info)
        val content = resources.getString(R.string.age_restriction_text)

        // Every "00" in the resource text is replaced, so with age "18" the text "over 00" becomes
        // "over 18".
        binding.txtAgeRestrictionTitle.text = title.replace("00", age )
        binding.txtAgeRestrictionText.text = content.replace("00", age )
    }
}
