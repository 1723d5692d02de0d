/*
 * A ProductTile that holds only a SkeletonCardItemTypes value, List unless another is given.
 */
package dk.telvetro.bilkatogo.model

import dk.telvetro.bilkatogo.util.SkeletonCardItemTypes

class SkeletonCardItem(val type: SkeletonCardItemTypes = SkeletonCardItemTypes.List) : ProductTile {
}
