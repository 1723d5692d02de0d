/*
 * Sets the customer's selected organisation, fills the AccountPickerViewModel with organisations
 * and reads the adapter's rows. It checks their order, which organisations are left out and which
 * row is selected.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.host.HostApplication
import dk.telvetro.bilkatogo.model.B2BOrganisationModel
import dk.telvetro.bilkatogo.model.CompanyModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account picker lists the private account first, then only the active organisations, with the current one selected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AccountPickerViewModelTest {

    @Test
    fun privateAccountFirstThenActiveOrganisationsWithTheCurrentSelected() {
        val customer = B2GApplication.instance.customer
        // "B2B-3" is chosen as the current organisation, so its row must be the selected one.
        customer.selectedOrganisation = CompanyModel("B2B-3", "Tredje ApS", "", "", 8000, "Aarhus C", "")
        val viewModel = AccountPickerViewModel()
        viewModel.populatePage(arrayListOf(
            B2BOrganisationModel("active", "B2B-1", "Første ApS"),
            B2BOrganisationModel("closed", "B2B-2", "Anden ApS"),
            B2BOrganisationModel("active", "B2B-3", "Tredje ApS")
        ))
        val rows = viewModel.adapter.getItems()
        // The private row comes first with null extras, and the closed "B2B-2" is left out.
        assertEquals(listOf(null, "B2B-1", "B2B-3"), rows.map { (it.extras as B2BOrganisationModel?)?.bpid })
        assertEquals(listOf(false, false, true), rows.map { it.selected })

        // With no organisation selected, the private row becomes the selected one.
        customer.selectedOrganisation = null
        viewModel.populatePage(arrayListOf(B2BOrganisationModel("active", "B2B-1", "Første ApS")))
        assertEquals(listOf(true, false), viewModel.adapter.getItems().map { it.selected })
    }
}
