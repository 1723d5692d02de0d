package dk.telvetro.bilkatogo.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Model object to hold information about what categories a given product is available in
 *
 * @param categories (The list of categories))
 */
@Parcelize
data class ProductAreas(
    @field:SerializedName("Categories")
    val categories: ArrayList<ProductAreaCategory>
): Parcelable
