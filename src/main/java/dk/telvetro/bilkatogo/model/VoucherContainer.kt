/*
 * Parcelable page item pairing a list of voucher strings with a GenericBindingAdapter.
 */
package dk.telvetro.bilkatogo.model

import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter

import java.util.ArrayList

class VoucherContainer(
        val voucherItems: ArrayList<String>,
        val adapter: GenericBindingAdapter<*>
): ParcelablePageItem()
