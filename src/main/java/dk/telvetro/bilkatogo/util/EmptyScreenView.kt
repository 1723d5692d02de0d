/*
 * Inflates and fills the empty-state view that pages show instead of missing content.
 */
package dk.telvetro.bilkatogo.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.databinding.ViewEmptyScreenBinding
import dk.telvetro.bilkatogo.ui.activity.MainActivity

/**
 * The view a page shows in place of its content when it has nothing to show (an empty basket, no
 * search results, a page that could not be loaded).
 */
object EmptyScreenView {
    /**
     * Builds the view with the given title and subtitle; the caller gives it layout params and
     * adds it. With showButton the view has a button that takes the user to the shopping tab.
     */
    fun getEmptyScreenView(context: Context, title: String, subtitle: String, showButton: Boolean): View {
        // Inflated without a parent, so it carries no layout params of its own.
        val binding = ViewEmptyScreenBinding.inflate(LayoutInflater.from(context))
        binding.txtEmptyScreenTitle.text = title
        binding.txtEmptyScreenSubTitle.text = subtitle
        binding.btnEmptyScreen.visibility = if (showButton) View.VISIBLE else View.GONE
        // The click only acts when context is a MainActivity; it selects the search tab.
        binding.btnEmptyScreen.setOnClickListener {
            (context as? MainActivity)?.binding?.bottomNavigation?.selectedItemId = R.id.navigation_search
        }
        return binding.root
    }
}
