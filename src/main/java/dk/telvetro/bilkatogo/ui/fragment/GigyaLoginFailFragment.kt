/*
 * Shows the screen after a failed login, offering two ways to reach customer service. The write
 * button opens an in-app web view with the "Service" external link and a localized title. The call
 * button opens the phone dialer with the customer service number, or shows a warning sheet instead
 * when phone calls are not enabled.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentGigyaLoginFailBinding
import dk.telvetro.bilkatogo.model.LinkItem
import dk.telvetro.bilkatogo.util.phoneCallEnabled

class GigyaLoginFailFragment : BaseLoginFragment() {
    /**
     * Casts the shared _binding that onCreateView sets, so it can only be read after that call.
     */
    private val binding get() = _binding as FragmentGigyaLoginFailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        _binding = FragmentGigyaLoginFailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullScreenFragment(true, true)


        binding.btnWriteToCustomerService.setOnClickListener {
            // Needs externalLinks to hold a LinkItem under "Service"; a missing or differently
            // typed entry makes this cast throw.
            val url = (B2GApplication.instance.structure.externalLinks["Service"] as LinkItem).path
            val title = resources.getString(R.string.write_to_customer_service)

            AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.GigyaLoginFail)
            navigate(GeneralWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("web_url", url)
                    putString("title", title)
                }
            })
        }
        binding.btnCallCustomerService.setOnClickListener {
            // Returns early so that no dial intent is started.
            if (!phoneCallEnabled()) {
                val bsf = WarningBSF()
                bsf.show(childFragmentManager, bsf.tag)
                return@setOnClickListener
            }
            // ACTION_DIAL only fills in the number in the dialer, so the user still places the
            // call.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:" + B2GApplication.instance.structure.getCustomerServicePhone())
            }
            startActivity(intent)
        }
    }

}
