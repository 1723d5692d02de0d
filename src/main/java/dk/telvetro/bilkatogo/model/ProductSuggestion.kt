package dk.telvetro.bilkatogo.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels exactly as the wrapped Product, adding no fields of its own, so CREATOR reads it back
 * with the Product creator that the parcelize plugin generates.
 */
class ProductSuggestion(val product: Product) : ParcelablePageItem(), BaseProduct {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        product.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProductSuggestion> {
        override fun createFromParcel(parcel: Parcel): ProductSuggestion {
            return ProductSuggestion(parcelableCreator<Product>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ProductSuggestion?> {
            return arrayOfNulls(size)
        }
    }
}
