/*
 * Shows an information screen whose title, image, text and button label depend on a "migrated"
 * flag in the fragment arguments. It then opens the next login step. The button passes these same
 * arguments on to GigyaIDPFragment when migrated, or to BackendLoginFragment otherwise.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.FragmentMigrationInfoBinding

class MigrationInfoFragment : BaseLoginFragment() {

    private val binding get() = _binding as FragmentMigrationInfoBinding

    /**
     * Stays false unless the arguments carry "migrated" set to true.
     */
    private var isMigrated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMigrationInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setUpActivityUI() {

        super.setUpActivityUI()

        // Picks the title from isMigrated, so it shows the non-migrated title until getArgs has
        // run.
        setPageTitle(baseActivity.getString(if (isMigrated) R.string.migrate_info  else R.string.important_info_title))
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.MigrationInfo)
        baseActivity.leftTopButtonVisibility(View.VISIBLE)
    }


    private fun getArgs() {
        // Missing arguments or a missing key both give false.
        isMigrated = arguments?.getBoolean("migrated") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Read before super.onViewCreated, so anything the base class runs there already sees the
        // real flag.
        getArgs()

        super.onViewCreated(view, savedInstanceState)

        binding.imgMigrationSuccess.visibility = if (isMigrated) View.VISIBLE else View.GONE
        binding.btnMigrate.text = if (isMigrated) baseActivity.getString(R.string.create_new_user) else baseActivity.getString(R.string.migrate_info)
        // A missing "customer_name" gives null, which Java formatting writes into the migrated
        // text as "null".
        var txt = if (isMigrated) baseActivity.getString(R.string.important_info_migrated, arguments?.getString("customer_name"))  else baseActivity.getString(R.string.important_info_migration)
        binding.txtMigrationInfo.text = Html.fromHtml(String.format(txt), Html.FROM_HTML_MODE_LEGACY)

        binding.btnMigrate.setOnClickListener {
            val gigyaIDPFragment = if (isMigrated) GigyaIDPFragment() else BackendLoginFragment()
            // Passes this fragment's arguments Bundle on, so "migrated" and "customer_name" reach
            // the next login screen.
            gigyaIDPFragment.arguments = arguments
            navigate(gigyaIDPFragment)
        }

    }
}
