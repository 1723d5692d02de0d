/*
 * Gson model pairing an optional category hierarchy, keyed by string, with image GUIDs keyed by
 * integer.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

data class CategoryImages(@SerializedName(value = "consumerFacingHierarchy") val consumerFacingHierarchy: Map<String, ArrayList<String>>?,
                          @SerializedName(value = "imageGUIDs") val imageGUIDs: Map<Int, String>)
