/*
 * Inflates its binding into the shared _binding of BaseLoginFragment, sets the activity to full
 * screen and tracks the screen. The next button hands on to showFulfilment.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.FragmentIntroToPickUpBinding

/**
 * Shown once after the first signup: explains pick-up, and its button leads on to choosing where
 * to shop.
 */
class IntroToPickUpFragment : BaseLoginFragment() {

    private val binding: FragmentIntroToPickUpBinding
        get() = _binding!! as FragmentIntroToPickUpBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIntroToPickUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        fullScreenFragment(true)
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.IntroToPickUp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener lives as long as the view, so a recreated view gets a new one here.
        binding.btnNext.setOnClickListener {
            showFulfilment()
        }
    }
}
